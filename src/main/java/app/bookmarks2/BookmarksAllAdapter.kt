/*
 * Binds ItemBookmarkAll rows into a shared IncludeLayoutBinding layout through
 * ObservableViewHolder's observable fields and forwards bookmark taps to the listener with the
 * row's current state. toggleBookmark lets the fragment flip a row in place instead of reloading.
 */
package app.bookmarks2

import android.view.LayoutInflater
import android.view.ViewGroup
import diff.ArticleDiffCallback
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.ItemBookmarkAll
import app.databinding.IncludeLayoutBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class BookmarksAllAdapter(
    private val listener: ArticleActionListener,
    private val canBookmark: Boolean
) : BaseListAdapter(ArticleDiffCallback.create()) {
    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        // Every view type gets the same layout and holder.
        val binding: IncludeLayoutBinding = IncludeLayoutBinding.inflate(inflater, parent, false)
        return BookmarksAllViewHolder(binding, listener, canBookmark)
    }

    class BookmarksAllViewHolder(
        binding: IncludeLayoutBinding,
        listener: ArticleActionListener,
        canBookmark: Boolean
    ) : ObservableViewHolder(binding, listener, canBookmark) {
        /**
         * fewStockFlag holds the bookmark state set in bindItem, so the listener receives the
         * state before the tap along with the current adapter position.
         */
        override fun dispatchPrimaryClick() {
            listener?.onBookmarkClick(itemDisplay,
                fewStockFlag.get(),
                bindingAdapterPosition,
                null)
        }

        /**
         * Reuses the holder's fields: badgeVisible carries the image URL, descriptionText the
         * name, fewStockFlag the bookmark state and originalPriceVisible the sponsored state, with
         * null booleans read as false; title, price and rating get fixed values.
         */
        fun bindItem(itemDisplay: ItemBookmarkAll) {
            item = itemDisplay
            badgeVisible.set(itemDisplay.imageUrl)
            titleText.set(1f)
            priceText.set("")
            descriptionText.set(itemDisplay.name)
            ratingObservable.set(3)
            fewStockFlag.set(itemDisplay.isBookmarked ?: false)
            originalPriceVisible.set(itemDisplay.isSponsored ?: false)
            if (binding is IncludeLayoutBinding) {
                (binding as IncludeLayoutBinding).header.root.setOnTouchListener(this)
            }
        }

        override fun bindData(data: Any?) {
            bindItem(data as ItemBookmarkAll)
        }
    }

    /**
     * An index at or beyond the size is ignored, so with 3 items an idx of 5 does nothing; a null
     * state counts as false, so the first toggle gives true, and notifyItemChanged rebinds the row
     * so fewStockFlag follows.
     */
    fun toggleBookmark(idx: Int) {
        if (data.size > idx) {
            val item = data[idx] as ItemBookmarkAll
            item.isBookmarked = !(item.isBookmarked ?: false)
            notifyItemChanged(idx)
        }
    }
}
