/*
 * Holds a notice body and its ref, both read by Gson, and parcels them as two nullable strings so
 * the notice can be passed between Android components.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Notice(
    @Expose
    @SerializedName("body")
    var body: String? = null,
    @Expose
    @SerializedName("ref")
    var ref: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The body is written before the ref. The Parcel constructor depends on this order, because it
     * reads the first string as body and the second as ref.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(ref)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notice> {

            override fun createFromParcel(parcel: Parcel): Notice {
                return Notice(parcel)
            }

            override fun newArray(size: Int): Array<Notice?> {
                return arrayOfNulls(size)

            }
        }
    }
}
