package mediaaudio

import com.prisario.kurashicom.data.models.Article
import app.databinding.ImageTextItemBinding
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder

class ImageTextViewModelHolder(binding: ImageTextItemBinding, listener: ArticleActionListener?, private val imageRatio: Float) :
    ObservableViewHolder(binding, listener) {

    /**
     * Throws if data is not an Article.
     */
    override fun bindData(data: Any?) = bindMediaAudio(data as Article)

    fun bindMediaAudio(itemDisplay: Article) {
        itemDisplay.let {
            setItem(it)
            getImageUrl().set(it.imageUrl)
            getNameText().set(it.name)
            // The ratio comes from the adapter rather than the item, so all rows share it.
            getRatio().set(imageRatio)
            (binding as ImageTextItemBinding).container.rootView.setOnTouchListener(this)
        }
    }

    // The layout reads the image, ratio and name under these names.
    fun getPhoto() = getImageUrl()

    fun getRating() = getRatio()

    fun getTitle() = getNameText()

    companion object
}
