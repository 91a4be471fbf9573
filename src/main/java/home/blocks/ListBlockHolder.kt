/*
 * Binds one item of a BlockDisplay into a list-row layout, and routes touches on the header root
 * to this holder.
 */
package home.blocks

import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.ContentBinding

class ListBlockHolder(binding: ContentBinding, listener: ArticleActionListener?) : ObservableViewHolder(binding, listener, false) {
    fun bindList(itemDisplay: BlockDisplay) {
        item = itemDisplay.item
        hasBackground.set(itemDisplay.background ?: false)
        showLineHeaderView.set(itemDisplay.isShowLineHeaderView)
        isNew.set(itemDisplay.item?.isNew ?: false)
        imageUrl.set(itemDisplay.item?.imageUrl)
        imageAspectRatio.set(itemDisplay.imageAspectRatio ?: 1.0f)
        date.set(itemDisplay.item?.date)
        title.set(itemDisplay.item?.title)
        titleIconUrl.set(itemDisplay.item?.titleIconUrl)
        body.set(itemDisplay.item?.body)
        // Body text defaults to 3 rows here, unlike -1 in the card and collection holders.
        bodyRows.set(itemDisplay.itemBodyRows ?: 3)
        isSponsored.set(itemDisplay.item?.isSponsored ?: false)
        // This cast is unchecked and throws if binding is another type, whereas CardBlockHolder
        // guards the same step with an is check.
        val view = (binding as ContentBinding).header.root
        view.setOnTouchListener(this)
    }

    override fun bindData(obj: Any?) {
        val itemDisplay = obj as BlockDisplay
        bindList(itemDisplay)
    }
}
