/*
 * One saved bookmark read from JSON by Gson, giving the bookmarked resource's kind, id, URL and
 * creation time, parcelable between Android components.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * createdAt is kept as the raw JSON string and is never parsed into a date here.
 */
@Parcelize
data class Bookmark(
    @Expose
    @SerializedName("resource_type")
    val resourceType: String? = null,

    @Expose
    @SerializedName("resource_id")
    val resourceId: Int? = null,

    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("created_at")
    val createdAt: String? = null,

    ) : Parcelable
