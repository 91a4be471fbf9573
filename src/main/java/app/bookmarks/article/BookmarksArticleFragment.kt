/*
 * Hosts the bookmarked-articles tab. It loads and pages articles through its view model, shows
 * them with BookmarksArticleAdapter, and sends bookmark taps back to the view model. Bookmark
 * changes are shared through shareViewModel.shareFileResult. When the view model reports a toggled
 * position, the fragment flips that row locally and publishes the change, and shouldRefresh stops
 * its own observer from reloading for it. The parent's view model only hides the app bar and the
 * loading indicator.
 */
package app.bookmarks.article

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.prisario.kurashicom.data.models.Article
import app.databinding.BookmarksArticleBinding
import app.databinding.BookmarksProductsBinding2
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_article.BookmarksArticleViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import app.display.setDebouncedClickListener
import listener.ArticleActionListener
import listeners.BlockActionListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.BindingColorIds
import resources.LayoutIds
import resources.StringIds

class BookmarksArticleFragment :
    BaseLoadMoreRefreshFragment<BookmarksArticleBinding, BookmarksArticleViewModel, Article>(),
    ArticleActionListener, BlockActionListener {
    /**
     * Resolved lazily because requireParentFragment needs the fragment to be attached; it is first
     * used in observeField.
     */
    private val parentViewModel by lazy { requireParentFragment().getViewModel<BookmarksViewModel>() }
    // Cleared when this screen toggled the bookmark itself, so the shared change does not trigger a refresh
    private var shouldRefresh = true
    override val layoutId: Int = LayoutIds.fragmentBookmarksArticle
    /**
     * The fragment acts as both the row listener and the adapter callback; true enables the
     * holders.
     */
    override val adapter: BaseListAdapter = BookmarksArticleAdapter(this, true)
        .apply {
            addBaseRecyclerAdapterCallBack(baseRecyclerAdapterCallBack = this@BookmarksArticleFragment)
        }
    override val viewModel: BookmarksArticleViewModel by viewModel()
    override val customRecyclerView: CustomRecyclerView get() = viewBinding.recyclerView
    override val tagFragment = "BookmarksArticleFragment"

    companion object {
        fun create() = BookmarksArticleFragment()
    }

    /**
     * Before the fragment is initialised, the check is only deferred through needReload; after
     * that, the view model runs it.
     */
    override fun checkReloadEtag() {
        if (!isInitFragment()) {
            needReload = true
        } else {
            viewModel.checkReloadEtag()
        }
    }

    override fun onItemCountChanged(count: Int) {
        // Counts 0 to 5 pass true; count 6 passes false.
        setMarginRecyclerView(count <= 5)
    }

    override fun initData() {
        // Not implemented
    }

    override fun initView() {
        super.initView()
        activity?.apply {
            customRecyclerView.setupScroll(this)
        }
        // The empty state is a separate layout inflated with no parent and handed to the recycler
        // view to show when the list is empty. Its button opens the media articles tab.
        val child: BookmarksProductsBinding2 = BookmarksProductsBinding2.inflate(
            LayoutInflater.from(context), null, false
        )
        child.btnEmptyProductFavorite.text = getString(StringIds.emptyBookmarksArticleButton)
        child.btnEmptyProductFavorite.setDebouncedClickListener {
            openMediaArticles()
        }
        child.titleText.text = getString(StringIds.emptyBookmarksArticleMessage)
        child.backButton.background = ContextCompat.getDrawable(requireContext(), BindingColorIds.emptyBookmarksBackground)
        customRecyclerView.setEmptyView(view = child.root)
    }

    override fun loadDataInFirstTime(): Boolean {
        // Starts the view model's first load, then lets the base class decide the return value.
        viewModel.firstLoad(false)
        return super.loadDataInFirstTime()
    }

    override fun observeField() {
        super.observeField()
        // Reloads for bookmark changes made elsewhere, then re-arms the flag for the next change.
        shareViewModel.shareFileResult.observe(viewLifecycleOwner) { result ->
            if (result == true && shouldRefresh) {
                viewModel.refreshData()
            }
            shouldRefresh = true
        }
        viewModel.positionLiveData.observe(viewLifecycleOwner) { position ->
            position?.let {
                // The flag must be cleared before the value is set. setValue on the main thread
                // calls active observers at once, so the observer above would otherwise reload for
                // this screen's own change.
                shouldRefresh = false
                shareViewModel.shareFileResult.value = true
                (adapter as BookmarksArticleAdapter).toggleBookmark(it)
            }
        }
        parentViewModel.bookmarksState.observe(viewLifecycleOwner) {
            customRecyclerView.setAppBarShow(false)
        }
        parentViewModel.bookmarksResult.observe(viewLifecycleOwner) {
            customRecyclerView.hideLoading()
        }
    }

    override fun onBookmarkClick(
        item: Any?,
        bookmarked: Boolean,
        position: Int,
        extra: Boolean?
    ) {
        // The extra argument is not used; only the article, the shown bookmark state and the
        // position go to the view model.
        if (canNotClick()) return
        viewModel.addRemoveBookmark(
            item as Article?,
            bookmarked,
            position
        )
    }

    private fun openMediaArticles() {
        activity?.apply {
            (this as MainActivity).openMediaTab(
                tag = "media-articles"
            )
        }
    }

    override fun onItemClick(item: Any?) {
        if (canNotClick()) return
        activity?.apply {
            (this as MainActivity).openArticleDetail(
                articleId = (item as Article?)?.id
            )
        }
    }

    override fun onBack(position: Int) {
        // Positions here are tab identities. onResume registers this fragment's hash code for tab
        // 3, so only a return to this tab logs the screen view.
        if (position == hashCode()) {
            logScreenView(
                "/\u304a\u6c17\u306b\u5165\u308a/\u8a18\u4e8b",
                tagFragment,
                "favorite",
                "favorite_article"
            )
        }
        super.onBack(position)
    }

    override fun onResume() {
        super.onResume()
        shareViewModel.apply {
            // While a sync is pending, neither the tab registration nor the screen-view log
            // happens.
            if (!pendingSync) {
                addHashCodeToTab(this@BookmarksArticleFragment.hashCode(), 3)
                logScreenView(
                    "/\u304a\u6c17\u306b\u5165\u308a/\u8a18\u4e8b",
                    tagFragment,
                    "favorite",
                    "favorite_article"
                )
            }
        }
    }

}
