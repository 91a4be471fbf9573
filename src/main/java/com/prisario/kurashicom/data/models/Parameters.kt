/*
 * Holds a content type and an item id from JSON and parcels them as two nullable strings. OnExpand
 * embeds these values inside its own parcel.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Parameters(
    @Expose
    @SerializedName("content_type")
    val contentType: String? = null,
    @Expose
    @SerializedName("item_id")
    val itemId: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The content type is written before the item id, which matches the order the Parcel
     * constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType)
        parcel.writeString(itemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * OnExpand calls this creator directly to read the nested value from the middle of its own
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters {
            return Parameters(parcel)
        }

        override fun newArray(size: Int): Array<Parameters?> {
            return arrayOfNulls(size)
        }
    }
}
