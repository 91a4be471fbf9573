/*
 * Shows audio search results as one tab of a search screen. It reacts both to a parent
 * SearchViewModel and to its own SearchAudioViewModel. initData sets up resultList and starts the
 * default load, and observeField wires LiveData from both view models, filling resultList through
 * SearchAudioAdapter once typeFilter emits. Result and search logging is deferred through the
 * loading and noMoreData flags while tab index 4 is not selected, and handleSearchStateChange
 * sends it once that tab is selected. Scrolling hides the keyboard and, when resultList stops,
 * tells the parent whether tabs stay expandable.
 */
package ui.searchaudio

import analytics.AnalyticsBundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import search.article.ArticleListAdapter
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.search.SearchViewModel
import com.prisario.kurashicom.ui.screen.search.search_audio.SearchAudioViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import app.databinding.SearchAudioBinding
import app.display.hideKeyboard
import app.display.setDebouncedClickListener
import app.display.setupVerticalList
import listener.ArticleActionListener
import listeners.BlockActionListener
import listeners.CategoryListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import res.R

class SearchAudioFragment :
    BaseLoadMoreRefreshFragment<SearchAudioBinding, SearchAudioViewModel, Article>(),
    CategoryListener,
    ArticleActionListener,
    View.OnClickListener, BlockActionListener {
    /**
     * Holds the inverse of the parent's last appBarCollapsed value; it starts true, and while it
     * is false, selecting tab 4 skips updateLoadMoreFlag.
     */
    private var appBarVisible = true
    /**
     * adapter hands this adapter to the base class, while articleAdapter feeds resultList.
     */
    private val baseAdapter: BaseListAdapter = ArticleListAdapter(this).apply {
        addBaseRecyclerAdapterCallBack(this@SearchAudioFragment)
    }

    override val layoutId = R.layout.fragment_search_audio

    /**
     * Resolves through audioViewModel, whose lazy initialisation is unsynchronised under
     * LazyThreadSafetyMode.NONE, so first access should come from a single thread.
     */
    override val viewModel: SearchAudioViewModel
        get() = audioViewModel

    private val audioViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SearchAudioViewModel>()
    }

    /**
     * Kept apart from baseAdapter: this adapter is attached to resultList only on the first
     * typeFilter emission.
     */
    private val articleAdapter = SearchAudioAdapter(this@SearchAudioFragment)

    /**
     * The view model is scoped to the parent fragment, so requireParentFragment throws if this
     * fragment has no parent.
     */
    private val searchViewModel by lazy {
        requireParentFragment().getViewModel<SearchViewModel>()
    }

    companion object {
        fun newInstance() = SearchAudioFragment()
    }

    override val tagFragment: String
        get() = "SearchAudioFragment"

    override fun initData() {
        // The default list gets its layout manager before the default load, so the new data
        // lands in a list that is set up.
        setupRecycler()
        // The scroll listeners reach customRecyclerView, which reads viewBinding.recyclerView, so
        // they need the binding in place.
        setupScrollListeners()
        viewBinding.searchBar.btnEmptyProductSearch.setDebouncedClickListener(
            this
        )
    }


    override fun initView() {
        super.initView()
        // setupScroll is skipped while the fragment has no activity.
        activity?.let {
            customRecyclerView.setupScroll(it)
        }
        getString(R.string.title_search_audio_default).let {
            viewModel.title = it
            viewModel.searchType = "audio"
        }
        viewBinding.searchBar.titleView.text = getString(R.string.empty_search_audio_message)
        viewBinding.searchBar.btnEmptyProductSearch.text = getString(R.string.button_go_to_audio_list)
    }

    private fun setupRecycler() {
        // updateLoadMoreFlag later casts resultList's layout manager to LinearLayoutManager and
        // throws if it is anything else.
        viewBinding.resultList.setupVerticalList()
        viewModel.loadDataDefault()
    }

    private fun setupScrollListeners() {
        viewBinding.resultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll state change hides the keyboard; the cast assumes the host activity
                // is an AppCompatActivity.
                activity?.let { (it as AppCompatActivity).hideKeyboard() }
                // Expandability is recomputed only once scrolling stops, not on every state
                // change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateLoadMoreFlag()
                }
            }
        })
        // The base list only hides the keyboard; it runs no expandability check.
        customRecyclerView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                activity?.let { (it as AppCompatActivity).hideKeyboard() }
            }
        })
    }

    // Tabs stay expandable unless the whole list is visible at once
    private fun updateLoadMoreFlag() {
        // The cast throws if resultList has no layout manager or one of another type.
        val layoutManager = viewBinding.resultList.layoutManager as LinearLayoutManager
        // With 10 items, shouldExpand needs the last fully visible position to equal 9 and the
        // first to equal 0.
        val shouldExpand = layoutManager.findLastCompletelyVisibleItemPosition() == viewBinding.resultList.adapter?.itemCount?.minus(1)
                && layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        // With no adapter, itemCount is null and the comparison fails, so tabs stay expandable.
        // With an empty adapter, the last position -1 equals 0 minus 1, but the first position -1
        // is not 0, so tabs also stay expandable.
        searchViewModel.tabsExpandable.value = !shouldExpand
    }

    /**
     * Called directly when results arrive on tab 4, or later from handleSearchStateChange when the
     * log was deferred.
     */
    fun logResultScreenView() {
        logScreenView(
            "/検索/ラジオ/キーワード検索結果",
            tagFragment,
            "search",
            "search_audio_result"
        )
    }

    override fun observeField() {
        super.observeField()
        // The adapter is attached lazily, so resultList shows no articleAdapter rows until
        // typeFilter first emits; each emission is then passed to setData.
        viewModel.typeFilter.observe(viewLifecycleOwner) { data ->
            if (viewBinding.resultList.adapter == null) {
                viewBinding.resultList.adapter = articleAdapter
            }
            articleAdapter.setData(data)
        }

        viewModel.resultCount.observe(viewLifecycleOwner) { count ->
            viewBinding.searchBar.root.visibility = if (count == 0) View.VISIBLE else View.GONE
            when {
                // Tab index 4 is treated as this audio tab throughout; on any other tab, loading
                // is set to record a pending result screen view.
                searchViewModel.isTabSelected(4) -> logResultScreenView()
                else -> viewModel.loading = true
            }
        }

        searchViewModel.apply {
            searchActive.observe(viewLifecycleOwner) { isSearch ->
                if (isSearch) {
                    // The trimmed query is copied into this view model before firstLoad runs; a
                    // null query stays null.
                    viewModel.searchQuery.value = searchQuery.value?.trim()
                    viewModel.firstLoad(false)
                    when {
                        // A null query is logged as an empty string; on other tabs, noMoreData is
                        // set to mark a pending search event.
                        searchViewModel.isTabSelected(4) -> logEvent(
                            "audio",
                            searchViewModel.searchQuery.value ?: ""
                        )

                        else -> viewModel.noMoreData = true
                    }
                }
            }

            appBarCollapsed.observe(viewLifecycleOwner) {
                if (it) {
                    // Collapsing hides customRecyclerView's app bar, while expanding only updates
                    // the flag and leaves setAppBarShow untouched.
                    customRecyclerView.setAppBarShow(false)
                    appBarVisible = false
                } else {
                    appBarVisible = true
                }
            }
            tabChangeEvent.observe(viewLifecycleOwner) {
                // Any tab change scrolls the base list back to the top.
                customRecyclerView.scrollToTop()
            }

            selectedTabIndex.observe(viewLifecycleOwner) {
                // Expandability is recomputed on entering tab 4 only if the app bar was last
                // reported as expanded.
                if (it == 4) {
                    if (appBarVisible) {
                        updateLoadMoreFlag()
                    }
                }
                // This runs for every tab index, but it does nothing unless tab 4 is selected.
                handleSearchStateChange()
            }
        }

    }

    /**
     * Flushes deferred logging. The pre-search screen view is logged on every call while tab 4 is
     * selected, and each pending flag is cleared before its log, so each pending event fires once.
     */
    private fun handleSearchStateChange() {
        if (searchViewModel.isTabSelected(4)) {
            logScreenView(
                "/検索/ラジオ/検索前",
                tagFragment,
                "search",
                "search_audio"
            )
            if (viewModel.loading) {
                viewModel.loading = false
                logResultScreenView()
            }
            if (viewModel.noMoreData) {
                viewModel.noMoreData = false
                logEvent("audio", searchViewModel.searchQuery.value ?: "")
            }
        }
    }

    // Article click handling
    override fun onArticleClick(article: Article?) {
        if (canNotClick()) return
        activity?.let {
            // A null article has a null type, so equals returns false and the title detail opens
            // with a null id.
            if (article?.type.equals("audio")) {
                (it as MainActivity).openAudioDetail(article?.id)
            } else {
                (it as MainActivity).openAudioTitleDetail(article?.id)
            }
        }
    }

    override fun onArticleSelected(article: Article?) {
        if (canNotClick()) return
        activity?.let {
            (it as MainActivity).openAudioTitleDetail(article?.id)
        }
        // Logging runs even when the fragment has no activity; a null article logs an empty
        // item_id.
        logSelectContent(article?.name ?: "")
    }

    // Logging helpers
    private fun logSelectContent(itemId: String) {
        firebaseAnalytics.logEvent(
            "select_content",
            AnalyticsBundle().apply {
                putString("search_type", "ラジオタイトル")
                putString("item_id", itemId)
            }.build()
        )
    }

    override val adapter: BaseListAdapter
        get() = baseAdapter

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override fun onItemCountChanged(count: Int) {
        // Five or fewer items pass true; for example, 5 gives true and 6 gives false.
        setMarginRecyclerView(count <= 5)
    }


    override fun onClick(v: View?) {
        // Only the empty-result button is handled; any other id does nothing.
        when (v?.id) {
            R.id.btnEmptyProductSearch -> {
                activity?.let {
                    (it as MainActivity).openMediaTab("media-audios")
                }
            }
        }
    }

    override fun onBack(hashCode: Int) {
        // The pre-search view is logged only when the hash code matches the one this instance
        // registers in onResume.
        if (hashCode == this.hashCode()) {
            logScreenView(
                "/検索/ラジオ/検索前",
                tagFragment,
                "search",
                "search_audio"
            )
        }
        super.onBack(hashCode)
    }

    override fun onResume() {
        // The hash code is registered before the base onResume runs, so onBack can later match it.
        shareViewModel.addHashCodeToTab(this.hashCode())
        super.onResume()
    }

    fun clearSearchResults() {
        // The load is marked as not successful and the empty-result bar is hidden before clearData
        // runs.
        viewModel.obsLoadSuccess.value = false
        viewBinding.searchBar.root.visibility = View.GONE
        clearData()
    }

}
