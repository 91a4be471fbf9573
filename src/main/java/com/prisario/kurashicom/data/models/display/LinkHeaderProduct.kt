/*
 * Describes a product section header (title, label, ref, top and bottom decoration flags, a
 * background int, an item type, a section name and a top-view flag) and round-trips it through an
 * Android Parcel. ProductsDisplay writes and reads this object inline within its own parcel, so
 * the nine-value order shared by writeToParcel and createFromParcel acts as a fixed layout.
 */
package com.prisario.kurashicom.data.models.display

import android.os.Parcel
import android.os.Parcelable

data class LinkHeaderProduct(
    var title: String? = null,
    var label: String? = null,
    val ref: String? = null,

    var isDecorationBottom: Boolean = false,

    var isDecorationTop: Boolean = false,

    var backGround: Int = 0,

    var itemType: String? = "see_all",

    var sectionName: String? = null,

    var isShowTopView: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(label)
        parcel.writeString(ref)
        // Each boolean is stored as a 1 or 0 int, and the reader turns any nonzero value into
        // true.
        parcel.writeInt(if (isDecorationBottom) 1 else 0)
        parcel.writeInt(if (isDecorationTop) 1 else 0)
        parcel.writeInt(backGround)
        parcel.writeString(itemType)
        parcel.writeString(sectionName)
        parcel.writeInt(if (isShowTopView) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkHeaderProduct> {
        override fun createFromParcel(parcel: Parcel): LinkHeaderProduct {
            // Arguments are read positionally and must mirror writeToParcel. An itemType written
            // as null comes back null, not "see_all", because the default applies only when the
            // argument is omitted.
            return LinkHeaderProduct(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LinkHeaderProduct?> {
            return arrayOfNulls(size)
        }
    }
}
