/*
 * Holds one content block that Gson reads from JSON, mapping each snake_case key to a field, and
 * that can be passed between Android components as a Parcelable.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a key missing from the JSON stays null and callers must
 * null-check each field before use.
 */
@Parcelize
data class Block(
    @Expose
    @SerializedName("type")
    val type: String? = null,

    @Expose
    @SerializedName("image_aspect_ratio")
    val imageAspectRatio: Float? = null,

    @Expose
    @SerializedName("item_body_rows")
    val itemBodyRows: Int? = null,

    @Expose
    @SerializedName("collapsed")
    val collapsed: Collapsed? = null,

    @Expose
    @SerializedName("items")
    val items: MutableList<Item>? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null

) : Parcelable
