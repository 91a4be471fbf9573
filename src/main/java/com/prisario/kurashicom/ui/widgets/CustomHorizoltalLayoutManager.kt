/*
 * Linear layout manager whose smooth scrolls run through SpeedScroller and whose child layout
 * swallows index errors instead of throwing.
 */
package com.prisario.kurashicom.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CustomHorizoltalLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // Assumes recyclerView is non-null; the scroller needs its context to read display
        // metrics.
        val scroller: RecyclerView.SmoothScroller = SpeedScroller(recyclerView!!.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Index errors during layout are ignored
        }
    }

    private class SpeedScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel. At 480 dpi each pixel takes about 2.08 ms, so a 1000 px
            // scroll takes roughly 2.1 seconds.
            return 1000f / displayMetrics.densityDpi
        }

        override fun getHorizontalSnapPreference(): Int {
            // When the scroll finishes, the target item's left edge lines up with the list's start
            // edge.
            return SNAP_TO_START
        }
    }
}
