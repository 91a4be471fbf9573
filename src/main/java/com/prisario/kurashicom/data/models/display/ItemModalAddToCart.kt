/*
 * Models an item that Gson maps from JSON, with a nullable id, status and bookmark flag, nullable
 * strings and a non-null int type. As a Parcelable, each nullable Int or Boolean is written as a
 * 0/1 presence flag followed by its value. Strings are written directly, because
 * Parcel.writeString accepts null and readString returns it. Creator reads everything back in the
 * same order.
 */
package com.prisario.kurashicom.data.models.display

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.prisario.kurashicom.data.models.VariantType

data class ItemModalAddToCart(
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("status")
    var status: Int? = null,
    @Expose
    @SerializedName("is_bookmark")
    var isBookmark: Boolean? = null,
    @Expose
    @SerializedName("url_replenish")
    var urlReplenish: String? = null,
    @VariantType
    @Expose
    @SerializedName("type")
    var type: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null id writes just 0, while an id of 5 writes 1 and then 5.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(title)
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        if (isBookmark == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The Boolean is stored as an int: true writes 1, 1, false writes 1, 0, and null
            // writes only 0.
            parcel.writeInt(if (isBookmark!!) 1 else 0)
        }
        parcel.writeString(urlReplenish)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemModalAddToCart> {
        override fun createFromParcel(parcel: Parcel): ItemModalAddToCart {
            return ItemModalAddToCart(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemModalAddToCart?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemModalAddToCart> = Creator()
    }
}
