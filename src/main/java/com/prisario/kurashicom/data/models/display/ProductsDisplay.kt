/*
 * Groups two Product entries, their section header, a total count string, a filter flag and layout
 * settings into one display item. It can be filled from JSON through Gson key names and moved
 * through an Android Parcel. writeToParcel lays the nested objects inline behind presence ints,
 * and createFromParcel reads back the same sequence, handing each nested part to Product.CREATOR
 * or LinkHeaderProduct.CREATOR.
 */
package com.prisario.kurashicom.data.models.display

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.prisario.kurashicom.data.models.Product

data class ProductsDisplay(
    @Expose
    @SerializedName("products_first")
    var productsFirst: Product? = null,

    @Expose
    @SerializedName("products_second")
    var productsSecond: Product? = null,

    @Expose
    @SerializedName("link_header_product")
    var linkHeaderProduct: LinkHeaderProduct? = null,

    @Expose
    @SerializedName("total_count")
    var totalCount: String? = null,

    @Expose
    @SerializedName("is_filter")
    var isFilter: Boolean? = null,

    @Expose
    @SerializedName("type_display")
    var typeDisplay: Int = 1,

    @Expose
    @SerializedName("ratio")
    var ratio: Float = 1F,

    @Expose
    @SerializedName("is_show_top_view")
    var isShowTopView: Boolean = true,
    var icon: String? = null
) : Parcelable {

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val first = productsFirst
        if (first == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects are written inline rather than through writeParcelable, so no class
            // name is stored, and the reader must call the matching CREATOR at this exact
            // position.
            first.writeToParcel(parcel, flags)
        }
        val second = productsSecond
        if (second == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            second.writeToParcel(parcel, flags)
        }
        val header = linkHeaderProduct
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        parcel.writeString(totalCount)
        val filter = isFilter
        if (filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isFilter takes two ints, presence and then value: false writes 1, 0 and null writes
            // only 0.
            parcel.writeInt(if (filter) 1 else 0)
        }
        parcel.writeInt(typeDisplay)
        parcel.writeFloat(ratio)
        parcel.writeInt(if (isShowTopView) 1 else 0)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsDisplay> {
        override fun createFromParcel(parcel: Parcel): ProductsDisplay {
            // Each conditional reads its presence int before the object it guards, so this
            // argument order must match writeToParcel exactly.
            return ProductsDisplay(
                if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LinkHeaderProduct.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductsDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
