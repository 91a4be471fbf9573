/*
 * Maps each ProductsDisplay item to a view type and inflates a matching view holder, handing every
 * holder the same ArticleActionListener. Item changes are diffed with ArticleDiffCallback's
 * products-display callback.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.InfoRowBinding
import app.databinding.ItemDetailBindingBase
import app.databinding.SimpleContainerBinding
import app.product.viewholder.InfoRowViewHolder
import app.product.viewholder.ProductsCollectionViewHolder
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener
import diff.ArticleDiffCallback

class ProductsAdapter(private val listener: ArticleActionListener?) :
    BaseListAdapter(ArticleDiffCallback.productsDisplayCallback()) {
    override fun getItemViewType(position: Int): Int {
        // Every item is cast to ProductsDisplay, so the data must hold only that type. Positions
        // past the end return 1, which falls to the collection holder.
        return if (data.size > position) {
            (data[position] as ProductsDisplay).typeDisplay
        } else {
            1
        }
    }

    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        // Types 10 and 11 build the same InfoRowViewHolder. Any type other than 2, 10 or 11 gets a
        // ProductsCollectionViewHolder, built with false as its last argument.
        return when (viewType) {
            2 -> {
                ProductsViewHolder(
                    ItemDetailBindingBase.inflate(inflater, parent, false), listener
                )
            }
            10 -> {
                InfoRowViewHolder(
                    InfoRowBinding.inflate(inflater, parent, false), listener
                )
            }
            11 -> {
                InfoRowViewHolder(
                    InfoRowBinding.inflate(inflater, parent, false), listener
                )
            }
            else -> {
                ProductsCollectionViewHolder(
                    SimpleContainerBinding.inflate(inflater, parent, false),
                    listener,
                    false
                )
            }
        }
    }
}
