/*
 * Fills a section row from a bookmark-all item: bindAudio stores the item and pushes its name,
 * formatted publish date, image URL and sponsored flag into ObservableViewHolder's observable
 * fields.
 */
package ui.search.all

import app.databinding.SectionBinding
import app.display.DateUtils
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.ItemBookmarkAll
import listener.ArticleActionListener

class AudioItemHolder(
    binding: SectionBinding,
    listener: ArticleActionListener
) : ObservableViewHolder(binding, listener) {

    override fun bindData(item: Any?) {
        val item = item as ItemBookmarkAll
        bindAudio(item)
    }

    fun bindAudio(itemDisplay: ItemBookmarkAll) {
        item = itemDisplay
        descriptionText.set(itemDisplay.name)
        ratingObservable.set(3)
        priceText.set(DateUtils.formatIsoDate(itemDisplay.publishedAt))
        badgeVisible.set(itemDisplay.imageUrl)
        titleText.set(1f)
        // A null sponsored flag is treated as false.
        originalPriceVisible.set(itemDisplay.isSponsored ?: false)

        (binding as SectionBinding).header.root.setOnTouchListener(this)
    }
}
