/*
 * Shows the combined bookmark list of products, articles, audio and movies on top of a
 * load-more/refresh base fragment, with an inflated header as the empty view and item taps routed
 * to detail screens through MainActivity. Bookmark taps go to the view model, and each of its four
 * update streams emits an adapter index that the fragment flips in place while raising the
 * matching shared flag on shareViewModel. Those same flags, when raised elsewhere, make this list
 * reload. The parent's BookmarksViewModel drives app bar hiding and scroll-to-top, and screen
 * views are logged on resume and on back.
 */
package app.bookmarks2

import android.view.LayoutInflater
import android.view.View
import app.display.setDebouncedClickListener
import listener.ArticleActionListener
import listeners.BlockActionListener
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.ItemBookmarkAll
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import app.databinding.BookmarksAllBindingBase
import app.databinding.BookmarksProductsBinding2
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_all.BookMarksAllViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookMarksAllFragment :
    BaseLoadMoreRefreshFragment<BookmarksAllBindingBase, BookMarksAllViewModel, ItemBookmarkAll>(),
    ArticleActionListener,
    BlockActionListener {

    override val layoutId = R.layout.fragment_bookmarks_all

    override val viewModel by viewModel<BookMarksAllViewModel>()

    /**
     * Lazy because requireParentFragment throws when the fragment has no parent; first use is in
     * observeField, after attachment, so all tabs share the parent's BookmarksViewModel.
     */
    private val bookmarksViewModel by lazy {
        requireParentFragment().getViewModel<BookmarksViewModel>()
    }

    override val tagFragment = "BookMarksAllFragment"

    /**
     * The adapter reports row clicks back to this fragment with bookmarking enabled, and this
     * fragment is also registered for the base adapter's callbacks.
     */
    override val adapter: BaseListAdapter =
        BookmarksAllAdapter(this, true).apply { addBaseRecyclerAdapterCallBack(this@BookMarksAllFragment) }

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    // Cleared when this fragment itself changed a bookmark, so the shared event it sends does not reload the list.
    private var shouldRefresh = true

    override fun observeField() {
        super.observeField()
        // All four shared flags are handled alike: reload only when the value is true and
        // shouldRefresh is set, then re-arm shouldRefresh after every emission, so a skip covers
        // exactly one event.
        with(shareViewModel) {
            shareImageResult.observe(viewLifecycleOwner, {
                if (shouldRefresh && it == true) {
                    viewModel.refreshData()
                }
                shouldRefresh = true
            })

            shareFileResult.observe(viewLifecycleOwner, {
                if (shouldRefresh && it == true) {
                    viewModel.refreshData()
                }
                shouldRefresh = true
            })

            shareTextResult.observe(viewLifecycleOwner, {
                if (shouldRefresh && it == true) {
                    viewModel.refreshData()
                }
                shouldRefresh = true
            })

            shareVideoResult.observe(viewLifecycleOwner, {
                if (shouldRefresh && it == true) {
                    viewModel.refreshData()
                }
                shouldRefresh = true
            })
        }

        // Clearing shouldRefresh before setting the shared value matters because LiveData setValue
        // notifies active observers at once, so this fragment's own shareImageResult observer
        // skips the reload. Example: an update of 2 sets the flag, the reload is skipped, and row
        // 2 flips its bookmark without refetching.
        viewModel.productUpdates.observe(viewLifecycleOwner, {
            if (it != null) {
                shouldRefresh = false
                shareViewModel.shareImageResult.value = true
                (adapter as BookmarksAllAdapter).toggleBookmark(it)
            }
        })

        // Same pattern per content type: articles raise shareFileResult, audio shareTextResult,
        // movies shareVideoResult.
        viewModel.articleUpdates.observe(viewLifecycleOwner, {
            if (it != null) {
                shouldRefresh = false
                shareViewModel.shareFileResult.value = true
                (adapter as BookmarksAllAdapter).toggleBookmark(it)
            }
        })

        viewModel.audioUpdates.observe(viewLifecycleOwner, {
            if (it != null) {
                shouldRefresh = false
                shareViewModel.shareTextResult.value = true
                (adapter as BookmarksAllAdapter).toggleBookmark(it)
            }
        })

        viewModel.movieUpdates.observe(viewLifecycleOwner, {
            if (it != null) {
                shouldRefresh = false
                shareViewModel.shareVideoResult.value = true
               (adapter as BookmarksAllAdapter).toggleBookmark(it)
            }
        })

        // Values from the parent are ignored; any bookmarksState change hides the app bar and any
        // bookmarksResult scrolls to the top.
        with(bookmarksViewModel) {
            bookmarksState.observe(viewLifecycleOwner, {
                customRecyclerView.setAppBarShow(false)
            })
            bookmarksResult.observe(viewLifecycleOwner, {
                customRecyclerView.scrollToTop()
            })
        }
    }

    override fun onBack(code: Int) {
        // Logs only when the returning code equals this instance's hashCode, the value registered
        // for tab slot 3 in onResume.
        if (code == hashCode()) {
            logScreenView(
                "/お気に入り/すべて",
                tagFragment,
                "favorite",
                "favorite_all"
            )
        }
        super.onBack(code)
    }

    override fun onResume() {
        super.onResume()
        // While pendingSync is set, neither tab registration nor screen logging happens on resume.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode(), 3)
            logScreenView(
                "/お気に入り/すべて",
                tagFragment,
                "favorite",
                "favorite_all"
            )
        }
    }

    override fun initData() {
        viewModel.firstLoad(false)
    }

    override fun initView() {
        super.initView()

        // Scroll setup needs the host activity and is skipped when detached.
        activity?.let { customRecyclerView.setupScroll(it) }

        // Inflated without a parent and handed to setEmptyView; its button opens the store's
        // new-arrival tab.
        val header = BookmarksProductsBinding2.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        header.btnEmptyProductFavorite.text = getString(R.string.favorite_empty_product_content)
        header.btnEmptyProductFavorite.setDebouncedClickListener(this::openNewArrivals)

        header.titleText.text = getString(R.string.tab_title_all)
        customRecyclerView.setEmptyView(header.root)
    }

    private fun openNewArrivals(view: View) {
        activity?.let {
            (it as MainActivity).openStoreTab("store-new_arrival")
        }
    }

    override fun onBookmarkClick(
        item: Any?,
        bookmarked: Boolean,
        position: Int,
        extra: Boolean?
    ) {
        if (canNotClick()) return
        // The nullable cast lets a null item through, while any other type throws
        // ClassCastException.
        viewModel.addRemoveBookmark2(item as ItemBookmarkAll?, bookmarked, position)
    }

    override fun onLinkHeaderClick(product: LinkHeaderProduct?) {
        super.onLinkHeaderClick(product)
    }

    override fun onItemClick(item: Any?) {
        // Null or non-ItemBookmarkAll items are ignored, as are clicks while canNotClick reports
        // true.
        if (item !is ItemBookmarkAll || canNotClick()) {
            return
        }
        val activity = activity ?: return
        // Products open by their page id, which may be null, and the others by the item id; any
        // other type string does nothing, and the cast throws if the host is not MainActivity.
        when (item.type) {
            "product" -> (activity as MainActivity)
                .openProductDetail(item.page?.id)
            "article" -> (activity as MainActivity)
                .openArticleDetail(item.id)
            "movie" -> (activity as MainActivity)
                .openMovieDetail(item.id)
            "audio" -> (activity as MainActivity)
                .openAudioDetail(item.id)
        }
    }

    override fun onItemCountChanged(count: Int) {
        // True for any count of 5 or less.
        setMarginRecyclerView(count <= 5)
    }

    override fun checkReloadEtag() {
        // Etag checks wait until the fragment has been initialised.
        if (!isInitFragment()) {
            return
        }
        viewModel.checkReloadEtag2()
    }

    override fun onBlockClick(display: BlockDisplay?, position: Int) {
        super.onBlockClick(display, position)
    }

    override fun scrollToTop() {
        customRecyclerView.scrollToPosition(0)
    }

    companion object {
        fun create(): BookMarksAllFragment = BookMarksAllFragment()
    }
}
