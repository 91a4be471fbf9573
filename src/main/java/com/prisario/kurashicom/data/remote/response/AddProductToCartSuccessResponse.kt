/*
 * Holds the result of adding a product to the cart: a URL, a nullable quantity and a nullable
 * Product. When parcelled, each nullable non-string value is preceded by an int flag that tells
 * the reader whether a value follows.
 */
package com.prisario.kurashicom.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable
import com.prisario.kurashicom.data.models.Product

data class AddProductToCartSuccessResponse(
    @Expose @SerializedName("url")
    val url: String? = null,
    @Expose @SerializedName("quantity")
    val quantity: Int? = null,
    @Expose @SerializedName("product")
    val product: Product? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(url)
        // Quantity 3 writes 1 then 3, while null writes only 0, which keeps the reader in step.
        quantity?.let {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        product?.let {
            writeInt(1)
            // Product writes itself here and is read back by Product.CREATOR, so both must agree
            // on its layout.
            it.writeToParcel(out, flags)
        } ?: run {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<AddProductToCartSuccessResponse> {
        override fun createFromParcel(parcel: Parcel): AddProductToCartSuccessResponse =
            AddProductToCartSuccessResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<AddProductToCartSuccessResponse?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddProductToCartSuccessResponse> = Creator()
    }
}
