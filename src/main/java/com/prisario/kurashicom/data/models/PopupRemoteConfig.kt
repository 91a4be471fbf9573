/*
 * Gson model of a popup entry from remote config, with every field nullable;
 * Popup.fromPopupRemoteConfig copies its id, body, imageUrl and link.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PopupRemoteConfig(
    @Expose
    @SerializedName("id")
    val id: Int?,
    @Expose
    @SerializedName("body")
    val body: String?,
    @Expose
    @SerializedName("image_url")
    val imageUrl: String?,
    @Expose
    @SerializedName("link")
    val link: LinkHeader?,
)
