/*
 * Stacks a RecyclerView inside a SwipeRefreshLayout, with an empty-view container and a bottom
 * load-more spinner laid over it in a FrameLayout. Callers set onRefresh and onLoadMore; the swipe
 * listener and a LoadMoreScrollListener call them. The screen drives the indicators through
 * setLoadMore, setRefreshing and hideLoading. The empty view works only after setEmptyView, when
 * an AdapterDataObserver on the current adapter toggles it as rows come and go. Tab bar reports go
 * out only after setupScroll.
 */
package com.prisario.kurashicom.ui.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.display.hideKeyboardForView
import app.widget.LoadMoreScrollListener

/**
 * A list with pull-to-refresh, a loading row at its end while the next page loads, and a view
 * shown in its place while it is empty. Reaching the end of the list calls onLoadMore; pulling it
 * down calls onRefresh.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val swipeRefreshLayout = SwipeRefreshLayout(context)

    val recyclerView = RecyclerView(context)

    private val loadMoreProgress = ProgressBar(context)

    private val emptyContainer = FrameLayout(context)

    var onRefresh: (() -> Unit)? = null

    var onLoadMore: (() -> Unit)? = null

    /** Told whether the controls above the list (the tab bar) should show, after setupScroll. */
    var onControlsVisibilityChanged: ((Boolean) -> Unit)? = null

    /**
     * Stays false until setupScroll, so lists that do not run a tab bar never call
     * onControlsVisibilityChanged.
     */
    private var reportControls = false

    private val scrollListener = object : LoadMoreScrollListener() {
        override fun onLoadMore() {
            this@CustomRecyclerView.onLoadMore?.invoke()
        }

        override fun onControlsVisibilityChanged(showBanner: Boolean) {
            if (reportControls) this@CustomRecyclerView.onControlsVisibilityChanged?.invoke(showBanner)
        }
    }

    /**
     * Range changes and moves leave the item count as it is, so only these three events recheck
     * emptiness.
     */
    private val emptyObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    /**
     * The adapter the observer is registered on, so the observer can be moved off it when the
     * adapter changes.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    init {
        // Rows may scroll into and draw over any padding set on the list.
        recyclerView.clipToPadding = false
        swipeRefreshLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(swipeRefreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        emptyContainer.visibility = View.GONE
        // Added after the refresh layout, so the empty view draws over the list; the spinner,
        // added next, draws over both.
        addView(emptyContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        loadMoreProgress.visibility = View.GONE
        addView(
            loadMoreProgress,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        )
        swipeRefreshLayout.setOnRefreshListener { onRefresh?.invoke() }
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Lets the list run the screen's tab bar: scrolling down hides it and scrolling back to the top
     * shows it; a drag of the list also closes the activity's soft keyboard.
     */
    fun setupScroll(activity: Activity) {
        reportControls = true
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a drag by the user hides the keyboard, not flings that follow it or scrolls
                // made from code.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    activity.currentFocus?.hideKeyboardForView()
                }
            }
        })
    }

    /** The tab bar was shown or hidden by someone else; the list follows from there. */
    fun setAppBarShow(isShow: Boolean) {
        scrollListener.setControlsVisible(isShow)
    }

    /** Shows the loading row at the end of the list. */
    fun setLoadMore(isLoadMore: Boolean) {
        loadMoreProgress.visibility = if (isLoadMore) View.VISIBLE else View.GONE
        // A new page starts counting again, so the next end of the list loads once more.
        if (!isLoadMore) scrollListener.resetState()
    }

    fun setRefreshing(isRefreshing: Boolean) {
        swipeRefreshLayout.isRefreshing = isRefreshing
    }

    /** Stops both the pull-to-refresh and the load-more indicators. */
    fun hideLoading() {
        setRefreshing(false)
        setLoadMore(false)
    }

    /** Back to the first row, with the tab bar shown again. */
    fun scrollToTop() {
        recyclerView.stopScroll()
        recyclerView.scrollToPosition(0)
        scrollListener.setControlsVisible(true)
        // The shown state is reported here directly, but only once setupScroll has turned
        // reporting on.
        if (reportControls) onControlsVisibilityChanged?.invoke(true)
    }

    fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    /** view replaces the list while the list, once filled, has no rows. */
    fun setEmptyView(view: View) {
        // Any earlier empty view is dropped. The new one is taken out of its current parent first,
        // since a view can have only one parent.
        emptyContainer.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        emptyContainer.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Set the adapter before this call or before the view is attached; an adapter swapped in
        // later is picked up only at the next attach.
        watchAdapter()
    }

    private fun watchAdapter() {
        val adapter = recyclerView.adapter
        // The same adapter returns early, so the observer is never registered twice, which
        // RecyclerView rejects with an exception.
        if (adapter === observedAdapter) return
        observedAdapter?.unregisterAdapterDataObserver(emptyObserver)
        adapter?.registerAdapterDataObserver(emptyObserver)
        observedAdapter = adapter
    }

    private fun updateEmptyView() {
        if (emptyContainer.childCount == 0) return
        // A missing adapter counts as zero rows. Example: removing the last of 3 rows makes
        // itemCount 0 and shows the empty view; inserting one hides it again.
        val isEmpty = (recyclerView.adapter?.itemCount ?: 0) == 0
        emptyContainer.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Picks up an adapter set while the view was detached, but only when an empty view is in
        // use.
        if (emptyContainer.childCount > 0) watchAdapter()
    }
}
