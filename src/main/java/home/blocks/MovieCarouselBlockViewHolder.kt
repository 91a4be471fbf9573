/*
 * Shows a block as a horizontal list of item cards. The constructor sets up the list once, with
 * swipe forwarding, item spacing and a fixed item width. showBlock, reached through bindData, then
 * pushes the block's flags and layout settings into the shared adapter before handing it the
 * items.
 */
package home.blocks

import app.carousel.CarouselItemAdapter
import app.carousel.ItemCardListAdapter
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.HorizontalListBinding
import app.display.DisplayUtils
import listener.ArticleActionListener
import listener.SwipeTabLayoutListener
import resources.DimenIds
import app.product.viewholder.RecommendedViewHolder
import app.widget.HorizontalSpaceItemDecoration

class MovieCarouselBlockViewHolder(
    binding: HorizontalListBinding,
    actionListener: ArticleActionListener?,
    private val swipeListener: SwipeTabLayoutListener?,
) : RecommendedViewHolder(binding, actionListener) {

    /**
     * Created once per view holder and attached to the list in init, so every later bind reuses
     * this same adapter.
     */
    private var adapter: CarouselItemAdapter = ItemCardListAdapter(actionListener)

    init {
        with(binding.horizontalList) {
            onSwipeTabLayout = swipeListener
            DisplayUtils.setupHorizontalList(this)
            adapter = this@MovieCarouselBlockViewHolder.getAdapter()
            addItemDecoration(
                HorizontalSpaceItemDecoration(
                    context.resources.getDimension(DimenIds.itemSpacing).toInt()
                )
            )
            widthItem = context.resources.getDimension(DimenIds.blockItemWidth).toInt()
        }
    }

    fun showBlock(itemDisplay: BlockDisplay) {
        // A null background counts as false. Both flags are set before the items check, so they
        // update even when the block has no items.
        getBackgroundFlag().set(itemDisplay.background ?: false)
        getLineHeaderFlag().set(itemDisplay.isShowLineHeaderView)
        val items = itemDisplay.items
        // When items is null, the adapter keeps whatever it held from an earlier bind.
        if (items != null) {
            val blockAdapter = getAdapter()
            blockAdapter.setImageAspectRatio(itemDisplay.imageAspectRatio)
            blockAdapter.setMaxHeightItems(itemDisplay.maxHeightItems)
            blockAdapter.setItemBodyRows(itemDisplay.itemBodyRows)
            blockAdapter.setData(items)
        }
    }

    fun getAdapter(): CarouselItemAdapter {
        return adapter
    }

    override fun bindData(item: Any?) {
        // Fails with an exception if item is null or is not a BlockDisplay.
        showBlock(item as BlockDisplay)
    }

}
