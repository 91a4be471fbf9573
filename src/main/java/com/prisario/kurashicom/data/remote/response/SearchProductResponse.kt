/*
 * Holds one page of product search results, the total count and an optional item list named by the
 * Gson annotations, and carries it through an Android Parcel. The writer and the Creator share one
 * layout that both must follow: the count, a presence flag, then the size and each Product.
 */
package com.prisario.kurashicom.data.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.prisario.kurashicom.data.models.Product

data class SearchProductResponse(
    @Expose
    @SerializedName("total_count")
    var totalCount: Int = 0,

    @Expose
    @SerializedName("items")
    var items: List<Product>? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(totalCount)

        // A leading flag tells whether the list is present
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The reader loops this many times, so a size that does not match the records written
            // would misread every later field.
            out.writeInt(items!!.size)
            items!!.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SearchProductResponse> {
        override fun createFromParcel(parcel: Parcel): SearchProductResponse {
            val totalCount = parcel.readInt()
            // Anything written after an empty list is still the size 0, so this branch returns an
            // empty list with no products read.
            val items = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<Product>().apply {
                    repeat(size) {
                        add(Product.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return SearchProductResponse(totalCount, items)
        }

        override fun newArray(size: Int): Array<SearchProductResponse?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds the Creator through this static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchProductResponse> = Creator()
    }
}
