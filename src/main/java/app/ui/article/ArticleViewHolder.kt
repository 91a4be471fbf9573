package app.ui.article

import app.display.DateUtils
import app.listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.databinding.ItemArticleListBinding

class ArticleViewHolder(
    binding: ItemArticleListBinding,
    listener: ArticleActionListener?
) : ObservableViewHolder(binding, listener) {

    override fun bindData(data: Any?) {
        bindArticle(data as Article)
    }

    fun bindArticle(itemDisplay: Article) {
        item = itemDisplay

        descriptionText.set(itemDisplay.name)
        // The holder's observables are reused here: priceText shows the publish date and
        // descriptionText the article name.
        ratingObservable.set(3)
        priceText.set(DateUtils.formatIsoDate(itemDisplay.publishedAt))

        badgeVisible.set(itemDisplay.imageUrl)
        titleText.set(1F)
        // A null isSponsored counts as not sponsored.
        originalPriceVisible.set(itemDisplay.isSponsored ?: false)
        (binding as ItemArticleListBinding).includedLayout.root.setOnTouchListener(this)
    }
}
