/*
 * Carries a search result count and a nullable list of ItemBookmarkAll items. The Parcel layout is
 * the count, then a presence flag, then, when the list exists, its size and each item written by
 * that item's own writeToParcel.
 */
package com.prisario.kurashicom.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable
import com.prisario.kurashicom.data.models.ItemBookmarkAll

data class SearchAllResponse(
    @Expose
    @SerializedName("total_count")
    var totalCount: Int = 0,

    @Expose
    @SerializedName("items")
    var items: List<ItemBookmarkAll>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(totalCount)
        items?.let { list ->
            writeInt(1)
            writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        } ?: kotlin.run {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<SearchAllResponse> {
        override fun createFromParcel(parcel: Parcel): SearchAllResponse =
            SearchAllResponse().apply {
                totalCount = parcel.readInt()
                items = if (parcel.readInt() == 0) null else mutableListOf<ItemBookmarkAll>().apply {
                    // The range end is read once before the loop starts, so a size of 2 reads
                    // exactly two items, and an empty list comes back empty, not null.
                    for (i in 0 until parcel.readInt()) add(ItemBookmarkAll.CREATOR.createFromParcel(parcel))
                }
            }

        override fun newArray(size: Int): Array<SearchAllResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchAllResponse> = Creator()
    }
}
