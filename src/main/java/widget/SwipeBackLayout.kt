package widget

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import kotlin.math.min

/**
 * Holds one content view that the user can drag sideways off the screen to close it. A drag
 * released past a third of the width (or flung that way) slides the content out and reports
 * onSwipeComplete; otherwise it slides back and reports onSwipeCancel.
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {

    interface SwipeBackListener {
        fun onSwipeComplete()

        fun onSwipeCancel()

        /** progress: the part of the width dragged; thresholdOffset: the part of the way to closing. */
        fun onViewPositionChanged(progress: Float, thresholdOffset: Float)
    }

    /** Whether a child under the finger that can still scroll that way keeps the drag. */
    var checkScrollRight = true

    /** How far from the drag edge, in pixels, a drag may start. */
    var coordinatesCanSwipe = Int.MAX_VALUE

    /** EDGE_LEFT drags the content to the right; EDGE_RIGHT to the left. */
    var dragEdge = EDGE_LEFT

    /**
     * When false, the helper refuses to capture and every touch goes to FrameLayout's own
     * handling.
     */
    var isSwipeEnabled = true

    private var listener: SwipeBackListener? = null
    /**
     * Set on each ACTION_DOWN, it gates both interception and onTouchEvent for the rest of that
     * gesture.
     */
    private var startedAtEdge = false
    private var downX = 0f
    private var downY = 0f
    /**
     * Set by any movement and cleared when the helper goes idle, so a touch that never moved the
     * child reports neither complete nor cancel.
     */
    private var dragged = false

    /**
     * A sensitivity of 1f keeps the helper's default touch slop.
     */
    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            isSwipeEnabled && child === contentView

        // A nonzero range lets the helper treat a horizontal move past touch slop as a drag it may
        // capture.
        override fun getViewHorizontalDragRange(child: View): Int = width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            if (dragEdge == EDGE_LEFT) left.coerceIn(0, width) else left.coerceIn(-width, 0)

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = 0

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // Before layout the width is 0, and the division below would give NaN.
            if (width == 0) return
            dragged = true
            // With width 1000 and left 150, progress is 0.15 and thresholdOffset is 0.15 / 0.3 =
            // 0.5. From left 300 on, thresholdOffset stays at 1.
            val progress = abs(left).toFloat() / width
            listener?.onViewPositionChanged(progress, min(1f, progress / FINISH_THRESHOLD))
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val left = abs(releasedChild.left)
            val towardsEdge = if (dragEdge == EDGE_LEFT) xvel else -xvel
            // Either distance or speed finishes the swipe. With width 1000, a release at 350
            // finishes; a release at 200 finishes only if the velocity toward the far side exceeds
            // four times minVelocity. The sign flip makes a leftward fling count for EDGE_RIGHT.
            val finish = left > width * FINISH_THRESHOLD || towardsEdge > dragHelper.minVelocity * FLING_FACTOR
            val finalLeft = if (!finish) 0 else if (dragEdge == EDGE_LEFT) width else -width
            // The helper only starts the settle here; invalidate leads to computeScroll, which
            // moves the child each frame.
            dragHelper.settleCapturedViewAt(finalLeft, 0)
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            // Acts once, when the helper returns to idle after the child has moved.
            if (state != ViewDragHelper.STATE_IDLE || !dragged) return
            dragged = false
            val left = contentView?.left ?: 0
            // Only a child left a full width away counts as complete. Any rest short of that, or a
            // missing child (left 0), reports cancel.
            if (left != 0 && abs(left) >= width) listener?.onSwipeComplete() else listener?.onSwipeCancel()
        }
    })

    private val contentView: View?
        get() = if (childCount > 0) getChildAt(0) else null

    init {
        // It fills its parent however it is added; with a parent's default (wrap-content) params
        // its content would measure 0x0.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun setSwipeBackListener(listener: SwipeBackListener) {
        // Replaces any earlier listener, so only one listener receives callbacks.
        this.listener = listener
    }

    /** Puts the content back in place. */
    fun reset() {
        // Moves the child straight to left 0, with no animation and no listener callback.
        contentView?.let { ViewCompat.offsetLeftAndRight(it, -it.left) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Measures the distance from the drag edge. With width 1080, EDGE_RIGHT and
                // coordinatesCanSwipe 100, a down at x 1000 is 80 away and may start a swipe; a
                // down at x 900 may not.
                val fromEdge = if (dragEdge == EDGE_LEFT) ev.x else width - ev.x
                startedAtEdge = fromEdge <= coordinatesCanSwipe
            }
            MotionEvent.ACTION_MOVE -> {
                if (!startedAtEdge) return false
                val dx = ev.x - downX
                // Only a move that is more sideways than vertical checks the children.
                if (checkScrollRight && abs(dx) > abs(ev.y - downY)) {
                    // A finger moving right scrolls content that still has more to its left.
                    val direction = if (dx > 0) -1 else 1
                    // The down point, not the current one, picks the child, so the check asks
                    // about the view first touched. Returning false leaves the gesture to that
                    // view.
                    if (canChildScroll(this, downX.toInt(), downY.toInt(), direction)) return false
                }
            }
        }
        // Up, cancel and other actions reach the helper as well, so it can reset its state.
        if (!startedAtEdge) return false
        // Returns true once the helper captures the child past touch slop; from then on, events
        // arrive in onTouchEvent.
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A gesture that did not start near the edge gets FrameLayout's normal handling.
        if (!isSwipeEnabled || !startedAtEdge) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        // Returning true claims the gesture, so later events keep arriving here.
        return true
    }

    override fun computeScroll() {
        // continueSettling returns true while the settle is running, and each posted frame calls
        // computeScroll again. The last step takes the helper to idle, which reports the result.
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }

    /** Whether a visible view under (x, y), in view's coordinates, can scroll sideways in direction. */
    private fun canChildScroll(view: View, x: Int, y: Int, direction: Int): Boolean {
        // The layout itself is skipped, so only its descendants can claim the move.
        if (view !== this && view.canScrollHorizontally(direction)) return true
        if (view is ViewGroup) {
            // Checks the last child first, because it is the one drawn on top and so the one under
            // the finger.
            for (i in view.childCount - 1 downTo 0) {
                val child = view.getChildAt(i)
                if (child.visibility != View.VISIBLE) continue
                // Converts to the child's coordinates: x 500 in a parent scrolled by 0, over a
                // child whose left is 200, is 300 in the child.
                val childX = x + view.scrollX - child.left
                val childY = y + view.scrollY - child.top
                if (childX >= 0 && childX < child.width && childY >= 0 && childY < child.height &&
                    canChildScroll(child, childX, childY, direction)
                ) return true
            }
        }
        return false
    }

    companion object {
        const val EDGE_LEFT = 0
        const val EDGE_RIGHT = 1
        /**
         * Used for both the release decision and the thresholdOffset scale, so the two agree on
         * where closing begins.
         */
        private const val FINISH_THRESHOLD = 0.3f
        /**
         * A fling must exceed four times the helper's minimum fling velocity to finish the swipe
         * on its own.
         */
        private const val FLING_FACTOR = 4
    }
}
