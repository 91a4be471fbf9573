/*
 * Shows one bookmark-all item as a switch-item row by passing its name to bindTitle with both
 * flags false; a null name leaves the title unbound.
 */
package ui.search.all

import app.databinding.SwitchItemBinding
import app.product.viewholder.SwitchCompatHolder
import com.prisario.kurashicom.data.models.ItemBookmarkAll

class ArticleItemHolder(
    binding: SwitchItemBinding
): SwitchCompatHolder(binding) {

    override fun bindData(item: Any?) {
        val item = item as ItemBookmarkAll
        bindArticle(item)
    }

    fun bindArticle(item: ItemBookmarkAll) {
        item.name?.let { bindTitle(it, false, false) }
    }
}
