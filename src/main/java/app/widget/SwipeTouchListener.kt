/*
 * Turns touches on a view into four swipe callbacks. onTouch hands every event to a
 * GestureDetector, whose listener classifies each fling by its dominant axis. It fires left,
 * right, up or down only when both the distance and the velocity on that axis exceed 100.
 */
package app.widget

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class SwipeTouchListener(context: Context?) : View.OnTouchListener {
    private val gestureDetector: GestureDetector

    init {
        this.gestureDetector = GestureDetector(context, GestureListener())
    }

    /**
     * The detector's result decides whether the touch counts as consumed.
     */
    open override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    abstract fun onSwipeRight()

    abstract fun onSwipeLeft()

    abstract fun onSwipeUp()

    abstract fun onSwipeDown()

    private inner class GestureListener : SimpleOnGestureListener() {
        // Returning true on down makes the detector keep following the gesture, so onFling can be
        // reached.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                // A null start event throws at !!. The exception is caught and printed, and the
                // fling is reported as not handled.
                val diffY = e2.y - e1!!.y
                val diffX = e2.x - e1.x
                // For example, diffX -150 and diffY 40: the horizontal axis wins, and if
                // |velocityX| is over 100, onSwipeLeft fires. A tie goes to the vertical axis.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX.toDouble()) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        return true
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY.toDouble()) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeDown()
                    } else {
                        onSwipeUp()
                    }
                    return true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }
    }

    companion object {
        /**
         * Distances are in pixels and velocities in pixels per second, as GestureDetector reports
         * them.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
