/*
 * Variant pairs a color and size with an optional nested Product and an int type tag that defaults
 * to VariantType.ITEM. It is Parcelable. writeToParcel writes color and size, then writes product
 * and type, each preceded by a presence flag. createFromParcel reads the values back in that same
 * sequence.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.prisario.kurashicom.data.models.VariantType.Companion.ITEM

data class Variant(
    @Expose
    @SerializedName("color")
    val color: String? = null,

    @Expose
    @SerializedName("size")
    val size: String? = null,

    @Expose
    @SerializedName("product")
    val product: Product? = null,

    var type: Int? = ITEM
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(size)
        // Nullable values are preceded by a presence flag
        val product = product
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The product is written inline into the same parcel, so Product.CREATOR must read
            // exactly what Product writes or the type flag will be misread.
            product.writeToParcel(parcel, flags)
        }
        val type = type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Variant> {
        override fun createFromParcel(parcel: Parcel): Variant {
            // The type flag comes after the product. A written 0 yields null here, not the ITEM
            // default, while 1 then 1 yields HEADER.
            return Variant(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<Variant?> {
            return arrayOfNulls(size)
        }
    }

}
