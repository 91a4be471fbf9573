/*
 * Binds one article row into observable fields for its layout and forwards taps on the bound item
 * to an optional listener.
 */
package ui.searchaudio

import androidx.databinding.ObservableField
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import app.databinding.EmptyLayoutBinding
import listener.ArticleActionListener

class ArticleViewHolder(
    binding: EmptyLayoutBinding,
    private val listener: ArticleActionListener?,
    private val ratio: Float
) : BaseViewHolder(binding) {
    val imageUrl = ObservableField<String>()
    val scale = ObservableField<Float>()
    val name = ObservableField<String>()

    fun bindArticle(article: Article) {
        imageUrl.set(article.imageUrl)
        // Every row gets the same ratio from the constructor rather than a value taken from the
        // article.
        scale.set(ratio)
        name.set(article.name)
    }

    override fun bindData(data: Any?) {
        bindArticle(data as Article)
    }

    fun notifyItemClicked() {
        // When itemDisplay is null or not an Article, the tap is ignored and the listener is not
        // called.
        val article = itemDisplay as Article? ?: return
        listener?.onArticleClick(article)
    }
}
