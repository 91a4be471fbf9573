/*
 * Shows one Article as a list row by copying its fields into the observable properties inherited
 * from ObservableViewHolder, then makes the holder the touch listener of the header view; bindData
 * is the entry point the list adapter calls.
 */
package search.article

import app.databinding.SectionBinding
import app.display.DateUtils
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import listener.ArticleActionListener

class ArticleItemViewHolder(
    binding: SectionBinding,
    listener: ArticleActionListener?
) : ObservableViewHolder(binding, listener) {
    override fun bindData(itemDisplay: Any?) {
        bindArticleItem(itemDisplay as Article)
    }

    fun bindArticleItem(item: Article) {
        this.item = item
        descriptionText.set(item.name)
        ratingObservable.set(3)
        priceText.set(DateUtils.formatIsoDate(item.publishedAt))
        badgeVisible.set(item.imageUrl)
        titleText.set(1f)
        originalPriceVisible.set(item.isSponsored ?: false)
        (binding as SectionBinding).header.root.setOnTouchListener(this)
    }
}
