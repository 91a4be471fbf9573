/*
 * Holds a start and end pair read by Gson and passes it through a Parcel as two ints, with no
 * presence flags because neither can be null.
 */
package com.prisario.kurashicom.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PositionSpecialText(
    @Expose
    @SerializedName("start")
    val start: Int,
    @Expose
    @SerializedName("end")
    val end: Int,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PositionSpecialText> {
        /**
         * The first readInt becomes start and the second becomes end, matching the write order;
         * reversing either side alone would swap the values.
         */
        override fun createFromParcel(parcel: Parcel): PositionSpecialText =
            PositionSpecialText(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<PositionSpecialText?> = arrayOfNulls(size)
    }
}
