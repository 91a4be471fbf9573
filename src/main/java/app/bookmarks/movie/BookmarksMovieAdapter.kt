/*
 * Builds the rows of the bookmarked-movie list. getViewHolder inflates one row binding per item
 * and gives the listener and the showBookmarkIcon flag to each BookmarksMovieViewHolder. The
 * holder copies an Article into the observable fields it inherits from ObservableViewHolder,
 * putting the bookmark state in fewStockFlag, and a primary click reports that flag to the
 * listener. toggleBookmark flips an article's bookmark in place and asks for a rebind, so the row
 * shows the new state through bindItem.
 */
package app.bookmarks.movie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import diff.ArticleDiffCallback
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import app.databinding.ItemBookmarksMovieBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class BookmarksMovieAdapter(
    private val listener: ArticleActionListener?,
    private val showBookmarkIcon: Boolean
) : BaseListAdapter(ArticleDiffCallback.create()) {
    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        val binding = ItemBookmarksMovieBinding.inflate(inflater, parent, false)
        return BookmarksMovieViewHolder(binding, listener, showBookmarkIcon)
    }

    /**
     * Positions at or past the end of data are ignored. A null isBookmarked counts as false, so a
     * toggle turns null into true and true into false; notifyItemChanged then rebinds only that
     * row.
     */
    fun toggleBookmark(position: Int) {
        if (data.size > position) {
            val article = data[position] as Article
            article.isBookmarked = !(article.isBookmarked ?: false)
            notifyItemChanged(position)
        }
    }

    class BookmarksMovieViewHolder(
        binding: ItemBookmarksMovieBinding,
        listener: ArticleActionListener?,
        showBookmarkIcon: Boolean
    ) : ObservableViewHolder(binding, listener, showBookmarkIcon) {

        override fun bindData(data: Any?) {
            bindItem(data as Article)
        }

        /**
         * Sends the fewStockFlag value set in bindItem, which is the bookmark state, together with
         * the holder's current adapter position.
         */
        override fun dispatchPrimaryClick() {
            listener?.onBookmarkClick(item, fewStockFlag.get(), bindingAdapterPosition, null)
        }

        /**
         * Stores the article in item so that dispatchPrimaryClick can report it. A null
         * isBookmarked is bound as false.
         */
        fun bindItem(itemDisplay: Article) {
            item = itemDisplay
            badgeVisible.set(itemDisplay.imageUrl)
            titleText.set(1.78f)
            priceText.set("")
            descriptionText.set(itemDisplay.name)
            ratingObservable.set(2)
            fewStockFlag.set(itemDisplay.isBookmarked ?: false)
            binding.apply {
                // INVISIBLE hides the label but keeps its layout space. The holder itself becomes
                // the touch listener of the row's root.
                if (this is ItemBookmarksMovieBinding) {
                    itemView.labelView.visibility = View.INVISIBLE
                    itemView.root.setOnTouchListener(this@BookmarksMovieViewHolder)
                }
            }
        }
    }
}
