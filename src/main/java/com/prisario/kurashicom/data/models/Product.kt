package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcel
import android.os.Parcelable

/**
 * A product variant as the shop API returns it; page is the product page it belongs to.
 */
data class Product(
    @a_2
    @c_2("id")
    var id: Int? = null,
    @a_2
    @c_2("name")
    var name: String? = null,
    @a_2
    @c_2("price")
    var price: Int? = null,
    @a_2
    @c_2("regular_price")
    var regularPrice: Int? = null,
    @a_2
    @c_2("image_url")
    var imageUrl: String? = null,
    @a_2
    @c_2("icon")
    var icon: String? = null,
    @a_2
    @c_2("stock")
    var stock: Int? = null,
    @a_2
    @c_2("is_few")
    var isFew: Boolean? = null,
    @a_2
    @c_2("is_bookmarked")
    var isBookmarked: Boolean? = null,
    @a_2
    @c_2("is_discontinued")
    var isDiscontinued: Boolean? = null,
    @a_2
    @c_2("replenish_html_url")
    var replenishHtmlUrl: String? = null,
    @a_2
    @c_2("product_page_id")
    var productPageId: Int? = null,
    @a_2
    @c_2("page")
    var page: ProductPage? = null,
    @a_2
    @c_2("is_show_bottom_view")
    var isShowBottomView: Boolean? = null,
    @a_2
    @c_2("type")
    var type: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(price)
        parcel.writeValue(regularPrice)
        parcel.writeString(imageUrl)
        parcel.writeString(icon)
        parcel.writeValue(stock)
        parcel.writeValue(isFew)
        parcel.writeValue(isBookmarked)
        parcel.writeValue(isDiscontinued)
        parcel.writeString(replenishHtmlUrl)
        parcel.writeValue(productPageId)
        parcel.writeParcelable(page, flags)
        parcel.writeValue(isShowBottomView)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Read back in the order writeToParcel wrote them
            return Product(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readParcelable(ProductPage::class.java.classLoader),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
