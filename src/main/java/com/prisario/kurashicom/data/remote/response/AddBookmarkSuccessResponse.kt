/*
 * Holds the result of adding a bookmark, with four nullable strings that Gson fills from the keys
 * given in SerializedName. It can also travel in a Parcel: writeToParcel writes the fields in
 * declaration order and Creator reads them back in that same order, so the two must change
 * together.
 */
package com.prisario.kurashicom.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable

data class AddBookmarkSuccessResponse(
    @Expose @SerializedName("resource_type")
    val resourceType: String? = null,
    @Expose @SerializedName("resource_id")
    val resourceID: String? = null,
    @Expose @SerializedName("url")
    val url: String? = null,
    @Expose @SerializedName("created_at")
    val createdAt: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(resourceType)
        writeString(resourceID)
        writeString(url)
        writeString(createdAt)
    }

    class Creator : Parcelable.Creator<AddBookmarkSuccessResponse> {
        override fun createFromParcel(parcel: Parcel): AddBookmarkSuccessResponse =
            AddBookmarkSuccessResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<AddBookmarkSuccessResponse?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable machinery looks up by
         * that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddBookmarkSuccessResponse> = Creator()
    }
}
