/*
 * Holds a base URL plus a map of named URL endings, filled from JSON through Gson's serialized
 * names and passed between Android components as a Parcelable. writeToParcel writes the base
 * string, the entry count, then each key followed by its value, and Creator.createFromParcel reads
 * them back in exactly that order, so the two methods must change together.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ProductUrl(
    @SerializedName("base_url")
    @Expose
    var baseUrl: String = "",
    @SerializedName("end_url")
    @Expose
    var endUrl: HashMap<String, String> = HashMap()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUrl)
        // The count goes first so the reader knows how many pairs follow; an empty map writes only
        // 0 and no strings.
        parcel.writeInt(endUrl.size)
        for ((k, v) in endUrl) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductUrl> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ProductUrl {
            val baseUrl = parcel.readString()!!
            val dataSize = parcel.readInt()
            val endUrl = HashMap<String?, String?>(dataSize)
            endUrl.let {
                for (i in 0 until dataSize) {
                    // Kotlin evaluates the index before the assigned value, so the key is read
                    // before its value, matching the write order.
                    it[parcel.readString()] = parcel.readString()
                }
            }
            return ProductUrl(baseUrl, endUrl as HashMap<String, String>)
        }

        override fun newArray(size: Int): Array<ProductUrl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductUrl> = Creator()
    }
}
