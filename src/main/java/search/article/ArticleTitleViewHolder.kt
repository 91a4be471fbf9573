/*
 * Binds an Article's name as a title row with the language and switch flags both off; an article
 * with a null name binds nothing.
 */
package search.article

import app.databinding.SwitchItemBinding
import app.product.viewholder.SwitchCompatHolder
import com.prisario.kurashicom.data.models.Article

class ArticleTitleViewHolder(binding: SwitchItemBinding) : SwitchCompatHolder(binding) {
    override fun bindData(itemDisplay: Any?) {
        bindArticle(itemDisplay as Article)
    }

    fun bindArticle(item: Article) {
        item.name?.let {
            bindTitle(title = it, isCurrentLanguage = false, isSwitchChecked = false)
        }
    }
}
