/*
 * A shopping cart read from JSON by Gson, holding an item count and a list of ItemCart entries,
 * parcelable between components.
 */
package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * count is taken from JSON as sent and is not derived from items.
 */
@Parcelize
data class Cart(
    @Expose
    @SerializedName("count")
    val count: Int? = null,

    @Expose
    @SerializedName("items")
    val items: List<ItemCart>? = null,
) : Parcelable
