/*
 * Describes a screen reference from the server: a ref string, two nullable flags and a web view
 * URL. Parcelling writes the fields in declaration order and encodes each nullable Boolean as a
 * presence int followed by 1 or 0. Creator reads them back in that same order.
 */
package com.prisario.kurashicom.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable

data class MobileAppScreenResponse(
    @Expose
    @SerializedName("ref")
    val ref: String? = null,
    @Expose
    @SerializedName("is_same_screen")
    val isSameScreen: Boolean? = null,
    @Expose
    @SerializedName("web_view_url")
    val url: String? = null,
    @Expose
    @SerializedName("is_preferred_for_web_view")
    val isPreferredWebView: Boolean? = false,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(ref)
        // false writes 1 then 0, true writes 1 then 1, and null writes a single 0.
        isSameScreen?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            writeInt(0)
        }
        writeString(url)
        // An explicitly passed null survives the round trip as null, even though the constructor
        // default is false.
        isPreferredWebView?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<MobileAppScreenResponse> {
        override fun createFromParcel(parcel: Parcel): MobileAppScreenResponse =
            MobileAppScreenResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<MobileAppScreenResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileAppScreenResponse> = Creator()
    }
}
