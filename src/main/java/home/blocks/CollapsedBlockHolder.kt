/*
 * Shows a collapsed block's label and background flag, and reports expand requests to the listener
 * with the holder's current adapter position.
 */
package home.blocks

import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.SimpleTextBinding

class CollapsedBlockHolder(viewDataBinding: SimpleTextBinding, listener: ArticleActionListener?) : ObservableViewHolder(viewDataBinding, listener) {
    fun bindCollapsed(itemDisplay: BlockDisplay) {
        hasBackground.set(itemDisplay.background ?: false)
        title.set(itemDisplay.collapsed?.label)
    }

    fun notifyCollapsedClicked() {
        // itemDisplay here is an inherited member, not the argument of bindCollapsed, which does
        // not assign it; nothing happens when listener is null.
        listener?.onBlockExpand(itemDisplay as BlockDisplay?, bindingAdapterPosition)
    }

    override fun bindData(obj: Any?) {
        val itemDisplay = obj as BlockDisplay
        bindCollapsed(itemDisplay)
    }
}
