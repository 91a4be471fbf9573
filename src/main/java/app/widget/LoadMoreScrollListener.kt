/*
 * Watches a RecyclerView's scrolling to toggle some controls and to ask for the next page as the
 * list end nears. onScrolled adds vertical movement to scrolledDistance only while that movement
 * runs against the current visibility, and flips visibility once the sum passes 20 either way.
 * onScrollStateChanged hides the controls when scrolling stops on the last item and shows them
 * when it stops with the first item fully visible. Paging is gated by loading, which reopens only
 * when the item count changes. So onLoadMore fires once per change in the adapter's size, and
 * resetState re-arms it for a new list.
 */
package app.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class LoadMoreScrollListener : RecyclerView.OnScrollListener() {
    private var previousTotalItemCount = 0
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var scrolledDistance = 0

    private var scrollState = 0
    private var controlsVisible = true
    private var loading = true
    private var visibleThreshold = 3

    /**
     * Clears the loading gate only when the item count differs from the count seen last time,
     * which is how a finished page load is detected.
     */
    private fun updatePreviousTotal() {
        if (totalItemCount != previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
    }

    abstract fun onLoadMore()

    abstract fun onControlsVisibilityChanged(showBanner: Boolean)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        scrollState = newState

        // With an empty adapter the new state is still recorded, but visibility is left alone.
        if (recyclerView.adapter != null && recyclerView.adapter!!.itemCount == 0) {
            return
        }

        // Throws a ClassCastException unless the layout manager is a LinearLayoutManager or a
        // subclass.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

        val isLastItem = recyclerView.adapter != null &&
                linearLayoutManager.findLastVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1

        if (isLastItem && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            onControlsVisibilityChanged(false)
        }

        // If the whole list fits on screen, both checks can pass in one call, so the controls are
        // hidden and then shown again.
        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            onControlsVisibilityChanged(true)
        }
    }

    override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recycler, dx, dy)

        // Visibility is not toggled while a finger is dragging. Only flings and settling movement
        // count.
        if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
            if ((recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                if (!controlsVisible) {
                    onControlsVisibilityChanged(true)
                    controlsVisible = true
                }
            }else {
                // For example, with the controls shown, scrolls of dy 12 and then 10 make 22. That
                // passes 20, so the controls hide and the sum restarts at 0.
                if (scrolledDistance > 20 && controlsVisible) {
                    onControlsVisibilityChanged(false)
                    controlsVisible = false
                    scrolledDistance = 0
                } else if (scrolledDistance < -20 && !controlsVisible) {
                    onControlsVisibilityChanged(true)
                    controlsVisible = true
                    scrolledDistance = 0
                }
            }

            // Only movement that could flip the current visibility is summed: down while shown, up
            // while hidden.
            if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                scrolledDistance += dy
            }
        }

        visibleItemCount = recycler.childCount

        val layoutManager = recycler.layoutManager
        totalItemCount = layoutManager?.itemCount ?: 0

        // Layout managers that are not a LinearLayoutManager or a subclass, including none at all,
        // end in a RuntimeException.
        val lastInScreen: LinearLayoutManager = if (layoutManager is LinearLayoutManager) {
            layoutManager
        }else if (layoutManager is GridLayoutManager) layoutManager else {
            throw RuntimeException("Un support this kind of LayoutManager ")
        }

        firstVisibleItem = lastInScreen.findFirstVisibleItemPosition()

        if (loading) {
            updatePreviousTotal()
        }

        // For example, with 50 items, 10 child views and first visible 38: 40 <= 41 and the list
        // is moving down, so the next page is requested.
        if (!loading && totalItemCount - visibleItemCount
            <= firstVisibleItem + visibleThreshold && dy > 0
        ) {
            onLoadMore()
            loading = true
        }
    }

    /**
     * Lets the caller sync the flag after it shows or hides the controls itself.
     */
    fun setControlsVisible(controlsVisible: Boolean) {
        this.controlsVisible = controlsVisible
    }

    /**
     * Leaves scrolledDistance and controlsVisible as they are, so only the paging state starts
     * over.
     */
    fun resetState() {
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
        previousTotalItemCount = 0
        loading = true
    }
}
