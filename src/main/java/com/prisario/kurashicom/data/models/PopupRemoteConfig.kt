package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are nullable. Popup.fromPopupRemoteConfig copies them and derives isImage from
 * imageUrl.
 */
data class PopupRemoteConfig(
    @a_2
    @c_2("id")
    val id: Int?,
    @a_2
    @c_2("body")
    val body: String?,
    @a_2
    @c_2("image_url")
    val imageUrl: String?,
    @a_2
    @c_2("link")
    val link: LinkHeader?,
)
