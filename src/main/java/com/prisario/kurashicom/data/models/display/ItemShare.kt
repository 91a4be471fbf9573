/*
 * Plain in-memory holder that pairs a ResolveInfo with two strings and an icon Drawable, and is
 * never serialized.
 */
package com.prisario.kurashicom.data.models.display

import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable

data class ItemShare(
    var resInfo: ResolveInfo? = null,
    var pakage: String? = null,
    var applicationName: String? = null,
    var icon: Drawable? = null
)
