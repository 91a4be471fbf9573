/*
 * Copies one BlockDisplay's item and its display flags into the inherited holder fields for a card
 * layout, then makes this holder the touch listener of the card header. bindData casts its
 * argument and delegates to bindCard.
 */
package home.blocks

import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.ContainerLayoutBinding

class CardBlockHolder(binding: ContainerLayoutBinding, listener: ArticleActionListener?) : ObservableViewHolder(binding, listener, false) {
    fun bindCard(itemDisplay: BlockDisplay) {
        item = itemDisplay.item
        // Missing flags and ratios fall back to defaults: no background, not new, not sponsored,
        // and an aspect ratio of 1.0f.
        hasBackground.set(itemDisplay.background ?: false)
        showLineHeaderView.set(itemDisplay.isShowLineHeaderView)
        showTopView.set(itemDisplay.isShowTopView)
        isNew.set(itemDisplay.item?.isNew ?: false)
        imageUrl.set(itemDisplay.item?.imageUrl)
        imageAspectRatio.set(itemDisplay.imageAspectRatio ?: 1.0f)
        date.set(itemDisplay.item?.date)
        title.set(itemDisplay.item?.title)
        titleIconUrl.set(itemDisplay.item?.titleIconUrl)
        body.set(itemDisplay.item?.body)
        // -1 is stored when the block gives no row count, whereas ListBlockHolder falls back to 3.
        bodyRows.set(itemDisplay.itemBodyRows ?: -1)
        isSponsored.set(itemDisplay.item?.isSponsored ?: false)
        category.set(itemDisplay.item?.category)
        // The header root sends its touch events to this holder's onTouch, and the listener is set
        // again on every bind.
        if (binding is ContainerLayoutBinding) {
            (binding as ContainerLayoutBinding).header.root.setOnTouchListener(this)
        }
    }

    override fun bindData(obj: Any?) {
        val itemDisplay = obj as BlockDisplay
        bindCard(itemDisplay)
    }
}
