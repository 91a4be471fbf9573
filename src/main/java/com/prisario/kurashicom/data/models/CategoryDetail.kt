/*
 * Holds a category's detail, including lists of Product groups and brands, as Gson parses it, and
 * passes it between Android components as a Parcelable. The nested products are flattened into the
 * same parcel through each Product's writeToParcel and read back with Product.CREATOR. This layout
 * therefore relies on Product's writer and reader staying consistent with each other. Write and
 * read order must match field for field.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class CategoryDetail(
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
    @Expose @SerializedName("groups")
    var groups: List<Product>? = null,
    @Expose @SerializedName("brands")
    var brands: List<Product>? = null,
    @Expose @SerializedName("is_show_bottom_view")
    var isShowBottomView: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(type)
            if (id == null) writeInt(0) else {
                writeInt(1)
                writeInt(id!!)
            }
            writeString(url)
            writeString(name)
            writeString(iconUrl)
            writeString(imageUrl)
            writeString(productsUrl)
            // Each list is written as a presence flag, then its size, then every element in order.
            // An empty list gives flag 1 and size 0, which reads back as an empty list rather than
            // null.
            if (groups == null) writeInt(0) else {
                writeInt(1)
                writeInt(groups!!.size)
                groups!!.forEach { it.writeToParcel(this, flags) }
            }
            if (brands == null) writeInt(0) else {
                writeInt(1)
                writeInt(brands!!.size)
                brands!!.forEach { it.writeToParcel(this, flags) }
            }
            // Written last, after both lists, so it is read only once all product data has been
            // consumed.
            writeInt(if (isShowBottomView) 1 else 0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CategoryDetail> {
        override fun newArray(size: Int): Array<CategoryDetail?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): CategoryDetail = CategoryDetail(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // This is the count written before the elements, so exactly that many Products are
                // consumed before the brands flag is read.
                val size = parcel.readInt()
                ArrayList<Product>(size).apply {
                    for (index in 0 until size) {
                        add(Product.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Product>(size).apply {
                    for (index in 0 until size) {
                        add(Product.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt() != 0
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDetail> = Creator()
    }
}
