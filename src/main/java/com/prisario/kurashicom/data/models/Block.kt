package com.prisario.kurashicom.data.models

import aa.a_2
import aa.c_2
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
    val items: List<Item>? = null,

    @a_2
    @c_2("message")
    val message: String? = null

) : Parcelable
