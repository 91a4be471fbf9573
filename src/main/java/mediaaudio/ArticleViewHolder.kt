package mediaaudio

import com.prisario.kurashicom.data.models.Article
import databinding.ItemAudioListBinding
import listener.ArticleActionListener
import app.display.DateUtils
import app.product.viewholder.ObservableViewHolder

class ArticleViewHolder(binding: ItemAudioListBinding, listener: ArticleActionListener?) : ObservableViewHolder(binding, listener) {

    /**
     * Throws if data is not an Article.
     */
    override fun bindData(data: Any?) = bindAudio(data as Article)

    fun bindAudio(itemDisplay: Article) {
        with(itemDisplay) {
            item = this
            label.set(this.name)
            // Rate and ratio are fixed for every audio row.
            rate.set(3)
            timeSense.set(DateUtils.formatIsoDate(this.publishedAt))
            image.set(this.imageUrl)
            ratio.set(1f)
            // A null isSponsored hides the info.
            infoVisible.set(this.isSponsored ?: false)
            (binding as ItemAudioListBinding).header.root.setOnTouchListener(this@ArticleViewHolder)
        }
    }
}
