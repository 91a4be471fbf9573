/*
 * Holds an article header's title, label, issues URL and a line-visibility flag, and flattens them
 * into an Android Parcel so the header can be passed in a Bundle or Intent.
 */
package com.prisario.kurashicom.data.models.display

import android.os.Parcel
import android.os.Parcelable

data class LinkHeaderArticle(
    var title: String? = null,

    val label: String? = null,

    val issuesUrl: String? = null,

    var isVisibleLine: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(label)
        parcel.writeString(issuesUrl)
        // The flag is stored as an int: 1 for true and 0 for false.
        parcel.writeInt(if (isVisibleLine) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkHeaderArticle> {
        override fun createFromParcel(parcel: Parcel): LinkHeaderArticle {
            // Reads must follow write order (title, label, issuesUrl, then the flag int), and any
            // nonzero int becomes true; swapping two string reads would silently exchange those
            // fields.
            return LinkHeaderArticle(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LinkHeaderArticle?> {
            return arrayOfNulls(size)
        }
    }
}
