/*
 * Shows an Article's name and description in a text pair row through the observable fields of its
 * base holder.
 */
package app.ui.audiodetail

import app.databinding.TextPairBinding
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article

class ArticleViewHolder(binding: TextPairBinding, listener: ArticleActionListener?) : ObservableViewHolder(binding, listener) {
    /**
     * Items must be Articles; any other value fails the cast.
     */
    override fun bindData(data: Any?) {
        bindArticle(data as Article)
    }

    fun bindArticle(itemDisplay: Article) {
        nameText.set(itemDisplay.name)
        descriptionText.set(itemDisplay.description)
    }
}
