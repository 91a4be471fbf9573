/*
 * Holds one cart entry that Gson fills from the JSON keys url, quantity and product, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor have to
 * handle the same fields in the same order, or every later read gets shifted.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ItemCart(
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName("quantity")
    val quantity: Int? = null,
    @Expose
    @SerializedName("product")
    val product: Product? = null,
) : Parcelable {

    // A leading int flag marks whether each nullable value follows (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) Product.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(url)
        // An Int can't be written as null, so a quantity of 3 goes out as 1, 3 and a null quantity
        // goes out as a single 0.
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The product is written inline, with no class name, so the reader must call
            // Product.CREATOR directly and in this exact position.
            product.writeToParcel(parcel, flag)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, it shows up as the static CREATOR field that
     * Android looks for.
     */
    companion object CREATOR : Parcelable.Creator<ItemCart> {
        override fun createFromParcel(parcel: Parcel): ItemCart {
            return ItemCart(parcel)
        }

        override fun newArray(size: Int): Array<ItemCart?> {
            return arrayOfNulls(size)
        }
    }
}
