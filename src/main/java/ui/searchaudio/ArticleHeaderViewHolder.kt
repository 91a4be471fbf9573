/*
 * Binds the header row by casting the bound item to Article, showing its name as description text
 * and making the title visible.
 */
package ui.searchaudio

import com.prisario.kurashicom.data.models.Article
import app.databinding.InfoRowBinding
import app.product.viewholder.BaseArticleViewHolder

class ArticleHeaderViewHolder(
    binding: InfoRowBinding
) : BaseArticleViewHolder(binding) {

    override fun bindData(data: Any?) {
        bindArticle(data as Article)
    }

    fun bindArticle(article: Article) {
        descriptionText.set(article.name)
        titleVisible.set(true)
    }
}
