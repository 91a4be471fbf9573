package mediaaudio

import com.prisario.kurashicom.data.models.Article
import databinding.ItemMediaAudioBinding
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder

class ImageTextViewModelHolder(binding: ItemMediaAudioBinding, listener: ArticleActionListener?, private val imageRatio: Float) :
    ObservableViewHolder(binding, listener) {

    /**
     * Throws if data is not an Article.
     */
    override fun bindData(data: Any?) = bindMediaAudio(data as Article)

    fun bindMediaAudio(itemDisplay: Article) {
        itemDisplay.let {
            item = it
            image.set(it.imageUrl)
            label2.set(it.name)
            // The ratio comes from the adapter rather than the item, so all rows share it.
            ratio.set(imageRatio)
            (binding as ItemMediaAudioBinding).container.rootView.setOnTouchListener(this)
        }
    }

    companion object
}
