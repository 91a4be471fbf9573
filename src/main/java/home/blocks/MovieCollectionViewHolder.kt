/*
 * Shows a block as a horizontal carousel whose cards hold media players, and drives those players
 * from the scroll position. Binding a block fills the adapter and posts a visibility check, and
 * every scroll step and return to idle repeats that check. Each check prepares players around the
 * first fully visible item, starts those that fit the padded viewport, pauses the rest and reports
 * newly started items through onItemVisible. pause and resume toggle a flag that the check reads.
 */
package home.blocks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselItemAdapter
import app.carousel.CarouselItemAdapterFactory
import app.carousel.PlayerCarouselHolder
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.AbstractHorizontalListBinding
import app.display.DisplayUtils
import listener.ArticleActionListener
import listener.SwipeTabLayoutListener
import resources.DimenIds
import kotlin.math.roundToInt
import app.product.viewholder.ListingViewHolder
import app.widget.HorizontalSpaceItemDecoration

class MovieCollectionViewHolder(
    binding: AbstractHorizontalListBinding,
    actionListener: ArticleActionListener?,
    private val swipeListener: SwipeTabLayoutListener?,
    private val onItemVisible: ((String?, Int) -> Unit)?,
) : ListingViewHolder(binding, actionListener) {

    private var adapter: CarouselItemAdapter = CarouselItemAdapterFactory(actionListener)
    /**
     * Read by checkVisibleItems: while this is true, no player is started and every attached
     * player holder is paused.
     */
    private var paused = false

    init {
        with(binding.horizontalList) {
            onSwipeTabLayout = swipeListener
            DisplayUtils.setupHorizontalList(this)
            adapter = this@MovieCollectionViewHolder.getAdapter()
            addItemDecoration(
                HorizontalSpaceItemDecoration(
                    context.resources.getDimension(DimenIds.itemSpacing).toInt()
                )
            )
            widthItem = context.resources.getDimension(DimenIds.carouselItemWidth).toInt()
            // Checks run on every scroll step as well as when scrolling settles, so players switch
            // during a drag.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkVisibleItems(recyclerView)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    checkVisibleItems(recyclerView)
                }
            })
        }
    }

    private fun checkVisibleItems(view: RecyclerView) {
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (firstVisible == RecyclerView.NO_POSITION) return
        // Positions around the first visible item whose players get prepared
        val targetPositions = if (firstVisible == 0) {
            // At the start of the list, the window shifts to 0, 1, 2, so it still spans three
            // positions.
            listOf(0, 1, 2)
        } else {
            listOf(firstVisible - 1, firstVisible, firstVisible + 1)
        }
        // Positions past either end are skipped. For example, with firstVisible 4 and 5 items,
        // targets 3, 4, 5 reduce to 3 and 4, and that same reduced set goes to
        // releaseHoldersOutside.
        targetPositions.forEach { position ->
            if (position !in 0 until getAdapter().itemCount) return@forEach
            (view.findViewHolderForAdapterPosition(position) as? PlayerCarouselHolder)?.preparePlayer()
        }
        // Every attached child is handled, not only the target window, so a holder that has
        // scrolled partly out is paused.
        for (index in 0 until view.childCount) {
            val holder =
                view.getChildViewHolder(view.getChildAt(index)) as? PlayerCarouselHolder
                    ?: continue
            val holderPosition = holder.bindingAdapterPosition
            if (holderPosition == RecyclerView.NO_POSITION) continue
            if (!paused && isItemFullyVisible(view, holderPosition)) {
                // Read before startPlayer, so onItemVisible fires only when a holder goes from not
                // playing to playing, not on every scroll event.
                val alreadyPlaying = holder.isPlaying()
                holder.startPlayer()
                if (!alreadyPlaying) {
                    holder.getItem()?.let { item ->
                        onItemVisible?.invoke(item.firebaseEventContentId, holderPosition)
                    }
                }
            } else {
                holder.pausePlayer()
            }
        }
        PlayerCarouselHolder.releaseHoldersOutside(
            targetPositions.filter { it in 0 until getAdapter().itemCount }.toSet()
        )
    }

    private fun isItemFullyVisible(view: RecyclerView, position: Int): Boolean {
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return false
        val itemView = layoutManager.findViewByPosition(position) ?: return false
        // translationX is added so that an item shifted by animation is judged where it is drawn
        // rather than where it was laid out.
        val translationX = itemView.translationX.roundToInt()
        val itemLeft = layoutManager.getDecoratedLeft(itemView) + translationX
        val itemRight = layoutManager.getDecoratedRight(itemView) + translationX
        val visibleLeft = view.paddingLeft
        // For example, a 1000px list with 16px padding gives an area of 16 to 984, so an item
        // spanning -8 to 1008 still passes.
        val visibleRight = view.width - view.paddingRight
        // An item may overflow the padded area by up to 24px and still count as visible
        return itemLeft >= visibleLeft - 24 && itemRight <= visibleRight + 24
    }

    private fun pauseVisibleHolders() {
        // Reaches only children currently attached to the list.
        val view = (binding as AbstractHorizontalListBinding).horizontalList
        for (index in 0 until view.childCount) {
            (view.getChildViewHolder(view.getChildAt(index)) as? PlayerCarouselHolder)
                ?.pausePlayer()
        }
    }

    private fun checkVisibleItemsLater() {
        val view = (binding as AbstractHorizontalListBinding).horizontalList
        view.post {
            checkVisibleItems(view)
        }
    }

    fun getAdapter(): CarouselItemAdapter {
        return adapter
    }

    override fun bindData(data: Any?) {
        bindBlock(data as BlockDisplay)
    }

    fun bindBlock(itemDisplay: BlockDisplay) {
        getBackgroundFlag().set(itemDisplay.background ?: false)
        getLineHeaderFlag().set(itemDisplay.isShowLineHeaderView)
        val items = itemDisplay.items
        if (items != null) {
            val carouselAdapter = getAdapter()
            carouselAdapter.setImageAspectRatio(itemDisplay.imageAspectRatio)
            carouselAdapter.setMaxHeightItems(itemDisplay.maxHeightItems)
            carouselAdapter.setItemBodyRows(itemDisplay.itemBodyRows)
            carouselAdapter.setData(items)
            val carousel = (binding as AbstractHorizontalListBinding).horizontalList
            // Posted so the check runs after the list has laid out the new data rather than
            // against the previous children.
            carousel.post {
                checkVisibleItems(carousel)
            }
        }
        // Set on every bind, and false for a null or empty list.
        itemsFlag.set(!items.isNullOrEmpty())
    }

    fun pause() {
        // The flag is set first, so any check still queued by a post sees it and pauses players
        // rather than restarting them.
        paused = true
        pauseVisibleHolders()
    }

    fun resume() {
        paused = false
        checkVisibleItemsLater()
    }

    /**
     * Posted so the scroll applies after pending layout. An offset of 0 puts the item at the
     * list's start edge.
     */
    fun scrollTo(position: Int) {
        (binding as AbstractHorizontalListBinding).horizontalList.post {
            ((binding as AbstractHorizontalListBinding).horizontalList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                position,
                0
            )
        }
    }

    companion object
}
