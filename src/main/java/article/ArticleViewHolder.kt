/*
 * Maps an Article onto the observable fields of the shared product card, putting article values
 * into the card's product slots.
 */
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
        // The cast is unconditional, so a non-Article item throws ClassCastException.
        bindArticle(data as Article)
    }

    fun bindArticle(itemDisplay: Article) {
        item = itemDisplay
        hasRating.set(false)
        // When isSponsored is null, the badge flag is cleared.
        hasBadge.set(itemDisplay.isSponsored ?: false)
        // The card's price slot shows the article's lastPublishedAt value.
        price.set(itemDisplay.lastPublishedAt)
        imageUrl.set(itemDisplay.imageUrl)
        ratio.set(2.142857f)
        descriptionText.set(itemDisplay.name)
        showTopView.set(false)

        val binding = this.binding as ProductGridBinding
        // Touch events on the included card are sent to this holder, which acts as the
        // OnTouchListener.
        binding.productCardInclude.root.setOnTouchListener(this)
    }
}
