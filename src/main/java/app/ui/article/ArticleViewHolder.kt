package app.ui.article

import app.display.DateUtils
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import app.databinding.ItemSectionBinding

class ArticleViewHolder(
    binding: ItemSectionBinding,
    listener: ArticleActionListener?
) : ObservableViewHolder(binding, listener) {

    override fun bindData(data: Any?) {
        bindArticle(data as Article)
    }

    fun bindArticle(itemDisplay: Article) {
        item = itemDisplay

        descriptionText.set(itemDisplay.name)
        // The holder's observables are reused here: the price slot shows the publish date and
        // the description slot the article name.
        counter.set(3)
        price.set(DateUtils.formatIsoDate(itemDisplay.publishedAt))

        imageUrl.set(itemDisplay.imageUrl)
        ratio.set(1F)
        // A null isSponsored counts as not sponsored.
        hasBadge.set(itemDisplay.isSponsored ?: false)
        (binding as ItemSectionBinding).includedLayout.root.setOnTouchListener(this)
    }
}
