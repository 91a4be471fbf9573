/*
 * Hosts the store's "all" tab: a load-more, pull-to-refresh list of blocks driven by
 * StoreAllViewModel and rendered by HomeBlockAdapter with a sticky-header layout manager. It also
 * watches StoreViewModel, taken from the parent fragment, and the shared view model, which tell it
 * to hide the app bar, scroll to the top or scroll the short-video carousel. Item, link-header and
 * expand callbacks from the adapter open deep links, split collapsed blocks into their rows and
 * log analytics events. Short videos in rows that are on screen are paused in onStop and resumed
 * in onResume, and the parent can step the top banner forward one page at a time.
 */
package store

import analytics.AnalyticsBundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import home.blocks.HorizontalBlockHolder
import home.blocks.MovieCollectionViewHolder
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Item
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.store.StoreViewModel
import com.prisario.kurashicom.ui.screen.store.store_all.StoreAllViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import com.prisario.kurashicom.ui.widgets.StickyHeadersLinearLayoutManager
import app.carousel.HomeBlockAdapter
import app.databinding.HorizontalListBindingBase
import app.databinding.StoreAllBinding
import app.display.splitBlockDisplay
import listener.ArticleActionListener
import listener.SwipeTabLayoutListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class StoreAllFragment : BaseLoadMoreRefreshFragment<StoreAllBinding, StoreAllViewModel, BlockDisplay>(),
    ArticleActionListener {

    override val viewModel: StoreAllViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<StoreAllViewModel>()
    }

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val adapter: BaseListAdapter = HomeBlockAdapter(this)
    override val layoutId: Int
        get() = R.layout.fragment_store_all
    override val tagFragment = "StoreAllFragment"
    private var fragmentListener: SwipeTabLayoutListener? = null
    private var adapterListener: SwipeTabLayoutListener? = null
    /**
     * Resolved lazily from the parent fragment, so it is first fetched when observeField runs;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val storeViewModel by lazy { requireParentFragment().getViewModel<StoreViewModel>() }
    override fun initData() {
        context?.let {
            // If the fragment has no context yet, no layout manager is set here.
            val linearLayoutManager = StickyHeadersLinearLayoutManager<HomeBlockAdapter>(it)
            customRecyclerView.recyclerView.layoutManager = linearLayoutManager
        }
        viewModel.firstLoad(false)
        (adapter as? HomeBlockAdapter)?.setSelectionHandler { videoId, position ->
            logShortVideoThumbnail(videoId, position)
        }
    }

    /**
     * content_index is one-based, so adapter position 0 is logged as 1; a null id is logged as an
     * empty string.
     */
    private fun logShortVideoThumbnail(videoId: String?, position: Int) {
        firebaseAnalytics.logEvent(
            "view_short_video_thumbnail",
            AnalyticsBundle().apply {
                putString("player_type", "thumbnail")
                putString("content_type", "short_video")
                putString("screen_type", "product_all")
                putString("content_id", videoId ?: "")
                putInt("content_index", position + 1)
            }.build()
        )
    }

    private fun pauseShortVideos() {
        val recycler = viewBinding.recyclerView.recyclerView
        val adapter = recycler.adapter as? HomeBlockAdapter ?: return
        // findViewHolderForAdapterPosition only returns holders that are currently laid out, so
        // short-video rows that are off screen are skipped and keep their state.
        adapter.data.forEachIndexed { index, item ->
            // 14 is the short video block type
            if ((item as BlockDisplay).typeDisplay == 14) {
                (recycler.findViewHolderForAdapterPosition(index) as? MovieCollectionViewHolder)?.pause()
            }
        }
    }

    private fun resumeShortVideos() {
        val recycler = viewBinding.recyclerView.recyclerView
        val adapter = recycler.adapter as? HomeBlockAdapter ?: return
        adapter.data.forEachIndexed { index, item ->
            if ((item as BlockDisplay).typeDisplay == 14) {
                (recycler.findViewHolderForAdapterPosition(index) as? MovieCollectionViewHolder)?.resume()
            }
        }
    }

    override fun initView() {
        super.initView()
        (adapter as HomeBlockAdapter).setCarouselListener(adapterListener)
        // A pool size of 0 means detached views of these two view types are never kept for reuse
        // and are always built fresh.
        customRecyclerView.recyclerView.recycledViewPool.setMaxRecycledViews(4, 0)
        customRecyclerView.recyclerView.recycledViewPool.setMaxRecycledViews(5, 0)
        activity?.let {
            customRecyclerView.setupScroll(it)
        }
    }

    override fun observeField() {
        super.observeField()
        storeViewModel.primaryState.observe(viewLifecycleOwner) {
            customRecyclerView.setAppBarShow(false)
        }
        storeViewModel.secondaryState.observe(viewLifecycleOwner) {
            customRecyclerView.scrollToTop()
        }
        // Forwards a non-null request to the first short-video row; nothing happens when there is
        // no such row or its holder is not on screen.
        shareViewModel.requestScrollToIndex.observe(viewLifecycleOwner) {
            if (it != null) {
                val recyclerView = viewBinding.recyclerView.recyclerView
                val index = (recyclerView.adapter as? HomeBlockAdapter)?.data
                    ?.indexOfFirst { item ->
                        (item as BlockDisplay).typeDisplay == 14
                    } ?: return@observe
                if (index != -1) {
                    (recyclerView.findViewHolderForAdapterPosition(index) as? MovieCollectionViewHolder)?.scrollTo(it)
                }
            }
        }
    }

    override fun onItemClick(data: Item?) {
        if (canNotClick()) return
        // A ref containing "product_categories" is opened as a parent category.
        val isParentCategory = data?.ref?.contains("product_categories") == true
        (activity as MainActivity?)?.openDeepLinkWithDelay(
            data?.ref,
            isParent = isParentCategory
        )
        // Takes the text after the first slash, e.g. "product_categories/12" gives "12"; with no
        // slash, indexOf gives -1, plus 1 is 0, and the whole ref is kept.
        val categoryId = data?.ref
            ?.substring(data.ref?.indexOf("/")?.plus(1) ?: 0)
        if (data?.ref?.contains("product_categories") == true)
            logSelectedCategory("product_category_parent", categoryId?.toInt(), data.title)
        firebaseAnalytics.logEvent(
            "select_content",
            AnalyticsBundle().apply {
                putString("screen_name", "store")
                data?.sectionName?.let { putString("section_name", it) }
                data?.itemType?.let { putString("item_type", it) }
                // Item order is logged one-based, so an order of "0" is logged as 1.
                data?.itemOrder?.let { putInt("item_order", it.toInt() + 1) }
            }.build()
        )
        if ((data?.itemType ?: "") == "carousel-movie-collection") {
            // The last path segment becomes the screen id, e.g. "a/b/7" gives "7"; a null ref
            // gives an empty id.
            val id = data?.ref?.split("/")?.lastOrNull() ?: ""
            logScreenView(
                "/コンテンツ/すべて/おすすめショート動画/$id",
                tagFragment,
                "short_video",
                "short_video_vertical",
                data?.firebaseEventContentId,
            )
        }
    }

    override fun onBlockExpand(block: BlockDisplay?, position: Int) {
        if (block != null) {
            // A block at position 0 is never replaced; only the expand event below is logged for
            // it.
            if (position > 0) {
                val layoutManager = customRecyclerView.recyclerView.layoutManager as LinearLayoutManager
                // When the block being expanded is at the first visible position, the row is
                // removed at once, but its split rows are re-added only after scrolling settles.
                if (layoutManager.findFirstVisibleItemPosition() == position) {
                    adapter.removeData(position)
                    val onScrollListener = object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // The listener unregisters itself before adding data, so the split
                            // rows are inserted exactly once.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                recyclerView.removeOnScrollListener(this)
                                adapter.addData(splitBlockDisplay(block), position)
                            }
                        }
                    }
                    val recyclerView = customRecyclerView.recyclerView
                    recyclerView.addOnScrollListener(onScrollListener)
                    // Scrolling to the row above starts the scroll that the listener waits on to
                    // settle; position is at least 1 here, so the target is at least 0.
                    recyclerView.layoutManager?.smoothScrollToPosition(recyclerView, null, position - 1)
                } else {
                    // When the block is not the first visible row, its rows are swapped in at once
                    // with no scroll.
                    adapter.removeData(position)
                    adapter.addData(splitBlockDisplay(block), position)
                }
            }
            // If the block defines no expand event name, the method returns here and nothing is
            // logged.
            firebaseAnalytics.logEvent(
                block.collapsed?.onExpand?.name ?: return,
                AnalyticsBundle().apply {
                    block.collapsed?.onExpand?.parameters?.let {
                        it.contentType?.let { putString("content_type", it) }
                        it.itemId?.let { putString("item_id", it) }
                    }
                }.build())
        }
    }

    override fun onLinkHeaderClick(item: LinkHeaderProduct?) {
        // canNotClick gates this handler in the same way as onItemClick.
        if (canNotClick()) return
        (activity as MainActivity?)?.openDeepLinkWithDelay(item?.ref)
        firebaseAnalytics.logEvent(
            "select_content",
            AnalyticsBundle().apply {
                putString("screen_name", "store")
                item?.sectionName?.let { putString("section_name", it) }
                item?.itemType?.let { putString("item_type", it) }
            }.build()
        )

    }

    override fun scrollToTop() {
        customRecyclerView.scrollToPosition(0)
    }

    fun scrollToTopAndRefresh() {
        scrollToTop()
        // Goes through checkReloadEtag, so no refresh starts before the fragment is initialized.
        checkReloadEtag()
    }

    fun setFragmentListener(listener: SwipeTabLayoutListener?) {
        fragmentListener = listener
    }

    fun setAdapterListener(listener: SwipeTabLayoutListener?) {
        adapterListener = listener
    }

    override fun onBack(typeNavigate: Int) {
        // Logs only when the navigation type equals this instance's hashCode, the same key that
        // onResume registers with the shared view model.
        if (typeNavigate == hashCode()) {
            logScreenView("/買いもの/すべて", tagFragment, "product", "product_all")
        }
    }

    fun setSwipeRefreshEnabled(enabled: Boolean) {
        customRecyclerView.swipeRefreshLayout.isEnabled = enabled
    }

    override fun checkReloadEtag() {
        // Refresh is skipped until the fragment reports that it is initialized.
        if (!isInitFragment()) return
        viewModel.refreshData(false)
    }

    /**
     * Moves the top banner carousel one page forward and wraps to the first page after the last
     * one.
     */
    fun scrollNextPositionTopBanner() {
        val adapter = customRecyclerView.recyclerView.adapter
        if (adapter is HomeBlockAdapter) {
            // 5 is the horizontal top banner block type
            val indexBannerView = adapter.data.indexOfFirst { (it as BlockDisplay).typeDisplay == 5 }
            if (indexBannerView != -1) {
                (customRecyclerView.recyclerView.findViewHolderForAdapterPosition(indexBannerView) as? HorizontalBlockHolder)?.let { holder ->
                    val recycler: RecyclerView = (holder.binding as HorizontalListBindingBase).horizontalList
                    val layoutManager = recycler.layoutManager as LinearLayoutManager
                    // For example, with 3 banners and page 1 fully visible, 2 > 1 so it scrolls to
                    // page 2; on page 2, 2 > 2 is false and it wraps to 0. A result of -1, when no
                    // page is fully visible, scrolls to 0.
                    val currentPostTop = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (holder.getAdapter().data.size - 1 > currentPostTop)
                        layoutManager.scrollToPositionWithOffset(currentPostTop + 1, 0)
                    else
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    // Returning here keeps the adapter's carousel from also advancing once the
                    // banner row has been moved.
                    return
                }
            }
            (this.adapter as HomeBlockAdapter).advanceCarouselPosition()
        }
    }

    companion object {
        fun create(): StoreAllFragment = StoreAllFragment()
    }

    override fun onResume() {
        super.onResume()
        resumeShortVideos()
        // When the shared view model asks for this resume to be skipped, the change registration
        // and screen-view log are both left out, but videos still resume.
        if (shareViewModel.shouldSkipOnResume().not()) {
            shareViewModel.registerChange(hashCode(), 2)
            logScreenView("/買いもの/すべて", tagFragment, "product", "product_all")
        }
    }
    override fun onStop() {
        // Videos are paused before super.onStop, while the binding and its view holders are still
        // reachable.
        pauseShortVideos()
        super.onStop()
    }
}
