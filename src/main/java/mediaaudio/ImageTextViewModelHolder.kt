/*
 * Binds an Article's image and name into a row whose aspect ratio is fixed when the holder is
 * built, not taken per item, and makes the holder the container's touch listener.
 */
package mediaaudio

import com.prisario.kurashicom.data.models.Article
import app.databinding.ImageTextItemBinding
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder

class ImageTextViewModelHolder(binding: ImageTextItemBinding, listener: ArticleActionListener?, private val rowImageRatio: Float) :
    ObservableViewHolder(binding, listener) {

    /**
     * Any data that is not a non-null Article makes this cast throw.
     */
    override fun bindData(data: Any?) = bindMediaAudio(data as Article)

    fun bindMediaAudio(itemDisplay: Article) {
        itemDisplay.let {
            item = it
            imageUrl.set(it.imageUrl)
            nameText.set(it.name)
            ratio.set(rowImageRatio)
            (binding as ImageTextItemBinding).container.setOnTouchListener(this)
        }
    }

    companion object
}
