package article

import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.databinding.ItemIssueCardBinding
import listeners.ArticleActionListener

class ArticleViewHolder(
    binding: ItemIssueCardBinding,
    listener: ArticleActionListener?
) : ObservableViewHolder(binding, listener) {

    override fun bindData(data: Any?) {
        // Unchecked cast: a null or non-Article item throws here.
        bindArticle(data as Article)
    }

    fun bindArticle(itemDisplay: Article) {
        item = itemDisplay
        ratingVisible.g(false)
        // When isSponsored is null, originalPriceVisible keeps the value from the holder's
        // previous binding.
        itemDisplay.isSponsored?.let {
            originalPriceVisible.g(it)
        }
        priceText.g(itemDisplay.lastPublishedAt)
        badgeVisible.g(itemDisplay.imageUrl)
        titleText.g(2.142857f)
        descriptionText.g(itemDisplay.name)
        showTopView.g(false)

        val binding = this.binding as ItemIssueCardBinding
        binding.productCardInclude.v().setOnTouchListener(this)
    }
}
