/*
 * Holds one notification entry that Gson fills from the JSON keys in the annotations and that
 * copies itself through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * fields in the same order: first a presence flag and value for id, then ref, title, imageUrl and
 * sendAt as strings. timeUpdate turns sendAt into epoch seconds.
 */
package com.prisario.kurashicom.data.models.widget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.text.SimpleDateFormat
import java.util.Locale

data class ItemWidget(
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("ref")
    @Expose
    var ref: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null,
    @SerializedName("send_at")
    @Expose
    var sendAt: String? = null
) : Parcelable {
    /**
     * Neither accessor uses a backing field, so Gson, equals and the parcel ignore this property,
     * and the setter discards any value. It returns 0 when sendAt is null, and an unparseable
     * sendAt makes parse throw ParseException.
     */
    var timeUpdate: Long
        get() = sendAt?.let {
            // The pattern's Z expects an offset such as +0900. The parsed milliseconds are divided
            // by 1000 with truncation, so 1,500 ms gives 1.
            val dateFormat =
                SimpleDateFormat(FORMAT_DATE_TIME_SERVER, Locale.getDefault())
            (dateFormat.parse(it)?.time ?: 0).div(MULTIPLIER_TIME)
        } ?: DEFAULT_TIME
        set(value) {}


    companion object {
        private const val DEFAULT_TIME = 0L
        private const val FORMAT_DATE_TIME_SERVER = "yyyy-MM-dd'T'HH:mm:ssZ"
        private const val MULTIPLIER_TIME = 1000L

        @JvmField
        val CREATOR: Creator<ItemWidget> = object : Creator<ItemWidget> {
            override fun createFromParcel(parcel: Parcel) = ItemWidget(
                id = parcel.let {
                    if (it.readInt() == 0) null else it.readInt()
                },
                ref = parcel.readString(),
                title = parcel.readString(),
                imageUrl = parcel.readString(),
                sendAt = parcel.readString()
            )

            override fun newArray(size: Int): Array<ItemWidget?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // A null id writes only 0. Otherwise 1 is written, then the value, which the reader
            // reads only after seeing 1.
            id.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }
            }

            writeString(ref)
            writeString(title)
            writeString(imageUrl)
            writeString(sendAt)
        }
    }
}
