/*
 * Carries a product id and a quantity as a Gson body and as an Android Parcel. In the parcel, each
 * nullable Int is written as a 0 or 1 flag, followed by the value only when it is present.
 */
package com.prisario.kurashicom.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class AddProductToCartRequest(
    @SerializedName("product_id")
    @Expose
    var productID: Int? = null,
    @SerializedName("quantity")
    @Expose
    var quantity: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<AddProductToCartRequest> = object : Creator<AddProductToCartRequest> {
            override fun createFromParcel(parcel: Parcel) = AddProductToCartRequest(
                productID = parcel.let {
                    // A 0 flag means no value follows, so the next int read belongs to quantity.
                    if (it.readInt() == 0) null else it.readInt()
                },
                quantity = parcel.let {
                    if (it.readInt() == 0) null else it.readInt()
                }
            )

            override fun newArray(size: Int): Array<AddProductToCartRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * productID must be written before quantity because createFromParcel reads them in that order.
     * For productID 5 and a null quantity, the parcel holds the ints 1, 5, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            productID.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }

            quantity.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }
        }
    }
}
