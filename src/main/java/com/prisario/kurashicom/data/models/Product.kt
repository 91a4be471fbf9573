/*
 * Moves one product variant between the shop API's JSON and Android parcels, so it can be passed
 * between screens or kept with saved state. writeToParcel writes the fifteen constructor fields in
 * one fixed order, and CREATOR.createFromParcel rebuilds them in that order. The nested
 * ProductPage travels as its own Parcelable. PrefHelper's recent products list holds values of
 * this type.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * A product variant as the shop API returns it; page is the product page it belongs to.
 */
data class Product(
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("price")
    var price: Int? = null,
    @Expose
    @SerializedName("regular_price")
    var regularPrice: Int? = null,
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @Expose
    @SerializedName("icon")
    var icon: String? = null,
    @Expose
    @SerializedName("stock")
    var stock: Int? = null,
    @Expose
    @SerializedName("is_few")
    var isFew: Boolean? = null,
    @Expose
    @SerializedName("is_bookmarked")
    var isBookmarked: Boolean? = null,
    @Expose
    @SerializedName("is_discontinued")
    var isDiscontinued: Boolean? = null,
    @Expose
    @SerializedName("replenish_html_url")
    var replenishHtmlUrl: String? = null,
    @Expose
    @SerializedName("product_page_id")
    var productPageId: Int? = null,
    @Expose
    @SerializedName("page")
    var page: ProductPage? = null,
    @Expose
    @SerializedName("is_show_bottom_view")
    var isShowBottomView: Boolean? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null
) : Parcelable {

    /**
     * Every Int? and Boolean? field goes through writeValue, so null stays distinct from 0 or
     * false. For example, a product with stock null comes back with stock null, not 0.
     */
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
        // page sits between productPageId and isShowBottomView. readParcelable at the same
        // position restores it with ProductPage's class loader.
        parcel.writeParcelable(page, flags)
        parcel.writeValue(isShowBottomView)
        parcel.writeString(type)
    }

    /**
     * 0: no file descriptors inside.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it is exposed as the static field Android uses to rebuild
     * a Product.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        /**
         * Swapping the order of price and regularPrice on only one side gives no error, because
         * both are Int; the two prices simply come back exchanged.
         */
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

        /**
         * Gives the framework an empty typed array for parcelled lists of Product.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
