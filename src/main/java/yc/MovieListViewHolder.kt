/*
 * Binds one Article into the holder's observable fields for a search-result row. When needSwipe is
 * set, the same bind also makes this holder the touch listener of the included navigation root.
 */
package yc

import app.databinding.NavigationBindingBase
import app.display.DateUtils
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import listener.ArticleActionListener

/**
 * A movie row of the search results: image at 16:9, name and publish date. The row's touch
 * feedback is attached only when needSwipe is true.
 */
class MovieListViewHolder(
    binding: NavigationBindingBase,
    listener: ArticleActionListener?,
    private val needSwipe: Boolean
) : ObservableViewHolder(binding, listener) {

    override fun bindData(item: Any?) {
        // A null or non-Article item throws at this cast.
        bindMovie(item as Article)
    }

    fun bindMovie(item: Article) {
        this.item = item
        descriptionText.set(item.name)
        ratingObservable.set(2)
        priceText.set(DateUtils.formatIsoDate(item.publishedAt))
        badgeVisible.set(item.imageUrl)
        titleText.set(1.78f)
        // A missing sponsored flag counts as not sponsored.
        originalPriceVisible.set(item.isSponsored ?: false)
        // The listener is attached again on every bind; when needSwipe is false, this bind never
        // sets one.
        if (needSwipe) {
            (binding as NavigationBindingBase).includedNav.root.setOnTouchListener(this)
        }
    }
}
