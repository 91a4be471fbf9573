/*
 * Holds the section name found under the JSON key firebase_section_name and parcels it as a single
 * nullable string.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Meta(
    @Expose
    @SerializedName("firebase_section_name")
    var firebaseSectionName: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    /**
     * This is the only value written, so the Parcel constructor reads back exactly one string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firebaseSectionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * This static CREATOR is how Android rebuilds a Meta from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Meta> {

            override fun createFromParcel(parcel: Parcel): Meta {
                return Meta(parcel)
            }

            override fun newArray(size: Int): Array<Meta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
