package article

import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import app.databinding.ProductGridBinding
import listener.ArticleActionListener

class ArticleViewHolder(
    binding: ProductGridBinding,
    listener: ArticleActionListener?
) : ObservableViewHolder(binding, listener) {

    override fun bindData(data: Any?) {
        // Unchecked cast: a null or non-Article item throws here.
        bindArticle(data as Article)
    }

    fun bindArticle(itemDisplay: Article) {
        setItem(itemDisplay)
        getHasRating().set(false)
        // When isSponsored is null, the badge flag keeps the value from the holder's
        // previous binding.
        itemDisplay.isSponsored?.let {
            getHasBadge().set(it)
        }
        getPrice().set(itemDisplay.lastPublishedAt)
        getImageUrl().set(itemDisplay.imageUrl)
        getRatio().set(2.142857f)
        getDescriptionText().set(itemDisplay.name)
        getShowTopView().set(false)

        val binding = this.binding as ProductGridBinding
        binding.productCardInclude.root.setOnTouchListener(this)
    }
}
