/*
 * Gives a row a pressed look. On a down event the view animates to 97% of its width and height
 * over 100 ms, and on up or cancel it animates back to full size.
 */
package app.display

import android.view.MotionEvent
import android.view.View

/** The pressed look of tappable rows: the view shrinks a little while it is held. */
object TouchHelper {
    private const val PRESSED_SCALE = 0.97f
    private const val DURATION_MS = 100L

    fun handleTouch(v: View?, event: MotionEvent?) {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                v?.animate()?.scaleX(PRESSED_SCALE)?.scaleY(PRESSED_SCALE)?.setDuration(DURATION_MS)?.start()
            // A null event or view does nothing. Move events match no branch, so the view keeps
            // its pressed scale until the finger lifts or the gesture is cancelled.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                v?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(DURATION_MS)?.start()
        }
    }
}
