/*
 * Fills the observable fields inherited from ObservableViewHolder from one Article: image URL,
 * name and description, plus an image ratio that is the same for every item.
 */
package app.featuredetail

import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.Article
import app.databinding.RatioImageBinding3

class ArticleViewHolder(
    binding: RatioImageBinding3,
    listener: ArticleActionListener?
) : ObservableViewHolder(binding, listener) {
    override fun bindData(item: Any?) {
        val itemDisplay = item as Article
        imageUrl.set(itemDisplay.imageUrl)
        nameText.set(itemDisplay.name)
        descriptionText.set(itemDisplay.description)
        // Aspect ratio of the article image
        ratio.set(2.142857F)
    }

}
