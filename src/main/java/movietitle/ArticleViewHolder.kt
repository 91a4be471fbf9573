/*
 * Binds an Article to a ratio-image row by setting the observable image URL and ratio fields, and
 * registers itself as the row's touch listener.
 */
package movietitle

import com.prisario.kurashicom.data.models.Article
import app.databinding.RatioImageBindingBase
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder

class ArticleViewHolder(
    binding: RatioImageBindingBase,
    listener: ArticleActionListener?,
    private val aspectRatio: Float,
) : ObservableViewHolder(
    binding, listener
) {
    override fun bindData(data: Any?) {
        // Any item that is not an Article, including null, makes this cast throw.
        bindArticle(data as Article)
    }

    fun bindArticle(itemDisplay: Article) {
        item = itemDisplay
        imageUrl.set((item as Article?)?.imageUrl)
        ratio.set(aspectRatio)
        binding.root.setOnTouchListener(this)
    }

    // The layout reads the ratio and sends the tap under these names.
    fun onImageClick() = addFavoriteClick()
}
