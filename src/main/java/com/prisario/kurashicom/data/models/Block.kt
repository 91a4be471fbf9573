package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so callers must null-check each one, including items and
 * collapsed.
 */
@Parcelize
data class Block(
    @a_2
    @c_2("type")
    val type: String? = null,

    @a_2
    @c_2("image_aspect_ratio")
    val imageAspectRatio: Float? = null,

    @a_2
    @c_2("item_body_rows")
    val itemBodyRows: Int? = null,

    @a_2
    @c_2("collapsed")
    val collapsed: Collapsed? = null,

    @a_2
    @c_2("items")
    val items: MutableList<Item>? = null,

    @a_2
    @c_2("message")
    val message: String? = null

) : Parcelable
