/*
 * Shows a paged, refreshable list of content blocks through a block adapter with sticky headers,
 * and sends clicks on items, header products and collapsed blocks to the activity and to
 * analytics. Display codes pick out two block kinds: type 5 is the top banner carousel and type 14
 * is the short-video movie collection. A view model scoped to the parent fragment sends app bar
 * and tab events. A shared view model sends movie scroll offsets and receives tab registration on
 * resume. Short videos are resumed in onResume and paused in onStop, and both steps reach only
 * view holders that are currently bound.
 */
package mediaall

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsBundle
import home.blocks.HorizontalBlockHolder
import home.blocks.MovieCollectionViewHolder
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Item
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.MediaViewModel
import com.prisario.kurashicom.ui.screen.media.media_all.MediaAllViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import com.prisario.kurashicom.ui.widgets.StickyHeadersLinearLayoutManager
import app.carousel.HomeBlockAdapter
import app.databinding.MediaAllBinding
import app.display.DisplayUtils
import listener.ArticleActionListener
import listener.SwipeTabLayoutListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MediaAllFragment :
    BaseLoadMoreRefreshFragment<MediaAllBinding, MediaAllViewModel, BlockDisplay>(),
    ArticleActionListener {

    /**
     * Resolved lazily from the parent fragment's scope, so the parent and its other children share
     * this instance; requireParentFragment throws if the fragment is not nested.
     */
    private val mediaViewModel: MediaViewModel by lazy { requireParentFragment().getViewModel<MediaViewModel>() }
    /**
     * initView passes this value to the adapter once, so setListener has to run before initView
     * for the carousel to receive it.
     */
    private var listener: SwipeTabLayoutListener? = null
    override val adapter: BaseListAdapter = HomeBlockAdapter(this)
    /**
     * Created without locking, and the viewModel getter below delegates here, so the base class
     * and this fragment use the same instance.
     */
    private val mediaAllViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MediaAllViewModel>()
    }
    override val layoutId: Int = R.layout.fragment_media_all

    override val viewModel: MediaAllViewModel get() = mediaAllViewModel

    override val customRecyclerView: CustomRecyclerView get() = viewBinding.recyclerView

    override val tagFragment: String = "MediaAllFragment"

    override fun initData() {
        context?.let {
            // The sticky-header layout manager is installed only while a context exists; otherwise
            // the recycler keeps its current layout manager.
            customRecyclerView.recyclerView.layoutManager =
                StickyHeadersLinearLayoutManager<HomeBlockAdapter>(it)
        }
        viewModel.firstLoad(false)
        (adapter as? HomeBlockAdapter)?.setSelectionHandler { mediaId, position ->
            logThumbnailView(mediaId, position)
        }
    }

    override fun initView() {
        super.initView()
        activity?.let { viewBinding.recyclerView.setupScroll(it) }
        (adapter as HomeBlockAdapter).setCarouselListener(listener)
        // View types 4 and 5 are not kept in the recycled view pool
        customRecyclerView.recyclerView.recycledViewPool.setMaxRecycledViews(
            4,
            0
        )
        customRecyclerView.recyclerView.recycledViewPool.setMaxRecycledViews(
            5,
            0
        )
    }

    /**
     * Moves the top banner carousel forward by one page and wraps to the start after the last
     * page; when the banner's holder is not bound, the adapter moves its own carousel position
     * instead.
     */
    fun scrollNextPositionTopBanner() {
        (viewBinding.recyclerView.recyclerView.adapter as? HomeBlockAdapter)?.let { adt ->
            // Display type 5 is the top banner block
            var indexTopBanner = adt.data.indexOfFirst {
                (it as BlockDisplay).typeDisplay == 5
            }
            if (indexTopBanner != RecyclerView.NO_POSITION) {
                // Returns null when the banner block is scrolled off screen, and that case falls
                // through to advanceCarouselPosition.
                val bannerHolder = viewBinding.recyclerView.recyclerView.findViewHolderForAdapterPosition(
                    indexTopBanner
                ) as? HorizontalBlockHolder
                if (bannerHolder != null) {
                    val binding = bannerHolder.binding
                    val bannerRecyclerView =
                        binding.root.findViewById<RecyclerView>(R.id.recycler_view)
                    val layoutManager = bannerRecyclerView.layoutManager as LinearLayoutManager
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()

                    // Example: with 4 banners, a first visible index of 1 scrolls to 2, and a
                    // first visible index of 3 wraps to 0. An empty inner list gives -1 for both
                    // sides, so it scrolls to 0.
                    if (bannerHolder.getAdapter().data.size - 1 > firstVisible) {
                        layoutManager.scrollToPositionWithOffset(firstVisible + 1, 0)
                    } else {
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                    // Returns early so the adapter-level fallback below does not also move the
                    // carousel.
                    return
                }
            }

            (adapter as HomeBlockAdapter).advanceCarouselPosition()
        }
    }

    override fun onItemClick(item: Item?) {
        // Clicks are ignored while the base class reports that clicking is blocked.
        if (canNotClick()) return
        (activity as MainActivity?)?.openRef(item?.ref)
        // Only movie-collection items log a screen view, with the last segment of the ref at the
        // end of the path. For example, ref "a/b/c" gives "c", and a null ref gives an empty
        // segment.
        if (item?.itemType == "carousel-movie-collection") {
            val lastPath = item.ref?.split("/")?.lastOrNull() ?: ""
            logScreenView(
                "/\u8cb7\u3044\u3082\u306e/\u3059\u3079\u3066/\u304a\u3059\u3059\u3081\u30b7\u30e7\u30fc\u30c8\u52d5\u753b/$lastPath",
                tagFragment, "short_video", "short_video_vertical",
                item.firebaseEventContentId
            )
        }
    }

    override fun onHeaderProductClick(product: LinkHeaderProduct?) {
        if (canNotClick()) return
        (activity as MainActivity?)?.openRef(product?.ref)
    }

    override fun onBlockExpand(block: BlockDisplay?, index: Int) {
        // The collapsed block is removed first so the split blocks take its slot, including at
        // index 0.
        adapter.removeData(index)
        block?.let {
            // A negative index still goes through the removal above, but nothing is inserted.
            if (index >= 0) {
                adapter.addData(DisplayUtils.splitBlockDisplay(it), index)
            }
            // The expand event is logged only when the block names one; content_type and item_id
            // are added only when they are non-null.
            block.collapsed?.onExpand?.name?.let { eventName ->
                val bundle = AnalyticsBundle().apply {
                    block.collapsed?.onExpand?.parameters?.contentType?.let { ct -> putString("content_type", ct) }
                    block.collapsed?.onExpand?.parameters?.itemId?.let { itemId -> putString("item_id", itemId) }
                }
                firebaseAnalytics.logEvent(eventName, bundle.build())
            }
        }
    }

    override fun checkReloadEtag() {
        // Refreshing is skipped until the base class reports the fragment as initialised.
        if (!isInitFragment()) return
        viewModel.refreshData(false)
    }

    override fun observeField() {
        super.observeField()
        // The emitted value is ignored, and every emission hides the app bar.
        mediaViewModel.appBarLiveData.observe(viewLifecycleOwner) {
            customRecyclerView.setAppBarShow(false)
        }
        mediaViewModel.tabLiveData.observe(viewLifecycleOwner) {
            customRecyclerView.scrollToTop()
        }
        // The offset goes to the first movie-collection block, and only if its holder is currently
        // bound; null offsets are dropped.
        shareViewModel.movieScrollPosition.observe(viewLifecycleOwner) { offset ->
            offset?.let {
                val movieCollectionPosition =
                    viewBinding.recyclerView.recyclerView.let { recyclerView ->
                        (recyclerView.adapter as? HomeBlockAdapter)?.data?.indexOfFirst {
                            (it as BlockDisplay).typeDisplay == 14
                        } ?: RecyclerView.NO_POSITION
                    }
                if (movieCollectionPosition != RecyclerView.NO_POSITION) {
                    (viewBinding.recyclerView.recyclerView.findViewHolderForAdapterPosition(movieCollectionPosition) as? MovieCollectionViewHolder)
                        ?.scrollTo(offset)
                }
            }
        }
    }

    override fun onBack(hascode: Int) {
        // Identity is compared through hashCode, so only the fragment whose code was passed logs
        // the screen view.
        if (this.hashCode() == hascode) {
            logScreenView("/\u30b3\u30f3\u30c6\u30f3\u30c4/\u3059\u3079\u3066", tagFragment, "content", "content_all")
        }
    }

    override fun onResume() {
        super.onResume()
        resumeShortVideos()
        // While a sync is pending, this fragment neither registers its hash code with the tab nor
        // logs a screen view.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode(), 1)
            logScreenView("/\u30b3\u30f3\u30c6\u30f3\u30c4/\u3059\u3079\u3066", tagFragment, "content", "content_all")
        }
    }

    override fun onStop() {
        // Videos are paused before the base class stops, while the views are still reachable.
        pauseShortVideos()
        super.onStop()
    }

    // Display type 14 is the movie collection block
    private fun pauseShortVideos() {
        // Holders that are off screen give null and are skipped, so only blocks that are currently
        // bound get paused.
        val rv = viewBinding.recyclerView.recyclerView
        (rv.adapter as? HomeBlockAdapter)?.data?.forEachIndexed { i, it ->
            if ((it as BlockDisplay).typeDisplay == 14) {
                (rv.findViewHolderForAdapterPosition(i) as? MovieCollectionViewHolder)?.pause()
            }
        }
    }

    private fun resumeShortVideos() {
        // Mirrors pauseShortVideos: only bound movie-collection holders are resumed.
        val rv = viewBinding.recyclerView.recyclerView
        (rv.adapter as? HomeBlockAdapter)?.data?.forEachIndexed { i, it ->
            if ((it as BlockDisplay).typeDisplay == 14) {
                (rv.findViewHolderForAdapterPosition(i) as? MovieCollectionViewHolder)?.resume()
            }
        }
    }

    fun setSwipeRefreshEnabled(value: Boolean) {
        customRecyclerView.swipeRefreshLayout.isEnabled = value
    }

    override fun scrollToTop() {
        // Jumps straight to the first position, unlike the customRecyclerView.scrollToTop call
        // used for tab events.
        customRecyclerView.scrollToPosition(0)
    }

    fun setListener(listener: SwipeTabLayoutListener?) {
        this.listener = listener
    }

    private fun logThumbnailView(mediaId: String?, position: Int) {
        val bundle = AnalyticsBundle().apply {
            putString("player_type", "thumbnail")
            putString("content_type", "short_video")
            putString("screen_type", "content_all")
            putString("content_id", mediaId ?: "")
            // Analytics indexes start at 1, so adapter position 0 is logged as 1. A null media id
            // is logged as an empty string.
            putInt("content_index", position + 1)
        }
        firebaseAnalytics.logEvent("view_short_video_thumbnail", bundle.build())
    }

    companion object {
        /**
         * Takes no arguments, and the fragment loads its own data in initData.
         */
        fun create(): MediaAllFragment {
            val fragment = MediaAllFragment()
            return fragment
        }
    }
}
