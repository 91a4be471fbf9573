/*
 * Carries one home-block entry between its JSON form and Android parcels, so an entry can travel
 * in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel form one pair. Both walk the
 * twenty constructor fields in the same order, and the reader relies on that order alone to put
 * each value back in its field.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a home block. itemType, itemOrder, sectionName and isFromProduct are set by the app, not read from the payload.
 */
data class Item(
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("ref")
    var ref: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("title_icon_url")
    var titleIconUrl: String? = null,
    @Expose
    @SerializedName("body")
    var body: String? = null,
    @Expose
    @SerializedName("date")
    var date: String? = null,
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @Expose
    @SerializedName("price")
    var price: Int? = null,
    @Expose
    @SerializedName("category")
    var category: String? = null,
    @Expose
    @SerializedName("is_new")
    var isNew: Boolean? = null,
    @Expose
    @SerializedName("is_sponsored")
    var isSponsored: Boolean? = null,
    @Expose
    @SerializedName("is_soldout")
    var isSoldout: Boolean? = null,
    @Expose
    @SerializedName("is_fewleft")
    var isFewleft: Boolean? = null,
    @Expose
    @SerializedName("meta")
    var meta: Meta? = null,
    @Expose
    @SerializedName("movie_url")
    var movieUrl: String? = null,
    @Expose
    @SerializedName("firebase_event_content_id")
    var firebaseEventContentId: String? = null,
    var itemType: String? = null,
    var itemOrder: Int? = null,
    var sectionName: String? = null,
    var isFromProduct: Boolean? = null
) : Parcelable {

    /**
     * Nullable Int and Boolean values go through writeValue, which writes a type tag before the
     * value, so null survives the round trip; writeString accepts null too. A new field must be
     * added here and at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(ref)
        parcel.writeString(title)
        parcel.writeString(titleIconUrl)
        parcel.writeString(body)
        parcel.writeString(date)
        parcel.writeString(imageUrl)
        parcel.writeValue(price)
        parcel.writeString(category)
        parcel.writeValue(isNew)
        parcel.writeValue(isSponsored)
        parcel.writeValue(isSoldout)
        parcel.writeValue(isFewleft)
        // meta is written as a nested Parcelable together with its class name. It is read back
        // with readParcelable using Meta's class loader.
        parcel.writeParcelable(meta, flags)
        parcel.writeString(movieUrl)
        parcel.writeString(firebaseEventContentId)
        parcel.writeString(itemType)
        parcel.writeValue(itemOrder)
        parcel.writeString(sectionName)
        parcel.writeValue(isFromProduct)
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the companion becomes the static CREATOR field Android looks up when
     * it rebuilds an Item from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Item> {
        /**
         * Each readValue returns Any? and is then cast. If writes and reads drift apart, a cast
         * such as as Int? meets a String or Boolean and throws ClassCastException. When the types
         * happen to match, values land in the wrong field without any error, for example title and
         * body swapped.
         */
        override fun createFromParcel(parcel: Parcel): Item {
            // Read back in the order writeToParcel wrote them
            return Item(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readParcelable(Meta::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            )
        }

        /**
         * Gives the framework a typed array for parcelled lists of Item; every entry starts as
         * null.
         */
        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
