/*
 * Builds every card as a CarouselHolder over a freshly inflated ScreenWithHeaderBinding, passing
 * aspect ratio, maxHeight and body rows.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ScreenWithHeaderBinding
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener

/**
 * Cards of the image carousels, all as tall as the tallest one.
 */
class ItemCardListAdapter(listener: ArticleActionListener?) : CarouselItemAdapter(listener) {
    /**
     * viewType is ignored, so all cards share one layout, and the view is inflated unattached for
     * the RecyclerView to add.
     */
    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder = CarouselHolder(
        ScreenWithHeaderBinding.inflate(inflater, parent, false),
        listener,
        aspectRatio,
        maxHeight,
        bodyRows
    )
}
