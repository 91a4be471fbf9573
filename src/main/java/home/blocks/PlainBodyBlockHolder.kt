/*
 * Binds a BlockDisplay's item and its body text into a single-text layout, following the same
 * steps as BodyBlockHolder with a different binding type.
 */
package home.blocks

import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.SingleTextBinding

class PlainBodyBlockHolder(binding: SingleTextBinding, listener: ArticleActionListener?) : ObservableViewHolder(binding, listener, false) {
    fun bindPlainBody(itemDisplay: BlockDisplay) {
        item = itemDisplay.item
        body.set(itemDisplay.item?.body)
    }

    override fun bindData(obj: Any?) {
        val itemDisplay = obj as BlockDisplay
        bindPlainBody(itemDisplay)
    }
}
