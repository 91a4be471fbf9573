/*
 * Shows bookmarked audio articles in a list, building each row's view holder from
 * ScreenContentBinding and filling its observable fields from an Article. A row click reaches
 * ArticleActionListener with the bookmark state the holder stored at bind time. toggleBookmark
 * later flips that state in the data and redraws the row, and rebinding copies the new value back
 * into the holder.
 */
package app.bookmarks.audio

import android.view.LayoutInflater
import android.view.ViewGroup
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import app.databinding.ScreenContentBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import diff.ArticleDiffCallback
import listener.ArticleActionListener

class BookmarksAudioAdapter(
    private val listener: ArticleActionListener?,
    private val bookmarkEnabled: Boolean
) : BaseListAdapter(ArticleDiffCallback.create()) {
    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        return ScreenContentBinding.inflate(inflater, parent, false).run {
            // Every holder gets the same listener and bookmarkEnabled flag, and viewType is not
            // used, so all rows share one layout.
            BookmarksAudioViewHolder(this, listener, bookmarkEnabled)
        }

    }

    /**
     * Flips the flag in place, with null counting as false, then redraws only that row. A position
     * at or past the list size is ignored: with 3 items, position 3 does nothing.
     */
    fun toggleBookmark(position: Int) {
        if (data.size > position) {
            (data[position] as Article).let {
                it.isBookmarked = !(it.isBookmarked ?: false)
                notifyItemChanged(position)
            }

        }
    }

    class BookmarksAudioViewHolder(
        binding: ScreenContentBinding,
        listener: ArticleActionListener?,
        bookmarkEnabled: Boolean
    ) : ObservableViewHolder(binding, listener, bookmarkEnabled) {
        override fun bindData(item: Any?) {
            bindArticle(item as Article)
        }

        /**
         * Does nothing without a listener. The bookmark state sent is the one held in
         * fewStockFlag, and the position is read at click time.
         */
        override fun dispatchPrimaryClick() {
            val listener: ArticleActionListener? = this.listener
            if (listener != null) {
                listener.onBookmarkClick(
                    item,
                    fewStockFlag.get(),
                    bindingAdapterPosition,
                    null
                )
            }
        }

        fun bindArticle(itemDisplay: Article) {
            this.item = itemDisplay
            badgeVisible.set(itemDisplay.imageUrl)
            titleText.set(1.0f)
            priceText.set("")
            descriptionText.set(itemDisplay.name)
            ratingObservable.set(3)
            // fewStockFlag holds the bookmark state that dispatchPrimaryClick reads back; null
            // becomes false.
            fewStockFlag.set(itemDisplay.isBookmarked ?: false)
            originalPriceVisible.set(itemDisplay.isSponsored ?: false)
            // Only a ScreenContentBinding gets this holder as touch listener on its inner content
            // root.
            if (binding is ScreenContentBinding) {
                (binding as ScreenContentBinding).contentBinding.root.setOnTouchListener(this)
            }
        }
    }
}
