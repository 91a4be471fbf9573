/*
 * Reports whether the device is logged in after registration, read by Gson from is_logged_in and
 * defaulting to false. In a Parcel it takes one int, 1 for true and 0 for false.
 */
package com.prisario.kurashicom.data.remote.response

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable

data class RegisterDeviceResponse(
    @Expose
    @SerializedName("is_logged_in")
    var isLoggedIn: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (isLoggedIn) 1 else 0)
    }

    class Creator : Parcelable.Creator<RegisterDeviceResponse> {
        override fun createFromParcel(parcel: Parcel): RegisterDeviceResponse =
            RegisterDeviceResponse( parcel.readInt() != 0)

        override fun newArray(size: Int): Array<RegisterDeviceResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterDeviceResponse> = Creator()
    }
}
