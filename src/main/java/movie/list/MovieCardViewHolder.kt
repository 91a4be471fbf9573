/*
 * Binds an Article into a card layout, showing its name, its published date in the price slot and
 * its image at a fixed 1.78 aspect ratio.
 */
package movie.list

import app.databinding.AbstractIncludeContainerBinding
import app.display.DateUtils
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import listener.ArticleActionListener

class MovieCardViewHolder(
        viewBiding: AbstractIncludeContainerBinding,
        listener: ArticleActionListener?,
        private var showTitle: Boolean
) :
        ObservableViewHolder(viewBiding, listener) {
    override fun bindData(`object`: Any?) {
        bindCard(`object` as Article)
    }

    /**
     * Stores the article as the holder's item, then fills the observable fields; touches on the
     * included item root go to the holder itself.
     */
    fun bindCard(item: Article) {
        this.item = item
        nameText.set(item.name)
        price.set(DateUtils.formatIsoDate(item.publishedAt))

        imageUrl.set(item.imageUrl)
        // When showTitle is false, the store-name slot is not reset and keeps its previous value.
        if (showTitle) {
            val productTitle = item.title
            storeName.set(productTitle?.name)
        }
        ratio.set(1.78f)
        (binding as AbstractIncludeContainerBinding).includedItem.root.setOnTouchListener(this)
    }
}
