/*
 * Fills a two-slot product row from the first two items of a BlockDisplay: the first item drives
 * the primary image and panel, and the second drives the secondary pair. A slot with no item is
 * set to INVISIBLE rather than GONE, so it keeps its space in the layout. Both images and both
 * containers send touches to onTouch, which applies the press effect to the image and container of
 * the same slot together. Items after the second are ignored.
 */
package home.blocks

import android.view.MotionEvent
import android.view.View
import app.display.DisplayUtils
import app.display.TouchHelper
import listener.ArticleActionListener
import app.product.viewholder.ObservableViewHolder
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.ProductRowBinding

class CollectionBlockHolder(binding: ProductRowBinding, listener: ArticleActionListener?) : ObservableViewHolder(binding, listener, false) {
    fun bindCollection(itemDisplay: BlockDisplay) {
        hasBackground.set(itemDisplay.background ?: false)
        showLineHeaderView.set(itemDisplay.isShowLineHeaderView)
        showTopView.set(itemDisplay.isShowTopView)
        // The type check guards the cast; with any other binding, no fields are bound and no touch
        // listeners are set.
        if (binding is ProductRowBinding) {
            val collectionBinding = binding as ProductRowBinding
            // When items is null, visibility and fields keep their values from any earlier bind.
            itemDisplay.items?.let { items ->
                if (items.isEmpty()) {
                    collectionBinding.productCardInclude.primaryImage.visibility = View.INVISIBLE
                    collectionBinding.productCardInclude.primaryPanel.visibility = View.INVISIBLE
                    collectionBinding.productCardInclude.secondaryImage.visibility = View.INVISIBLE
                    collectionBinding.productCardInclude.secondaryPanel.visibility = View.INVISIBLE
                    // This return exits bindCollection itself, not just the lambda, so an empty
                    // list also skips attaching the touch listeners below.
                    return
                }
                collectionBinding.productCardInclude.primaryImage.visibility = View.VISIBLE
                collectionBinding.productCardInclude.primaryPanel.visibility = View.VISIBLE
                item = items[0]
                isNew.set(items[0].isNew ?: false)
                imageUrl.set(items[0].imageUrl)
                // Aspect ratio and body rows come from the block rather than the item, so both
                // slots share them; the defaults are 1.0f and -1.
                imageAspectRatio.set(itemDisplay.imageAspectRatio ?: 1.0f)
                title.set(items[0].title)
                titleIconUrl.set(items[0].titleIconUrl)
                body.set(items[0].body)
                bodyRows.set(itemDisplay.itemBodyRows ?: -1)
                isSponsored.set(items[0].isSponsored ?: false)
                category.set(items[0].category)
                price.set(DisplayUtils.formatPrice(items[0].price))
                isSoldout.set(items[0].isSoldout ?: false)
                isFewleft.set(items[0].isFewleft ?: false)
                // Example: with one item the primary slot is shown and the secondary slot is
                // hidden; with three items only items 0 and 1 are shown.
                if (items.size >= 2) {
                    collectionBinding.productCardInclude.secondaryImage.visibility = View.VISIBLE
                    collectionBinding.productCardInclude.secondaryPanel.visibility = View.VISIBLE
                    secondItem = items[1]
                    isSecondNew.set(items[1].isNew ?: false)
                    secondImageUrl.set(items[1].imageUrl)
                    secondImageAspectRatio.set(itemDisplay.imageAspectRatio ?: 1.0f)
                    secondTitle.set(items[1].title)
                    secondTitleIconUrl.set(items[1].titleIconUrl)
                    secondBody.set(items[1].body)
                    secondBodyRows.set(itemDisplay.itemBodyRows ?: -1)
                    isSecondSponsored.set(items[1].isSponsored ?: false)
                    secondCategory.set(items[1].category)
                    secondPrice.set(DisplayUtils.formatPrice(items[1].price))
                    isSecondSoldout.set(items[1].isSoldout ?: false)
                    isSecondFewleft.set(items[1].isFewleft ?: false)
                } else {
                    // secondItem and the second-slot fields are not cleared, so they still hold
                    // values from an earlier bind; only the views are hidden.
                    collectionBinding.productCardInclude.secondaryImage.visibility = View.INVISIBLE
                    collectionBinding.productCardInclude.secondaryPanel.visibility = View.INVISIBLE
                }
            }
            // All four views share this holder as their listener, so onTouch has to tell them
            // apart by identity.
            collectionBinding.productCardInclude.primaryImage.setOnTouchListener(this)
            collectionBinding.productCardInclude.leftContainer.setOnTouchListener(this)
            collectionBinding.productCardInclude.secondaryImage.setOnTouchListener(this)
            collectionBinding.productCardInclude.rightContainer.setOnTouchListener(this)
        }
    }

    override fun bindData(obj: Any?) {
        val itemDisplay = obj as BlockDisplay
        bindCollection(itemDisplay)
    }

    /**
     * Picks a slot by comparing the view against the bound views; a view outside both pairs gets
     * no effect.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (binding is ProductRowBinding) {
            val collectionBinding = binding as ProductRowBinding
            // The touch effect is applied to both views of the touched item
            when (view) {
                collectionBinding.productCardInclude.primaryImage, collectionBinding.productCardInclude.leftContainer -> {
                    TouchHelper.handleTouch(collectionBinding.productCardInclude.primaryImage, event)
                    TouchHelper.handleTouch(collectionBinding.productCardInclude.leftContainer, event)
                }
                collectionBinding.productCardInclude.secondaryImage, collectionBinding.productCardInclude.rightContainer -> {
                    TouchHelper.handleTouch(collectionBinding.productCardInclude.secondaryImage, event)
                    TouchHelper.handleTouch(collectionBinding.productCardInclude.rightContainer, event)
                }
            }
        }

        // Returning false leaves the event unconsumed, so each view's own touch handling still
        // runs.
        return false
    }
}
