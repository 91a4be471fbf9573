/*
 * Builds every card as a PlayerCarouselHolder over a freshly inflated ContainerBinding2, whatever
 * the view type; it passes aspect ratio and body rows, but not maxHeight.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ContainerBinding2
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener

/**
 * Cards of the short-video carousel, each with its own player.
 */
class CarouselItemAdapterFactory(listener: ArticleActionListener?) : CarouselItemAdapter(listener) {
    /**
     * The binding is inflated unattached because the RecyclerView adds the item view itself.
     */
    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder = PlayerCarouselHolder(
        ContainerBinding2.inflate(inflater, parent, false),
        listener,
        aspectRatio,
        bodyRows
    )
}
