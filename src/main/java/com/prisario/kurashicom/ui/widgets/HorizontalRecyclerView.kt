/*
 * Horizontal RecyclerView that snaps after each scroll so the leading item ends up either fully
 * shown or scrolled away, and reports touch phases to a SwipeTabLayoutListener. onScrolled records
 * how much of the first visible item is still on screen. onScrollStateChanged reads those fields
 * and issues one corrective smoothScrollBy. The touch listener never intercepts; it only signals
 * the listener.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import listener.SwipeTabLayoutListener

import res.DimenIds

class HorizontalRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    var onSwipeTabLayout: SwipeTabLayoutListener? = null
    var widthItem = 0

    init {
        setupRecyclerView(context)
    }

    private fun setupRecyclerView(context: Context) {
        val layoutManager = LinearLayoutManager(getContext(), HORIZONTAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        setLayoutManager(layoutManager)
        addOnScrollListener(object : OnScrollListener() {
            // State shared between onScrolled and onScrollStateChanged; the snap uses whatever the
            // last onScrolled call left here.
            private var pageScrollPercent = 0
            private var lastVisibleItem: Int = 0
            private var firstVisibleItem: Int = 0
            private var visibleItemWidth: Int = 0
            private var itemWidth: Int = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val rv = Rect()
                recyclerView.getGlobalVisibleRect(rv)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                val firstVisibleView = Rect()
                linearLayoutManager.findViewByPosition(firstVisibleItem)?.getGlobalVisibleRect(firstVisibleView)
                // Percent of the first visible item still showing, from its right edge minus the
                // list's left edge in global coordinates, capped at 100. For example, a 300 px
                // item whose right edge lies 180 px past the list's left edge gives 60.
                pageScrollPercent =
                    if (firstVisibleView.right >= rv.left) {
                        visibleItemWidth = firstVisibleView.right - rv.left
                        val firstItemView = linearLayoutManager.findViewByPosition(firstVisibleItem)
                        if (firstItemView != null) {
                            itemWidth = firstItemView.width
                            (visibleItemWidth * 100) / itemWidth
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                if (pageScrollPercent > 100) {
                    pageScrollPercent = 100
                }
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val scrollOffSet = when {
                    // If more than half is visible, scroll left by the hidden part plus the item
                    // spacing to bring the item fully back: with a 300 px width, 180 px visible
                    // and 16 px spacing, the offset is -136. Otherwise scroll right by the visible
                    // part so the item leaves the screen.
                    pageScrollPercent > 50 -> {
                        -itemWidth + visibleItemWidth - context.resources.getDimension(DimenIds.ITEM_SPACING).toInt()
                    }
                    // No snap when the first visible position lies past the adapter's last item.
                    firstVisibleItem + 1 > (adapter?.itemCount ?: 0) -> {
                        return
                    }
                    else -> {
                        visibleItemWidth
                    }
                }

                // Snapping happens only once scrolling is idle, the adapter has items and the last
                // item is not yet visible, so the end of the list is left as it is.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    (adapter?.itemCount ?: 0) != 0 && lastVisibleItem < (adapter?.itemCount
                        ?: 0) - 1
                ) {
                    recyclerView.smoothScrollBy(scrollOffSet, 0)
                }
            }
        })
        addOnItemTouchListener(object : OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Every branch lets the RecyclerView handle the gesture itself. Down and move send
                // false, up sends true, and cancel sends true 200 ms later on the main thread.
                when (e.action) {
                    MotionEvent.ACTION_UP -> {
                        onSwipeTabLayout?.onDisableSwipeTabLayout(true)
                        return false
                    }
                    MotionEvent.ACTION_DOWN -> {
                        onSwipeTabLayout?.onDisableSwipeTabLayout(false)
                        return false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        onSwipeTabLayout?.onDisableSwipeTabLayout(false)
                        return false
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            onSwipeTabLayout?.onDisableSwipeTabLayout(true)
                        }, 200L)
                    }
                    else -> return false
                }
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

}
