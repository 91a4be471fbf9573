/*
 * Moves one bookmark between its JSON form and Android parcels. writeToParcel writes the nine
 * fields in constructor order, and CREATOR.createFromParcel reads them back in that same order.
 * The nested ProductPage travels as its own Parcelable.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * One bookmark of any type (article, product, audio or movie) in the mixed bookmark list.
 */
data class ItemBookmarkAll(
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @Expose
    @SerializedName("is_bookmarked")
    var isBookmarked: Boolean? = null,
    @Expose
    @SerializedName("is_sponsored")
    var isSponsored: Boolean? = null,
    @Expose
    @SerializedName("published_at")
    var publishedAt: String? = null,
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @Expose
    @SerializedName("page")
    var page: ProductPage? = null
) : Parcelable {

    /**
     * id, isBookmarked and isSponsored use writeValue so that a null is kept. A new field goes
     * here and at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeValue(isBookmarked)
        parcel.writeValue(isSponsored)
        parcel.writeString(publishedAt)
        parcel.writeString(createdAt)
        // page may be null. writeParcelable then writes only a null marker, and readParcelable
        // returns null for it.
        parcel.writeParcelable(page, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemBookmarkAll> {
        /**
         * A read out of step with the writes either fails at a cast such as as Int? or silently
         * fills the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): ItemBookmarkAll {
            // Read back in the order writeToParcel wrote them
            return ItemBookmarkAll(
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ProductPage::class.java.classLoader)
            )
        }

        /**
         * Typed array for parcelled lists of bookmarks; every entry starts as null.
         */
        override fun newArray(size: Int): Array<ItemBookmarkAll?> {
            return arrayOfNulls(size)
        }
    }
}
