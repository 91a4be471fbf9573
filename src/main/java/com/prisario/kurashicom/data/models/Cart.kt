package com.prisario.kurashicom.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * count is stored apart from items; nothing here keeps them equal.
 */
@Parcelize
data class Cart(
    @a_2
    @c_2("count")
    val count: Int? = null,

    @a_2
    @c_2("items")
    val items: List<ItemCart>? = null,
) : Parcelable
