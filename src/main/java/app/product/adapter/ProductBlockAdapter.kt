/*
 * Adapts ProductsDisplay rows for a RecyclerView. getItemViewType reads each row's typeDisplay,
 * and getViewHolder turns that type into a header holder or a card-row holder; both holders get
 * the same listener. The diff callback from ArticleDiffCallback is what the base adapter uses to
 * compare items.
 */
package app.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.InfoRowBinding
import app.databinding.SimpleContainerBinding
import app.product.viewholder.InfoRowViewHolder
import app.product.viewholder.ProductsCollectionViewHolder
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import diff.ArticleDiffCallback
import listener.ArticleActionListener

/**
 * The rows of a product list: header rows (display types 10 and 11) and rows of two product
 * cards. showHeader is passed on to the card rows as their top-view flag.
 */
open class ProductBlockAdapter(
    protected val articleListener: ArticleActionListener?,
    protected val showHeader: Boolean,
) : BaseListAdapter(ArticleDiffCallback.productsDisplayCallback()) {

    /** Positions past the end report type 1, a row of cards. */
    override fun getItemViewType(position: Int): Int =
        if (data.size > position) (data[position] as ProductsDisplay).typeDisplay else 1

    /**
     * Every type other than 10 or 11 gets a card row, including the fallback 1 reported past the
     * end.
     */
    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder =
        when (viewType) {
            // Both header types share one holder, and bindHeader sets the look from each row's
            // header data.
            10, 11 -> InfoRowViewHolder(InfoRowBinding.inflate(inflater, parent, false), articleListener)
            else -> ProductsCollectionViewHolder(
                SimpleContainerBinding.inflate(inflater, parent, false),
                articleListener,
                showHeader
            )
        }
}
