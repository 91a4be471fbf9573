package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields default to null; createdAt is kept as an unparsed string.
 */
@Parcelize
data class Bookmark(
    @a_2
    @c_2("resource_type")
    val resourceType: String? = null,

    @a_2
    @c_2("resource_id")
    val resourceId: Int? = null,

    @a_2
    @c_2("url")
    val url: String? = null,

    @a_2
    @c_2("created_at")
    val createdAt: String? = null,

    ) : Parcelable
