/*
 * Wraps a list of ItemWidget notifications and a refreshAt string, which Gson reads and which pass
 * through an Android Parcel. The list is written as a presence flag, its size and each item's own
 * parcel form, followed by refreshAt. createFromParcel reads these back in that order.
 */
package com.prisario.kurashicom.data.models.widget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class WidgetResponse(
    @SerializedName("notifications")
    @Expose
    val notifications: List<ItemWidget>? = null,
    @Expose
    @SerializedName("refresh_at")
    val refreshAt: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<WidgetResponse> = object : Creator<WidgetResponse> {
            override fun createFromParcel(parcel: Parcel) = WidgetResponse(
                notifications = parcel.let {
                    if (it.readInt() == 0) {
                        null
                    } else {
                        // The stored size sets how many ItemWidget records are read. A written
                        // empty list (flag 1, size 0) comes back as an empty list, not null.
                        val size = parcel.readInt()
                        ArrayList<ItemWidget>(size).apply {
                            var i = size
                            while (i != 0) {
                                add(ItemWidget.CREATOR.createFromParcel(parcel))
                                i--
                            }
                        }
                    }
                },
                refreshAt = parcel.readString()
            )

            override fun newArray(size: Int): Array<WidgetResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            notifications.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    for (value in it) {
                        // Delegating keeps each item's layout matched to ItemWidget.CREATOR, which
                        // the reader uses.
                        value.writeToParcel(out, flags)
                    }
                }
            }
            writeString(refreshAt)
        }
    }
}
