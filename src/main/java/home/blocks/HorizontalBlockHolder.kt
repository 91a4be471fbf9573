/*
 * Hosts a horizontal carousel. The init block creates one ItemCardListAdapter per holder and
 * configures the list once, and each later bind pushes the block's items and display settings into
 * that same adapter. Swipe events from the list go to the optional tab listener passed in.
 */
package home.blocks

import app.carousel.CarouselItemAdapter
import app.carousel.ItemCardListAdapter
import app.display.DisplayUtils
import listener.ArticleActionListener
import listener.SwipeTabLayoutListener
import app.product.viewholder.FeaturedViewHolder
import app.resources.DimenIds
import app.widget.HorizontalSpaceItemDecoration
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.HorizontalListBindingBase

class HorizontalBlockHolder(binding: HorizontalListBindingBase, listener: ArticleActionListener?, private val swipeTabListener: SwipeTabLayoutListener?) : FeaturedViewHolder(binding, listener) {
    private var adapter: CarouselItemAdapter

    init {
        adapter = ItemCardListAdapter(listener)
        binding.horizontalList.let {
            it.onSwipeTabLayout = swipeTabListener
            DisplayUtils.setupHorizontalList(it)
            it.setAdapter(adapter)
            // Item spacing and item width come from dimension resources, and toInt truncates their
            // float pixel values.
            it.addItemDecoration(HorizontalSpaceItemDecoration(it.context.resources.getDimension(DimenIds.horizontalItemSpace).toInt()))
            it.widthItem = it.context.resources.getDimension(DimenIds.horizontalItemWidth).toInt()
        }
    }

    fun bindItems(itemDisplay: BlockDisplay) {
        hasBackground.set(itemDisplay.background ?: false)
        showLineHeaderView.set(itemDisplay.isShowLineHeaderView)
        // With null items, the adapter keeps its earlier data and settings.
        itemDisplay.items?.let { items ->
            adapter.apply {
                setImageAspectRatio(itemDisplay.imageAspectRatio)
                setMaxHeightItems(itemDisplay.maxHeightItems)
                setItemBodyRows(itemDisplay.itemBodyRows)
                setData(items)
            }
        }
        // The bottom view is shown only for a non-empty list: null items give true from the elvis,
        // and the negation then hides it.
        showBottomView.set(!(itemDisplay.items?.isEmpty() ?: true))
    }

    fun getAdapter(): CarouselItemAdapter = adapter

    override fun bindData(obj: Any?) {
        val itemDisplay = obj as BlockDisplay
        bindItems(itemDisplay)
    }
}
