/*
 * Integer codes naming kinds of article entries, eight values from 0 to 7.
 */
package com.prisario.kurashicom.data.models

import androidx.annotation.IntDef

/**
 * Lint flags Int values marked with this annotation that are not among the constants listed here.
 */
@IntDef(ArticleType.TITLE, ArticleType.ARTICLE, ArticleType.AUDIO, ArticleType.AUDIO_TITLE)
annotation class ArticleType {
    companion object {
        const val TITLE = 0
        const val ARTICLE = 1
        const val AUDIO = 2
        const val AUDIO_TITLE = 3
        const val MOVIE = 4
        const val MOVIE_TITLE = 5
        const val FEATURE = 6
        const val MOVIE_TITLE_WITH_LINK = 7
    }
}
