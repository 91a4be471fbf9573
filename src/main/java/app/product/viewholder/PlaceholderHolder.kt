/*
 * Binds the optional header of a BlockDisplay home block through bindHeader; a block without one
 * binds nothing.
 */
package app.product.viewholder

import app.databinding.InfoRowBinding
import com.prisario.kurashicom.data.models.display.BlockDisplay
import listener.ArticleActionListener

/**
 * The section header row of the home blocks (types 7 and 8), with its "see all" link.
 */
class PlaceholderHolder(
    binding: InfoRowBinding,
    private val messageHandler: ArticleActionListener?,
) : BaseArticleViewHolder(binding, messageHandler) {
    /**
     * The cast throws for a null item or for anything that is not a BlockDisplay.
     */
    override fun bindData(item: Any?) {
        (item as BlockDisplay).linkHeaderProduct?.let { bindHeader(it) }
    }

    /**
     * Returns the listener passed to the constructor, which is the same one the base class holds.
     */
    override fun provideListener(): ArticleActionListener? = messageHandler
}
