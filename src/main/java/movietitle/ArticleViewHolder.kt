package movietitle

import com.prisario.kurashicom.data.models.Article
import databinding.ItemMovieListTitleBinding
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder

class ArticleViewHolder(
    binding: ItemMovieListTitleBinding,
    listener: ArticleActionListener?,
    private val aspectRatio: Float,
) : ObservableViewHolder<ItemMovieListTitleBinding, Article>(
    binding, listener
) {
    /**
     * Fails when data is null or not an Article.
     */
    override fun bindData(data: Any?) {
        bindArticle(data as Article)
    }

    /**
     * The touch listener is set again on every bind, so a recycled holder reacts for its current
     * row.
     */
    fun bindArticle(itemDisplay: Article) {
        setItem(itemDisplay)
        badgeVisible.set(item?.imageUrl)
        // aspectRatio is the fixed value the adapter supplies for every row.
        badgeText.set(aspectRatio)
        (binding as ItemMovieListTitleBinding).itemLayout.setOnTouchListener(this)
    }
}
