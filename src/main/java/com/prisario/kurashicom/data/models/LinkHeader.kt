/*
 * Holds a labelled link with a ref, a color and a uuid key, all filled by Gson, and parcels all
 * four values as nullable strings.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class LinkHeader(
    @Expose
    @SerializedName("label")
    val label: String? = null,
    @Expose
    @SerializedName("ref")
    val ref: String? = null,
    @Expose
    @SerializedName("color")
    var color: String? = null,
    @Expose
    @SerializedName("uuid_query_string_key")
    var uuid: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The fields go out in the order label, ref, color, uuid, which is the order the Parcel
     * constructor reads them. writeString accepts null, so no presence flags are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(ref)
        parcel.writeString(color)
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkHeader> {

            override fun createFromParcel(parcel: Parcel): LinkHeader {
                return LinkHeader(parcel)
            }

            override fun newArray(size: Int): Array<LinkHeader?> {
                return arrayOfNulls(size)
            }
        }
    }
}
