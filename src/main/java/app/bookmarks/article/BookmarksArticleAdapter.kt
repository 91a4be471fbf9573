/*
 * Shows bookmarked articles in a list and turns row taps into bookmark requests. The adapter
 * builds one holder type per row from an inflated product item layout and hands each holder the
 * shared listener and enabled flag. bindData casts the row item to Article and fills the holder's
 * observable fields. toggleBookmark flips an article's flag in place and asks for a rebind, so the
 * holder's bookmark field, which the primary click reports, follows the change.
 */
package app.bookmarks.article

import android.view.LayoutInflater
import android.view.ViewGroup
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import app.databinding.ProductItemBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import diff.ArticleDiffCallback
import listener.ArticleActionListener

class BookmarksArticleAdapter(
    private val listener: ArticleActionListener,
    private val enabled: Boolean
) : BaseListAdapter(ArticleDiffCallback.create()) {

    override fun getViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        val binding = ProductItemBinding.inflate(layoutInflater, parent, false)
        return BookmarksArticleViewHolder(binding, listener, enabled)
    }

    /**
     * Positions at or past the list size are ignored. A null flag counts as false, so null becomes
     * true and true becomes false; notifyItemChanged then rebinds the row.
     */
    fun toggleBookmark(position: Int) {
        if (data.size > position) {
            (data[position] as Article).also { article ->
                article.isBookmarked = !(article.isBookmarked ?: false)
                notifyItemChanged(position)
            }
        }
    }

    class BookmarksArticleViewHolder(
        binding: ProductItemBinding,
        listener: ArticleActionListener,
        enabled: Boolean
    ) : ObservableViewHolder(binding, listener, enabled) {

        /**
         * Several fields get fixed values rather than article data. fewStockFlag carries the
         * bookmark state, with null read as false.
         */
        fun bindArticle(item: Article) {
            this.item = item
            badgeVisible.set(item.imageUrl)
            titleText.set(1f)
            priceText.set("")
            descriptionText.set(item.name)
            ratingObservable.set(3)
            fewStockFlag.set(item.isBookmarked ?: false)
            originalPriceVisible.set(item.isSponsored ?: false)
            // The card root sends its touches to this holder, which is registered as its touch
            // listener.
            if (binding is ProductItemBinding) {
                (binding as ProductItemBinding).productCardInclude.root.setOnTouchListener(this@BookmarksArticleViewHolder)
            }
        }

        /**
         * Sends the shown bookmark state and the current adapter position; the last argument is
         * always null here.
         */
        override fun dispatchPrimaryClick() {
            listener?.onBookmarkClick(
                item,
                fewStockFlag.get(),
                bindingAdapterPosition,
                null
            )

        }

        override fun bindData(data: Any?) {
            bindArticle(data as Article)
        }
    }
}
