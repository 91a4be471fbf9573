/*
 * Copies an Article into the holder's observable fields for a section row: its name, its formatted
 * publish date, its image, a fixed counter and ratio, and a sponsored badge. It then makes the
 * holder the header's touch listener.
 */
package mediaaudio

import com.prisario.kurashicom.data.models.Article
import app.databinding.SectionBinding
import listener.ArticleActionListener
import app.display.DateUtils
import app.product.viewholder.ObservableViewHolder

class ArticleViewHolder(binding: SectionBinding, listener: ArticleActionListener?) : ObservableViewHolder(binding, listener) {

    override fun bindData(data: Any?) = bindAudio(data as Article)

    fun bindAudio(itemDisplay: Article) {
        with(itemDisplay) {
            item = this
            descriptionText.set(this.name)
            counter.set(3)
            price.set(DateUtils.formatIsoDate(this.publishedAt))
            // Inside with(itemDisplay), a bare imageUrl resolves to the Article's own property, so
            // the qualified this is needed to reach the holder's field.
            this@ArticleViewHolder.imageUrl.set(this.imageUrl)
            ratio.set(1f)
            // A null isSponsored hides the badge.
            hasBadge.set(this.isSponsored ?: false)
            (binding as SectionBinding).header.root.setOnTouchListener(this@ArticleViewHolder)
        }
    }
}
