package app.featuredetail

import app.listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.databinding.RatioImageBinding

class ArticleViewHolder(
    binding: RatioImageBinding,
    listener: ArticleActionListener<Article>?
) : ObservableViewHolder<Article>(binding, listener) {
    /**
     * Every observable is overwritten on each bind, so a recycled holder never shows values from
     * an earlier article.
     */
    override fun bindData(itemDisplay: Article) {
        hideBadge.set(itemDisplay.imageUrl)
        isCircleImage.set(itemDisplay.name)
        hideRadius.set(itemDisplay.description)
        // Aspect ratio of the article image
        ratioTitle.set(2.142857F)
    }

}
