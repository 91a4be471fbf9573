/*
 * Gson model of a product page with its variants, written to and read from a Parcel field by
 * field. writeToParcel emits type, then an id presence flag and id, then url, htmlUrl and name. It
 * next writes a variants presence flag, the count and each Variant, and ends with category.
 * createFromParcel reads back that exact sequence. A null variants list and an empty one stay
 * distinct: null writes 0, while empty writes 1 followed by a count of 0.
 */
package com.prisario.kurashicom.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductPage(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName("html_url")
    val htmlUrl: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("variants")
    val variants: List<Variant>? = null,
    @Expose
    @SerializedName("category")
    val category: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Nullable values are preceded by a 0/1 int telling whether they follow
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(url)
        parcel.writeString(htmlUrl)
        parcel.writeString(name)
        if (variants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many Variant records follow; for example, two
            // variants write 1, 2, then both records.
            parcel.writeInt(variants.size)
            for (variant in variants) {
                variant.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPage> {
        override fun createFromParcel(parcel: Parcel): ProductPage {
            val type = parcel.readString()
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val url = parcel.readString()
            val htmlUrl = parcel.readString()
            val name = parcel.readString()
            var variants: ArrayList<Variant>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // Presized to the count; a count of 0 yields an empty list, not null.
                variants = ArrayList(size)
                repeat(size) {
                    // Variant.CREATOR must consume exactly what Variant.writeToParcel wrote, or
                    // category and every later read would be misaligned.
                    variants.add(Variant.CREATOR.createFromParcel(parcel))
                }
            }
            val category = parcel.readString()
            return ProductPage(type, id, url, htmlUrl, name, variants, category)
        }

        override fun newArray(size: Int): Array<ProductPage?> {
            return arrayOfNulls(size)
        }
    }
}
