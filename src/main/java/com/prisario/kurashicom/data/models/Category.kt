/*
 * Holds one category as Gson parses it from JSON, with each field taken from the key named in its
 * annotation, and lets it pass between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on field order, because the reader takes values in exactly
 * the sequence the writer emits them. Adding or moving a field means changing both.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Category(
    @Expose @SerializedName("type")
    var type: String? = null,
    @Expose @SerializedName("id")
    var id: Int? = null,
    @Expose @SerializedName("url")
    var url: String? = null,
    @Expose @SerializedName("name")
    var name: String? = null,
    @Expose @SerializedName("icon_url")
    var iconUrl: String? = null,
    @Expose @SerializedName("image_url")
    var imageUrl: String? = null,
    @Expose @SerializedName("products_url")
    var productsUrl: String? = null,
    @Expose @SerializedName("is_show_bottom_view")
    var isShowBottomView: Boolean = false,
    @Expose @SerializedName("is_show_line_view")
    var isShowLineView: Boolean = true
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(type)
            // A nullable id is written as a presence flag followed by the value
            if (id == null) writeInt(0) else {
                writeInt(1)
                writeInt(id!!)
            }
            writeString(url)
            writeString(name)
            writeString(iconUrl)
            writeString(imageUrl)
            writeString(productsUrl)
            // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
            // nonzero value as true.
            writeInt(if (isShowBottomView) 1 else 0)
            writeInt(if (isShowLineView) 1 else 0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Category> {
        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)

        /**
         * Arguments are evaluated left to right, so each read matches the write at the same
         * position. For id, a leading 0 yields null without reading further, while 1 makes the
         * next int the id.
         */
        override fun createFromParcel(parcel: Parcel): Category = Category(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }
}
