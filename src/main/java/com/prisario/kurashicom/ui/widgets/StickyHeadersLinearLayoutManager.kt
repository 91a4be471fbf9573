/*
 * Keeps headerPositions rebuilt from the adapter's isSpecialViewType whenever the adapter or its
 * data changes, and marks the stuck header stale so it is made again. After every real layout pass
 * and every scroll that moved, updateStickyHeader finds the header for the top row, then creates,
 * replaces, removes or moves the stuck view. Each query LinearLayoutManager answers from its
 * children is wrapped so the stuck view is detached meanwhile. The stuck view comes from the
 * Recycler, is ignored by the manager while pinned and goes back to the Recycler when scrapped.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.BlockCallbacks

/**
 * A vertical list whose header rows (those the adapter's isSpecialViewType marks) stick to the top
 * while the rows under them scroll by; the next header pushes the stuck one up and out. An adapter
 * that is also BlockCallbacks.StickyCallbacks is told when a header is pinned and released.
 *
 * The stuck header is a second view of the header row, laid over the list and kept out of the
 * list's own layout: it is detached while the list lays out or scrolls, then attached again.
 */
class StickyHeadersLinearLayoutManager<T : RecyclerView.Adapter<*>>(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {

    private var adapter: T? = null
    /**
     * Adapter positions of header rows in ascending order; the indexOfLast and next-header lookups
     * in updateStickyHeader rely on that order.
     */
    private val headerPositions = ArrayList<Int>()
    private var stickyHeader: View? = null
    private var stickyHeaderPosition = RecyclerView.NO_POSITION
    /**
     * Set on any data change, so the next update builds a fresh stuck view even when the header
     * position is the same.
     */
    private var stickyHeaderStale = false
    private var stickyHeaderDetached = false

    /**
     * Any change, even to one row, rescans every position, since a change can turn a row into a
     * header or move one.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = onHeadersChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onHeadersChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onHeadersChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onHeadersChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onHeadersChanged()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        setAdapter(view.adapter)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapter(newAdapter)
    }

    @Suppress("UNCHECKED_CAST")
    private fun setAdapter(newAdapter: RecyclerView.Adapter<*>?) {
        if (newAdapter === adapter) return
        adapter?.unregisterAdapterDataObserver(dataObserver)
        adapter = newAdapter as T?
        adapter?.registerAdapterDataObserver(dataObserver)
        onHeadersChanged()
    }

    private fun onHeadersChanged() {
        headerPositions.clear()
        val callbacks = adapter as? BlockCallbacks
        val count = adapter?.itemCount ?: 0
        if (callbacks != null) {
            // Example: with 6 rows where rows 0 and 3 are headers, headerPositions becomes [0, 3].
            // An adapter that is not BlockCallbacks leaves it empty, so nothing ever sticks.
            for (position in 0 until count) {
                if (callbacks.isSpecialViewType(position)) headerPositions.add(position)
            }
        }
        stickyHeaderStale = true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Detached so the base layout does not position the stuck view or count it as a list row,
        // then reattached so it draws again.
        detachStickyHeader()
        super.onLayoutChildren(recycler, state)
        attachStickyHeader()
        // A pre-layout pass runs with old positions for item animations, so the header is placed
        // only after the real pass.
        if (!state.isPreLayout) updateStickyHeader(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        detachStickyHeader()
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        attachStickyHeader()
        if (scrolled != 0) updateStickyHeader(recycler)
        return scrolled
    }

    /**
     * The find and compute queries walk the children, so the stuck view is hidden from them.
     * Otherwise a pinned header at the top would be reported as the first visible row and would
     * skew the scroll bar.
     */
    override fun findFirstVisibleItemPosition(): Int = withoutStickyHeader { super.findFirstVisibleItemPosition() }

    override fun findFirstCompletelyVisibleItemPosition(): Int =
        withoutStickyHeader { super.findFirstCompletelyVisibleItemPosition() }

    override fun findLastVisibleItemPosition(): Int = withoutStickyHeader { super.findLastVisibleItemPosition() }

    override fun findLastCompletelyVisibleItemPosition(): Int =
        withoutStickyHeader { super.findLastCompletelyVisibleItemPosition() }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollOffset(state) }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollExtent(state) }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int =
        withoutStickyHeader { super.computeVerticalScrollRange(state) }

    override fun onFocusSearchFailed(
        focused: View,
        focusDirection: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): View? = withoutStickyHeader { super.onFocusSearchFailed(focused, focusDirection, recycler, state) }

    private inline fun <R> withoutStickyHeader(block: () -> R): R {
        // Inside layout or scroll the view is already detached, so the block runs as it is and the
        // outer caller reattaches.
        if (stickyHeaderDetached) return block()
        detachStickyHeader()
        val result = block()
        attachStickyHeader()
        return result
    }

    private fun detachStickyHeader() {
        val header = stickyHeader ?: return
        if (stickyHeaderDetached) return
        detachView(header)
        stickyHeaderDetached = true
    }

    private fun attachStickyHeader() {
        val header = stickyHeader ?: return
        if (!stickyHeaderDetached) return
        attachView(header)
        stickyHeaderDetached = false
    }

    /** Picks the header of the top row, and places it at the top or pushed up by the next header. */
    private fun updateStickyHeader(recycler: RecyclerView.Recycler) {
        val listChildren = (0 until childCount).mapNotNull { getChildAt(it) }.filter { it !== stickyHeader }
        val anchor = listChildren.firstOrNull { getDecoratedBottom(it) > paddingTop }
        val anchorPosition = anchor?.let { getPosition(it) } ?: RecyclerView.NO_POSITION
        // Example: with headerPositions [0, 3, 9] and anchor row 5, headerIndex is 1 and header 3
        // sticks; anchor 2 gives header 0. If the first header is 3 and the anchor is row 1,
        // nothing sticks.
        val headerIndex = headerPositions.indexOfLast { it <= anchorPosition }
        val headerPosition = if (anchorPosition == RecyclerView.NO_POSITION || headerIndex < 0) {
            RecyclerView.NO_POSITION
        } else {
            headerPositions[headerIndex]
        }
        // The header row itself in place at the top needs no stuck copy.
        val headerInPlace = anchor != null && anchorPosition == headerPosition &&
                getDecoratedTop(anchor) >= paddingTop
        // Either case removes any stuck view: no header lies above the top row, or the real header
        // row sits fully in place.
        if (headerPosition == RecyclerView.NO_POSITION || headerInPlace) {
            scrapStickyHeader(recycler)
            return
        }
        // A new view is made only when the section or the data changes, so scrolling within one
        // section reuses the same view.
        if (stickyHeaderStale || headerPosition != stickyHeaderPosition) {
            scrapStickyHeader(recycler)
            createStickyHeader(recycler, headerPosition)
        }
        val header = stickyHeader ?: return
        // The next header pushes the stuck one up once they meet.
        val nextHeaderPosition = headerPositions.getOrNull(headerIndex + 1)
        val nextHeader = listChildren.firstOrNull { nextHeaderPosition != null && getPosition(it) == nextHeaderPosition }
        val height = getDecoratedMeasuredHeight(header)
        // Example: with paddingTop 0, header height 48 and the next header's top at 30, top is 30
        // - 48 = -18, pushing the stuck header 18 pixels up. Once the next header is 48 or more
        // below the top, it stays at paddingTop.
        val top = nextHeader?.let { minOf(paddingTop, getDecoratedTop(it) - height) } ?: paddingTop
        layoutDecoratedWithMargins(
            header,
            paddingLeft,
            top,
            paddingLeft + getDecoratedMeasuredWidth(header),
            top + height
        )
    }

    private fun createStickyHeader(recycler: RecyclerView.Recycler, position: Int) {
        val header = recycler.getViewForPosition(position)
        (adapter as? BlockCallbacks.StickyCallbacks)?.onStickyHeaderPinned(header)
        addView(header)
        measureChildWithMargins(header, 0, 0)
        ignoreView(header)
        stickyHeader = header
        stickyHeaderPosition = position
        stickyHeaderStale = false
    }

    private fun scrapStickyHeader(recycler: RecyclerView.Recycler) {
        val header = stickyHeader ?: return
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION
        (adapter as? BlockCallbacks.StickyCallbacks)?.onStickyHeaderReleased(header)
        // Ignoring must stop before the view is removed and recycled, since RecyclerView refuses
        // to recycle an ignored view.
        stopIgnoringView(header)
        removeView(header)
        recycler.recycleView(header)
    }
}
