/*
 * Holds a popup's server fields along with display-only state, and moves the server fields through
 * a Parcel. writeToParcel writes id and link behind a 0/1 presence flag and writes the strings
 * directly. CREATOR.createFromParcel reads them back in the same sequence, so the two must be
 * changed together. action, isImage and callbacks are never written, so a popup read from a Parcel
 * gets their defaults. fromPopupRemoteConfig builds a fresh Popup from a remote-config entry and
 * sets isImage using isVideoUrl.
 */
package com.prisario.kurashicom.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.Action

data class Popup(
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("campaign_id")
    var campaignID: String? = null,
    @Expose
    @SerializedName("image_url")
    var image_url: String? = null,
    @Expose
    @SerializedName("body")
    var body: String? = null,
    @Expose
    @SerializedName("link")
    var link: LinkHeader? = null,
    @Expose
    @SerializedName("url_param")
    var url_param: String? = null,
    var uuidQuery: String? = null,
) : Parcelable {
    var action: Action? = null
    var isImage: Boolean = true
    var callbacks: FirebaseInAppMessagingDisplayCallbacks? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 int telling whether they follow
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(campaignID)
        parcel.writeString(image_url)
        parcel.writeString(body)
        val link = this.link
        if (link == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        }
        parcel.writeString(url_param)
        parcel.writeString(uuidQuery)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses none of this instance's own fields and returns a new object; campaignID, url_param and
     * uuidQuery stay null.
     */
    fun fromPopupRemoteConfig(popupRemoteConfig: PopupRemoteConfig): Popup {
        val popup = Popup(
            id = popupRemoteConfig.id,
            image_url = popupRemoteConfig.imageUrl,
            body = popupRemoteConfig.body,
            link = popupRemoteConfig.link
        )
        // Example: "banner.png" gives true, "clip.MP4" gives false, and a null or empty imageUrl
        // gives false.
        popup.isImage =
            !(popupRemoteConfig.imageUrl.isNullOrEmpty() || isVideoUrl(popupRemoteConfig.imageUrl))
        return popup
    }

    companion object CREATOR : Parcelable.Creator<Popup> {
        /**
         * Kotlin evaluates arguments left to right, so each read consumes the value at the same
         * position writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel): Popup = Popup(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) LinkHeader.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Popup?> = arrayOfNulls(size)
    }
}
