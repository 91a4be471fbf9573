/*
 * Binds the optional header of a ProductsDisplay row into the shared header fields; a row without
 * one binds nothing.
 */
package app.product.viewholder

import app.databinding.InfoRowBinding
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import listener.ArticleActionListener

/**
 * A header row of a product list, such as the series header of a category.
 */
class InfoRowViewHolder(
    binding: InfoRowBinding,
    private val listener: ArticleActionListener?,
) : BaseArticleViewHolder(binding, listener) {
    /**
     * The cast throws for a null item or for anything that is not a ProductsDisplay.
     */
    override fun bindData(item: Any?) {
        (item as ProductsDisplay).linkHeaderProduct?.let { bindHeader(it) }
    }

    /**
     * Returns the listener passed to the constructor, which is the same one the base class holds.
     */
    override fun provideListener(): ArticleActionListener? = listener
}
