/*
 * Carries a token string sent as fcm_token and a string map sent as abtest, serialized by Gson and
 * copied through an Android Parcel. The parcel holds the token, then a presence flag for the map,
 * its size and each key followed by its value. createFromParcel reads the same sequence.
 */
package com.prisario.kurashicom.data.remote.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class RegistrationTokenRequest(
    @Expose
    @SerializedName("fcm_token")
    var fcmToken: String? = null,
    @Expose
    @SerializedName("abtest")
    var abtest: HashMap<String, String>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<RegistrationTokenRequest> = object : Creator<RegistrationTokenRequest> {
            override fun createFromParcel(parcel: Parcel) = RegistrationTokenRequest(
                fcmToken = parcel.readString(),
                abtest = parcel.let {
                    if (it.readInt() == 0) {
                        null
                    } else {
                        // The stored size sets how many key and value pairs are read. A key
                        // repeated in the stream overwrites the earlier entry.
                        val size = parcel.readInt()
                        // Entries are stored as read, nulls included
                        @Suppress("UNCHECKED_CAST")
                        HashMap<String?, String?>(size).apply {
                            var i = size
                            while (i != 0) {
                                this.put(parcel.readString(), parcel.readString())
                                i--
                            }
                        } as HashMap<String, String>
                    }
                }
            )

            override fun newArray(size: Int): Array<RegistrationTokenRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(fcmToken)
            abtest.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    // For a map with two entries, the parcel receives 1, 2, then key, value, key,
                    // value. They come in the map's iteration order, which the reader does not
                    // depend on.
                    for (x in it.entries) {
                        writeString(x.key)
                        writeString(x.value)
                    }
                }
            }
        }
    }
}
