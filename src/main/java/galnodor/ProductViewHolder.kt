/*
 * Binds a ProductsDisplay row into the switch layout by passing its total count and filter flag to
 * bindSwitch, and hands the listener from the constructor to the base holder.
 */
package galnodor

import app.listener.ProductActionListener
import app.product.viewholder.SwitchCompatHolder
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import app.databinding.SwitchItemBinding

class ProductViewHolder(
    binding: SwitchItemBinding,
    private val listener: ProductActionListener?,
) : SwitchCompatHolder(binding) {
    override fun productListener(): ProductActionListener? {
        return listener
    }

    override fun bindData(itemDisplay: Any?) {
        // Unchecked cast, so any item that is not a ProductsDisplay throws ClassCastException.
        bindItem(itemDisplay as ProductsDisplay)
    }

    fun bindItem(itemDisplay: ProductsDisplay) {
        // Nothing is bound unless both totalCount and isFilter are non-null.
        itemDisplay.totalCount?.let { totalCount ->
            itemDisplay.isFilter?.let { isFilter ->
                bindSwitch(totalCount, isFilter, true)
            }
        }
    }
}
