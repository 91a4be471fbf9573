/*
 * Treats a URL as video when the text after its last dot, lowercased, is in a fixed extension
 * list; with no dot the extension is empty and never matches.
 */
@file:JvmName("PopupKt")

package com.prisario.kurashicom.data.models

fun isVideoUrl(url: String): Boolean {
    val videoExtensions =
        listOf("mp4", "mkv", "webm", "avi", "mov", "flv", "wmv", "m4v", "m3u8", "ts")
    val extension = url.substringAfterLast('.', "").lowercase()
    return extension in videoExtensions
}
