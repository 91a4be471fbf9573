/*
 * Picks between two row layouts for ProductsDisplay data: a switch row for a leading item of
 * display type 0, and a collection screen for every other position. getItemViewType chooses the
 * type and getViewHolder builds the matching holder. toggleBookmark flips one product's bookmark
 * flag in place and asks for that row to be redrawn.
 */
package galnodor

import android.view.LayoutInflater
import android.view.ViewGroup
import app.listener.ProductActionListener
import app.product.adapter.ProductBlockAdapter
import app.product.viewholder.ProductsCollectionViewHolder
import app.databinding.ScreenBinding
import app.databinding.SwitchItemBinding
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener

class ProductsAdapter(
    articleListener: ArticleActionListener?,
    private val listener: ProductActionListener?,
    showHeader: Boolean,
) : ProductBlockAdapter(articleListener, showHeader) {
    override fun getItemViewType(position: Int): Int {
        // A leading item of display type 0 is shown with the switch layout (view type 0)
        return if (position == 0 && data.size > 0 && (data[0] as ProductsDisplay).typeDisplay == 0) {
            0
        } else {
            1
        }
    }

    /**
     * View type 0 gets a ProductViewHolder with the product listener. Any other value gets a
     * ProductsCollectionViewHolder with the article listener and header flag.
     */
    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder {
        return if (viewType == 0) {
            val binding = SwitchItemBinding.inflate(inflater, parent, false)
            ProductViewHolder(binding, listener)
        } else {
            val binding = ScreenBinding.inflate(inflater, parent, false)
            ProductsCollectionViewHolder(binding, articleListener, showHeader)
        }
    }

    fun toggleBookmark(position: Int, isProductFirst: Boolean?) {
        // Positions at or past data.size are ignored, and no redraw is requested for them.
        if (data.size > position) {
            val row = data[position] as ProductsDisplay
            // A null isProductFirst is handled like false, so the second product is toggled.
            if (isProductFirst == true) {
                // A null bookmark flag counts as false, so the first toggle sets it to true.
                row.productsFirst?.let { productFirst ->
                    productFirst.isBookmarked = !(productFirst.isBookmarked ?: false)
                }
            } else {
                row.productsSecond?.let { secondProduct ->
                    secondProduct.isBookmarked = !(secondProduct.isBookmarked ?: false)
                }
            }
            // The row is redrawn even when the chosen product was null and nothing changed.
            notifyItemChanged(position)
        }
    }
}
