/*
 * A Parcelable holder for a parent's saved state plus a selected position and a scroll offset. The
 * parcel constructor reads superState, selectedPosition and scrollOffset in exactly the order
 * writeToParcel writes them, so the two must change together. CREATOR lets Android rebuild
 * instances from a parcel, and the no-argument constructor starts both ints at 0.
 */
package app.widget

import android.os.Parcel
import android.os.Parcelable

class SavedState : Parcelable {
    var superState: Parcelable? = null

    /**
     * @return Returns the selectedPosition.
     */
    var selectedPosition: Int = 0

    /**
     * @return Returns the scrollOffset.
     */
    var scrollOffset: Int = 0

    constructor(parcel: Parcel) {
        superState = parcel.readParcelable(SavedState::class.java.classLoader)
        selectedPosition = parcel.readInt()
        scrollOffset = parcel.readInt()
    }

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(superState, flags)
        dest.writeInt(selectedPosition)
        dest.writeInt(scrollOffset)
    }

    companion object CREATOR : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState {
            return SavedState(parcel)
        }

        override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(size)
        }
    }
}
