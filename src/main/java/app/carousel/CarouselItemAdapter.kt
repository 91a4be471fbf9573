/*
 * Stores the block-wide display settings for a carousel's cards; subclasses read them when they
 * build each holder.
 */
package app.carousel

import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import diff.ArticleDiffCallback
import listener.ArticleActionListener

/**
 * The items of one carousel block. The block's aspect ratio, card height and body rows are set
 * before its items, and each holder is built with the values set at that time.
 */
abstract class CarouselItemAdapter(protected val listener: ArticleActionListener?) :
    BaseListAdapter(ArticleDiffCallback.create()) {
    /**
     * All three stay null until set, and holders built then receive null; a value set later
     * reaches only holders created afterward, because each holder gets the value at construction.
     */
    protected var aspectRatio: Float? = null
    protected var maxHeight: Int? = null
    protected var bodyRows: Int? = null

    fun setImageAspectRatio(ratio: Float?) {
        aspectRatio = ratio
    }

    fun setMaxHeightItems(height: Int?) {
        maxHeight = height
    }

    fun setItemBodyRows(rows: Int?) {
        bodyRows = rows
    }
}
