/*
 * Binds a BlockDisplay's item and that item's body text to a view holder; bindData is the entry
 * point and casts its argument before delegating.
 */
package home.blocks

import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.TextItemBinding3

class BodyBlockHolder(binding: TextItemBinding3, listener: ArticleActionListener?) : ObservableViewHolder(binding, listener, false) {
    fun bindBody(itemDisplay: BlockDisplay) {
        item = itemDisplay.item
        body.set(itemDisplay.item?.body)
    }

    override fun bindData(obj: Any?) {
        // Throws when obj is null or is any type other than BlockDisplay.
        val itemDisplay = obj as BlockDisplay
        bindBody(itemDisplay)
    }
}
