/*
 * The Boolean result goes back to the edit text that reported the tap.
 */
package listener

import android.view.View

/** The clear icon of a CustomEditText was tapped; type is the icon's drawable position. */
interface ClearListener {
    fun onSearchClear(view: View, type: Int): Boolean
}
