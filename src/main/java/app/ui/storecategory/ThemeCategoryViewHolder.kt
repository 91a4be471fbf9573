/*
 * Binds a theme category row through LiveData fields inherited from LiveDataViewHolder. countLive
 * holds the icon, titleLive the name and searchQuery the icon URL. errorLive and emptyLive hold
 * the bottom and line view flags.
 */
package app.ui.storecategory

import androidx.core.content.ContextCompat
import com.prisario.kurashicom.R
import app.databinding.AbstractItemSectionBinding
import listener.ArticleActionListener
import app.product.viewholder.LiveDataViewHolder
import com.prisario.kurashicom.data.models.Category

class ThemeCategoryViewHolder(
    binding: AbstractItemSectionBinding,
    listener: ArticleActionListener
) : LiveDataViewHolder(binding, listener) {

    override fun bindData(item: Any?) {
        bindThemeItem(item as Category)
    }

    fun bindThemeItem(itemDisplay: Category) {
        countLive.value =
            ContextCompat.getDrawable(binding.root.context, R.drawable.category_item_icon)
        // A null name or icon URL becomes an empty string.
        titleLive.value = itemDisplay.name ?: ""
        searchQuery.value = itemDisplay.iconUrl ?: ""
        errorLive.value = itemDisplay.isShowBottomView
        emptyLive.value = itemDisplay.isShowLineView
        selectedItem = itemDisplay
        // Set on every bind, so a recycled row always shows the category background.
        binding.root.background =
            ContextCompat.getDrawable(binding.root.context, R.color.category_item_background)
        binding.root.setOnTouchListener(this)
    }
}
