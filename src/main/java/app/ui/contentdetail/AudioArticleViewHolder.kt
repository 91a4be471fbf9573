/*
 * Shows one Article as a section row by copying its name, formatted publish date and image URL
 * into the observable fields inherited from ObservableViewHolder, then registers itself as the
 * header's touch listener.
 */
package app.ui.contentdetail

import android.view.MotionEvent
import android.view.View
import app.databinding.SectionBinding
import app.display.DateUtils
import app.display.TouchHelper
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article

class AudioArticleViewHolder(binding: SectionBinding, listener: ArticleActionListener?) : ObservableViewHolder(binding, listener) {

    fun bindArticle(itemDisplay: Article) {
        item = itemDisplay
        descriptionText.set(itemDisplay.name)
        price.set(DateUtils.formatIsoDate(itemDisplay.publishedAt))
        imageUrl.set(itemDisplay.imageUrl)
        // These two values do not come from the article, so every audio row gets the same ratio
        // and rating flag.
        ratio.set(1f)
        hasRating.set(true)
        (binding as SectionBinding).header.root.setOnTouchListener(this)
    }

    override fun bindData(dataItem: Any?) {
        // The adapter must supply an Article here, or the cast throws.
        bindArticle(dataItem as Article)
    }

    // The touch is only forwarded; the event is never consumed here.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        TouchHelper.handleTouch(v, event)
        return false
    }
}
