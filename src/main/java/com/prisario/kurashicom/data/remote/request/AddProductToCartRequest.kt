package com.prisario.kurashicom.data.remote.request

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class AddProductToCartRequest(
    @c_2("product_id")
    @a_2
    var productID: Int? = null,
    @c_2("quantity")
    @a_2
    var quantity: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<AddProductToCartRequest> = object : Creator<AddProductToCartRequest> {
            // Field order must mirror writeToParcel.
            override fun createFromParcel(parcel: Parcel) = AddProductToCartRequest(
                productID = parcel.let {
                    // The value is read only after a nonzero flag, matching writeToParcel.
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
     * Each nullable Int is written as a 0/1 presence flag, followed by the value only when
     * present. productID precedes quantity.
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
