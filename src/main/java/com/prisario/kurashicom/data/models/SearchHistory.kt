/*
 * Wraps a list of past search strings for Gson and Parcelable transport, writing the whole list
 * with writeStringList and rebuilding it as an ArrayList with createStringArrayList.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class SearchHistory(
    @SerializedName("histories")
    @Expose
    var histories: MutableList<String>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a null marker, so it comes back as null rather than empty.
        parcel.writeStringList(histories)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SearchHistory> {
        override fun createFromParcel(parcel: Parcel) = SearchHistory(parcel.createStringArrayList())

        override fun newArray(size: Int) = arrayOfNulls<SearchHistory?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHistory> = Creator()
    }
}
