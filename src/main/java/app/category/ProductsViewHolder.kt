/*
 * Binds a ProductsDisplay row by copying its first product's fields into the LiveData fields
 * inherited from LiveDataViewHolder, then setting the row background.
 */
package app.category

import androidx.core.content.ContextCompat
import app.databinding.ItemDetailBindingBase
import app.product.viewholder.LiveDataViewHolder
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import listener.ArticleActionListener
import res.BindingColorIds
import res.ColorRes

class ProductsViewHolder(binding: ItemDetailBindingBase, listener: ArticleActionListener?) :
    LiveDataViewHolder(binding, listener) {
    override fun bindData(item: Any?) {
        // The item must be a non-null ProductsDisplay, or the cast throws.
        bindProducts(item as ProductsDisplay)
    }

    fun bindProducts(itemDisplay: ProductsDisplay) {
        // Without a first product, none of the LiveData values change, so the holder keeps the
        // values of its last bind.
        itemDisplay.productsFirst?.let { productsFirst ->
            countLive.value =
                ContextCompat.getDrawable(binding.root.context, BindingColorIds.productsIcon)
            titleLive.value = productsFirst.name
            searchQuery.value = itemDisplay.icon
            errorLive.value = productsFirst.isShowBottomView
            emptyLive.value = true
            // True only when the name equals this fixed label and an icon is present.
            loadingLive.value =
                (productsFirst.name == "すべての商品" && itemDisplay.icon != null)
            selectedItem = productsFirst
        }
        // The background is set even when there is no first product.
        binding.root.background =
            ContextCompat.getDrawable(binding.root.context, ColorRes.productsBackground)
    }
}
