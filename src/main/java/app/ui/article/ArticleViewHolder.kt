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
        setItem(itemDisplay)

        getDescriptionText().set(itemDisplay.name)
        // The holder's observables are reused here: the price slot shows the publish date and
        // the description slot the article name.
        getCounter().set(3)
        getPrice().set(DateUtils.formatIsoDate(itemDisplay.publishedAt))

        getImageUrl().set(itemDisplay.imageUrl)
        getRatio().set(1F)
        // A null isSponsored counts as not sponsored.
        getHasBadge().set(itemDisplay.isSponsored ?: false)
        (binding as ItemSectionBinding).includedLayout.root.setOnTouchListener(this)
    }
}
