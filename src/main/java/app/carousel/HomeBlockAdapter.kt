/*
 * Adapts a list of BlockDisplay rows into a vertical RecyclerView, picking a view holder and
 * layout binding from each row's typeDisplay, and keeps the horizontal scroll state of nested
 * horizontal lists. scrollStates is keyed by adapter position, and each SparseIntArray holds key 0
 * as the first visible item and key 1 as a pixel offset. State is written when holders detach from
 * the window (position 0 only) or are recycled (other positions, plus every
 * MovieCarouselBlockViewHolder). onBindViewHolder reads it back through
 * scrollToPositionWithOffset. advanceCarouselPosition only rewrites the stored state, so the move
 * appears on the next bind of that row. Listeners set through the setters reach only holders
 * created afterwards, because getViewHolder reads them at creation time.
 */
package app.carousel

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import home.blocks.BodyBlockHolder
import home.blocks.CardBlockHolder
import home.blocks.CollapsedBlockHolder
import home.blocks.CollectionBlockHolder
import home.blocks.HeaderBlockHolder
import home.blocks.HorizontalBlockHolder
import home.blocks.ListBlockHolder
import home.blocks.MenuBlockHolder
import home.blocks.MessageBlockHolder
import home.blocks.MovieCarouselBlockViewHolder
import home.blocks.MovieCollectionViewHolder
import home.blocks.PlainBodyBlockHolder
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import app.databinding.AbstractHorizontalListBinding
import app.databinding.ClockBinding
import app.databinding.ContainerLayoutBinding
import app.databinding.ContentBinding
import app.databinding.HorizontalListBinding
import app.databinding.HorizontalListBindingBase
import app.databinding.InfoRowBinding
import app.databinding.ItemHomeListShelfBinding
import app.databinding.ProductRowBinding
import app.databinding.SimpleBinding
import app.databinding.SimpleTextBinding
import app.databinding.SingleTextBinding
import app.databinding.TextItemBinding3
import diff.ArticleDiffCallback
import listener.ArticleActionListener
import listeners.BlockCallbacks
import listener.SwipeTabLayoutListener
import res.DimenIds
import res.ViewIds
import app.product.viewholder.PlaceholderHolder

/**
 * Also acts as the sticky-header callback, so it can change the look of a header while it is
 * pinned.
 */
class HomeBlockAdapter(private val eventHandler: ArticleActionListener?) :
    BaseListAdapter(
        ArticleDiffCallback.create()
    ),
    BlockCallbacks, BlockCallbacks.StickyCallbacks {
    private var carouselListener: SwipeTabLayoutListener? = null
    /**
     * Given to MovieCollectionViewHolder (type 14) when it is created, together with the listener
     * below.
     */
    private var selectionHandler: ((contentId: String?, position: Int) -> Unit)? = null
    /**
     * Maps an adapter position to its saved scroll state, keyed by position and not by item.
     * Entries are always replaced with a fresh SparseIntArray and never edited in place.
     */
    private val scrollStates = HashMap<Int, SparseIntArray>()
    /**
     * Steps the first type-5 row one item forward and wraps back to the start after the last item.
     * Example with 4 items: stored 2 becomes 3, and stored 3 becomes 0 with offset 0. With 0 or 1
     * item it also resets to 0. With no type-5 row, indexOfFirst gives -1, getOrNull gives null
     * and nothing changes.
     */
    fun advanceCarouselPosition() {
        val currentList = data
        val carouselIndex = currentList.indexOfFirst { (it as BlockDisplay).typeDisplay == 5 }
        val carouselData = currentList.getOrNull(carouselIndex) as BlockDisplay?
        if (carouselData != null) {
            val scrollState = scrollStates[carouselIndex]
            // A row with no saved state counts as item 0 with offset 0.
            var position = scrollState?.get(0) ?: 0
            val offset = scrollState?.get(1) ?: 0
            // When items is null, the stored state is left untouched and no reset happens.
            if (carouselData.items != null) {
                val listSize = carouselData.items?.size ?: 0
                // Increments only while another item follows the current one, and keeps the saved
                // offset unchanged.
                if (listSize > 1 && listSize - 1 > position) {
                    position += 1
                    scrollStates[carouselIndex] = SparseIntArray().apply {
                        put(0, position)
                        put(1, offset)
                    }
                } else {
                    // Resets the state to item 0 with offset 0 instead of leaving it at the end.
                    scrollStates[carouselIndex] = SparseIntArray().apply {
                        put(0, 0)
                        put(1, 0)
                    }
                }
            }
        }
    }

    fun setSelectionHandler(handler: ((contentId: String?, position: Int) -> Unit)?) {
        selectionHandler = handler
    }

    /**
     * Passed to the holders for types 4, 5, 12 and 14 when they are created.
     */
    fun setCarouselListener(listener: SwipeTabLayoutListener?) {
        carouselListener = listener
    }

    /**
     * Hides the view with the pinned-hidden id while the header is stuck, raises elevation to 20
     * and brings the header to the front, so it draws above the rows scrolling beneath it.
     */
    override fun onStickyHeaderPinned(stickyHeader: View) {
        // Hide this view while the header is stuck
        val seeMoreButton: View? = stickyHeader.findViewById(ViewIds.pinnedHiddenView)
        seeMoreButton?.visibility = View.GONE
        stickyHeader.elevation = 20f
        stickyHeader.bringToFront()
    }

    /**
     * Drops the elevation back to 0 so the released header sits flat with the other rows.
     */
    override fun onStickyHeaderReleased(stickyHeader: View) {
        ViewCompat.setElevation(stickyHeader, 0f)
    }

    /**
     * Positions past the end of data fall back to type 1. Each element must be a BlockDisplay, or
     * the cast throws.
     */
    override fun getItemViewType(position: Int): Int =
        if (data.size > position)
            (data[position] as BlockDisplay).typeDisplay
        else
            1

    /**
     * Types 4 and 12 both build MovieCarouselBlockViewHolder, and types 7 and 8 both build
     * PlaceholderHolder with InfoRowBinding. Unknown types get the same CardBlockHolder as type 1.
     * A `return` inside a branch gives the same result as the branch value.
     */
    override fun getViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewType: Int,
    ): BaseViewHolder {
        return when (viewType) {
            0 -> {
                return HeaderBlockHolder(ClockBinding.inflate(layoutInflater, parent, false))
            }

            1 -> {
                CardBlockHolder(ContainerLayoutBinding.inflate(layoutInflater, parent, false), eventHandler)
            }

            2 -> {
                CollectionBlockHolder(
                    ProductRowBinding.inflate(layoutInflater, parent, false),
                    eventHandler
                )
            }

            3 -> {
                ListBlockHolder(
                    ContentBinding.inflate(layoutInflater, parent, false),
                    eventHandler
                )
            }

            4 -> return MovieCarouselBlockViewHolder(
                HorizontalListBinding.inflate(layoutInflater, parent, false),
                eventHandler,
                carouselListener
            )

            5 -> return HorizontalBlockHolder(
                HorizontalListBindingBase.inflate(layoutInflater, parent, false),
                eventHandler,
                carouselListener
            )

            6 -> return MenuBlockHolder(
                ItemHomeListShelfBinding.inflate(layoutInflater, parent, false),
                eventHandler
            )

            7 -> return PlaceholderHolder(
                InfoRowBinding.inflate(layoutInflater, parent, false),
                eventHandler
            )

            8 -> return PlaceholderHolder(
                InfoRowBinding.inflate(layoutInflater, parent, false),
                eventHandler
            )

            9 -> return CollapsedBlockHolder(
                SimpleTextBinding.inflate(layoutInflater, parent, false),
                eventHandler
            )

            10 -> return MessageBlockHolder(SimpleBinding.inflate(layoutInflater, parent, false))
            11 -> return PlainBodyBlockHolder(
                SingleTextBinding.inflate(layoutInflater, parent, false),
                eventHandler
            )

            12 -> return MovieCarouselBlockViewHolder(
                HorizontalListBinding.inflate(layoutInflater, parent, false),
                eventHandler,
                carouselListener
            )

            13 -> return BodyBlockHolder(
                TextItemBinding3.inflate(layoutInflater, parent, false),
                eventHandler
            )

            14 -> MovieCollectionViewHolder(
                binding = AbstractHorizontalListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                eventHandler,
                carouselListener,
                selectionHandler
            )

            else -> {
                CardBlockHolder(
                    ContainerLayoutBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ), eventHandler
                )
            }
        }
    }

    /**
     * Reports only type-8 rows as special to BaseListAdapter.
     */
    override fun isSpecialViewType(position: Int): Boolean = getItemViewType(position) == 8

    /**
     * Runs on detach and first forwards to the base detach handling. It saves state only for the
     * holder at adapter position 0. A holder whose position is NO_POSITION (-1) fails that test
     * and is skipped.
     */
    private fun saveScrollPosition(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val position = holder.bindingAdapterPosition
        // Other positions are saved on recycle instead, because onBindViewHolder makes the
        // position-0 horizontal holders non-recyclable.
        if (position != 0) return
        if (holder is HorizontalBlockHolder) {
            if (holder.binding is HorizontalListBindingBase) {
                val list: HorizontalListBindingBase = holder.binding as HorizontalListBindingBase
                val layoutManager = list.horizontalList.layoutManager as LinearLayoutManager
                val scrollPosition = layoutManager.findFirstVisibleItemPosition()
                // With no child laid out there is nothing to measure, so any earlier state is
                // kept.
                if (scrollPosition == RecyclerView.NO_POSITION) return
                val view = layoutManager.findViewByPosition(scrollPosition)
                // Turns the first visible child's left edge into an offset measured past the start
                // padding. Example: left edge -120 px with 16 px padding gives an offset of -136.
                val offset =
                    (view?.left ?: 0) - holder.binding.root.resources.getDimension(DimenIds.carouselStartPadding).toInt()
                scrollStates[position] = SparseIntArray().apply {
                    put(0, scrollPosition)
                    put(1, offset)
                }
            }
        } else if (holder is MovieCollectionViewHolder) {
            if (holder.binding is AbstractHorizontalListBinding) {
                val list: AbstractHorizontalListBinding =
                    holder.binding as AbstractHorizontalListBinding
                val layoutManager = list.horizontalList.layoutManager as LinearLayoutManager
                val scrollPosition = layoutManager.findFirstVisibleItemPosition()
                if (scrollPosition == RecyclerView.NO_POSITION) return
                val view = layoutManager.findViewByPosition(scrollPosition)
                val offset =
                    (view?.left ?: 0) - holder.binding.root.resources.getDimension(DimenIds.carouselStartPadding).toInt()
                scrollStates[position] = SparseIntArray().apply {
                    put(0, scrollPosition)
                    put(1, offset)
                }
            }
        }
    }

    /**
     * Saves state just before a holder is reused. Horizontal and collection holders at position 0
     * are skipped, since the detach path covers them. Movie carousels are saved at any position.
     */
    private fun saveScrollPositionOnRecycle(holder: BaseViewHolder) {
        val position = holder.bindingAdapterPosition
        // A holder that no longer has an adapter position has no key to store under.
        if (position == RecyclerView.NO_POSITION) return
        when (holder) {
            is HorizontalBlockHolder -> {
                if (position == 0) return
                if (holder.binding is HorizontalListBindingBase) {
                    val list: HorizontalListBindingBase = holder.binding as HorizontalListBindingBase
                    val layoutManager = list.horizontalList.layoutManager as LinearLayoutManager
                    val scrollPosition = layoutManager.findFirstVisibleItemPosition()
                    if (scrollPosition == RecyclerView.NO_POSITION) return
                    val view = layoutManager.findViewByPosition(scrollPosition)
                    val offset =
                        (view?.left ?: 0) - holder.binding.root.resources.getDimension(DimenIds.carouselStartPadding).toInt()
                    scrollStates[position] = SparseIntArray().apply {
                        put(0, scrollPosition)
                        put(1, offset)
                    }
                }
            }

            is MovieCollectionViewHolder -> {
                if (position == 0) return
                if (holder.binding is AbstractHorizontalListBinding) {
                    val list: AbstractHorizontalListBinding =
                        holder.binding as AbstractHorizontalListBinding
                    val layoutManager = list.horizontalList.layoutManager as LinearLayoutManager
                    val scrollPosition = layoutManager.findFirstVisibleItemPosition()
                    if (scrollPosition == RecyclerView.NO_POSITION) return
                    val view = layoutManager.findViewByPosition(scrollPosition)
                    val offset =
                        (view?.left ?: 0) - holder.binding.root.resources.getDimension(DimenIds.carouselStartPadding).toInt()
                    scrollStates[position] = SparseIntArray().apply {
                        put(0, scrollPosition)
                        put(1, offset)
                    }
                }
            }

            is MovieCarouselBlockViewHolder -> {
                if (holder.binding is HorizontalListBinding) {
                    val list: HorizontalListBinding = holder.binding as HorizontalListBinding
                    val layoutManager = list.horizontalList.layoutManager as LinearLayoutManager
                    val scrollPosition = layoutManager.findFirstVisibleItemPosition()
                    if (scrollPosition == RecyclerView.NO_POSITION) return
                    val view = layoutManager.findViewByPosition(scrollPosition)
                    val offset =
                        (view?.left ?: 0) - holder.binding.root.resources.getDimension(DimenIds.carouselStartPadding).toInt()
                    scrollStates[position] = SparseIntArray().apply {
                        put(0, scrollPosition)
                        put(1, offset)
                    }
                }
            }
        }
        // The base recycle handling runs only after the state has been read from the holder's
        // list.
        super.onViewRecycled(holder)
    }

    /**
     * Routes every detach through the position-0 save path.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        saveScrollPosition(holder)
    }

    /**
     * Routes every recycle through the save path for the other positions.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        saveScrollPositionOnRecycle(holder)
    }

    /**
     * Binds the row, then restores the nested list's scroll. Missing state means item 0 with
     * offset 0, so the list starts at its beginning.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBindData(getItem(position))
        var scrollPosition = scrollStates[position]?.get(0) ?: 0
        var offset = scrollStates[position]?.get(1) ?: 0
        // Bindings are flushed before scrolling, so the nested list has its new data when the
        // position is applied.
        holder.binding.executePendingBindings()
        // A negative saved position skips every restore below.
        if (scrollPosition < 0) return
        if (holder is HorizontalBlockHolder) {
            // A saved state on the last item with a negative offset is restarted from the
            // beginning. Example: 5 items, saved item 4, offset -30 becomes item 0, offset 0.
            if (scrollPosition == ((data[position] as BlockDisplay).items?.size ?: 0) - 1 && offset < 0) {
                scrollPosition = 0
                offset = 0
            }
            if (holder.binding is HorizontalListBindingBase) {
                val list: HorizontalListBindingBase = holder.binding as HorizontalListBindingBase
                (list.horizontalList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(scrollPosition, offset)
            }
            // Only the position-0 holder is pinned as non-recyclable, which keeps its view and
            // scroll state alive while it is off screen.
            if (position != 0) return
            holder.setIsRecyclable(false)
            return
        }

        // Same restore and wrap rule as above, for the collection holder's list.
        if (holder is MovieCollectionViewHolder) {
            if (scrollPosition == ((data[position] as BlockDisplay).items?.size ?: 0) - 1 && offset < 0) {
                scrollPosition = 0
                offset = 0
            }
            if (holder.binding is AbstractHorizontalListBinding) {
                val list: AbstractHorizontalListBinding =
                    holder.binding as AbstractHorizontalListBinding
                (list.horizontalList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(scrollPosition, offset)
            }
            if (position != 0) return
            holder.setIsRecyclable(false)
            return
        }
        // Movie carousels restore the saved position as stored, with no wrap check and no
        // recyclable change.
        if (holder is MovieCarouselBlockViewHolder) {
            if (holder.binding is HorizontalListBinding) {
                val list: HorizontalListBinding = holder.binding as HorizontalListBinding
                (list.horizontalList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(scrollPosition, offset)
            }
        }
    }
}
