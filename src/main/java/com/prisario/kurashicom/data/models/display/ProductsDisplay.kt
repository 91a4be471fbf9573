package com.prisario.kurashicom.data.models.display

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcel
import android.os.Parcelable
import com.prisario.kurashicom.data.models.Product

data class ProductsDisplay(
    @a_2
    @c_2("products_first")
    var productsFirst: Product? = null,

    @a_2
    @c_2("products_second")
    var productsSecond: Product? = null,

    @a_2
    @c_2("link_header_product")
    var linkHeaderProduct: LinkHeaderProduct? = null,

    @a_2
    @c_2("total_count")
    var totalCount: String? = null,

    @a_2
    @c_2("is_filter")
    var isFilter: Boolean? = null,

    @a_2
    @c_2("type_display")
    var typeDisplay: Int = 1,

    @a_2
    @c_2("ratio")
    var ratio: Float = 1F,

    @a_2
    @c_2("is_show_top_view")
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
            // Product's writer must produce exactly what Product.CREATOR reads, or every following
            // field is misaligned.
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
        // totalCount and icon need no flag because writeString already carries null.
        parcel.writeString(totalCount)
        // isFilter has three states and so takes two ints. For example, false writes 1 then 0, and
        // null writes only 0.
        val filter = isFilter
        if (filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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
            // Each flagged value reads its presence int first and builds the object only when that
            // int is nonzero, so this order must mirror writeToParcel exactly.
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
