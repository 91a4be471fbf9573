/*
 * Runs the article tab of a search screen, driven by a SearchViewModel shared through the parent
 * fragment. Two lists exist: viewBinding.recyclerView shows typeFilter results through
 * articleAdapter, and customRecyclerView, the articleList view, is served by the base class
 * through adapter. When search becomes active, observers copy the parent's query into this tab's
 * view model and start loading; they also toggle the empty state from resultCount and track app
 * bar and tab changes. Screen-view and search events are logged at once when tab 2 is selected;
 * otherwise they wait for logSearchScreenView on the next tab selection.
 */
package search.article

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsBundle
import app.R
import app.databinding.SearchArticleBinding
import app.display.DisplayUtils
import app.display.setDebouncedClickListener
import app.display.setupVerticalList
import com.google.firebase.analytics.FirebaseAnalytics
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.search.SearchViewModel
import com.prisario.kurashicom.ui.screen.search.search_article.SearchArticleViewModel
import listener.ArticleActionListener
import listeners.BlockActionListener
import listeners.CategoryListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchArticleFragment :
    BaseLoadMoreRefreshFragment<SearchArticleBinding, SearchArticleViewModel, Article>(),
    CategoryListener,
    ArticleActionListener,
    View.OnClickListener,
    BlockActionListener {

    /**
     * Resolved from the parent fragment, so all tabs under that parent read the same query, tab
     * and app bar state; being lazy, the first read must come after the fragment has a parent,
     * since requireParentFragment throws otherwise.
     */
    private val parentSearchViewModel: SearchViewModel by lazy {
        requireParentFragment().getViewModel()
    }
    /**
     * Attached to viewBinding.recyclerView only on the first typeFilter emission; as its
     * CategoryListener, this fragment receives row selections in onArticleSelected.
     */
    private val articleAdapter = ArticleSearchAdapter(this)
    /**
     * Mirrors the parent's appBarCollapsed value and is true until a collapse is first reported;
     * it gates the recomputation when switching to tab 2.
     */
    private var appBarShown = true

    override val adapter: BaseListAdapter = ArticleListAdapter(this).apply {
        addBaseRecyclerAdapterCallBack(this@SearchArticleFragment)
    }

    /**
     * NONE skips synchronization, which holds only while the view model is first read from a
     * single thread.
     */
    override val viewModel: SearchArticleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    override val layoutId: Int = R.layout.fragment_search_article

    private fun getSearchViewModel() = parentSearchViewModel

    private fun updateLoadMoreState() {
        // Example: with 4 items, first completely visible 0 and last completely visible 3, every
        // row fits and tabsExpandable becomes false; with no adapter attached the check fails and
        // it becomes true.
        with(viewBinding.recyclerView) {
            val linearLayoutManager =
                layoutManager as LinearLayoutManager
            // Collapsible unless the whole list fits on screen
            getSearchViewModel().tabsExpandable.value =
                !(adapter?.let { linearLayoutManager.findLastCompletelyVisibleItemPosition() == it.itemCount - 1 } == true &&
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
        }
    }

    /**
     * Runs on every selectedTabIndex change and logs the pre-search screen view each time tab 2 is
     * the selected one.
     */
    private fun logSearchScreenView() {
        // Tab 2 is this tab. The flags record a result view or a search event that happened while
        // another tab was shown; each is logged once here and then cleared.
        if (getSearchViewModel().isTabSelected(2)) {
            logScreenView(
                "/検索/記事/検索前",
                tagFragment,
                "search",
                "search_article"
            )
            if (viewModel.loading) {
                viewModel.loading = false
                logSearchResultScreenView()
            }
            if (viewModel.noMoreData) {
                viewModel.noMoreData = false
                logEvent(
                    "article",
                    getSearchViewModel().searchQuery.value ?: ""
                )
            }
        }
    }

    /**
     * Logs a category selection with the article name as item id; the caller passes an empty
     * string when the article or its name is null.
     */
    private fun logSelectContent(name: String) {
        firebaseAnalytics.logEvent(
            "select_content",
            AnalyticsBundle().apply {
                putString("search_type", "記事カテゴリー")
                putString(FirebaseAnalytics.Param.ITEM_ID, name)
            }.build()
        )
    }

    private fun setupScrollListeners() {
        viewBinding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Every scroll state change, idle included, hides the soft keyboard; the activity must
            // be an AppCompatActivity or the cast throws.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                activity?.let {
                    DisplayUtils.hideKeyboard(it as AppCompatActivity)
                }
                // The state is recomputed only after scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateLoadMoreState()
                }
            }
        })
        // The article list hides the keyboard the same way but never recomputes tabsExpandable.
        customRecyclerView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                activity?.let {
                    DisplayUtils.hideKeyboard(it as AppCompatActivity)
                }
            }
        })
    }

    /**
     * updateLoadMoreState casts this list's layout manager to LinearLayoutManager, so the layout
     * set here must be in place before scrolling stops.
     */
    private fun setupRecyclerView() {
        viewBinding.recyclerView.run {
            setupVerticalList()
        }
        viewModel.loadDataDefault()
    }

    override val tagFragment: String
        get() = "SearchArticleFragment"

    override val customRecyclerView
        get() = viewBinding.articleList

    override fun onItemCountChanged(count: Int) {
        // The margin is on for counts 0 to 5 only.
        setMarginRecyclerView(count <= 5)
    }

    /**
     * The default load is requested before the scroll listeners are added, and the empty-state
     * button reports to onClick.
     */
    override fun initData() {
        setupRecyclerView()
        setupScrollListeners()
        viewBinding.emptyState.btnEmptyProductSearch.setDebouncedClickListener(this)
    }

    override fun initView() {
        super.initView()
        activity?.let { customRecyclerView.setupScroll(it) }
        viewModel.title = resources.getString(R.string.category_article)
        viewModel.searchType = "article"
        viewBinding.emptyState.titleView.text = getString(R.string.description_not_found)
        viewBinding.emptyState.btnEmptyProductSearch.text = getString(R.string.go_to_media)
    }

    override fun observeField() {
        super.observeField()
        viewModel.typeFilter.observe(
            viewLifecycleOwner,
            Observer {
                // Until the first emission the list has no adapter, so updateLoadMoreState treats
                // the tab as expandable.
                if (viewBinding.recyclerView.adapter == null) {
                    viewBinding.recyclerView.adapter = articleAdapter
                }
                articleAdapter.setData(it)
            }
        )
        viewModel.resultCount.observe(
            viewLifecycleOwner,
            Observer {
                // Exactly 0 shows the empty state; any other count hides it.
                if (it == 0) {
                    viewBinding.emptyState.root.visibility = View.VISIBLE
                } else {
                    viewBinding.emptyState.root.visibility = View.GONE
                }
                // While another tab is shown, the result view is deferred until tab 2 is selected.
                if (getSearchViewModel().isTabSelected(2)) {
                    logSearchResultScreenView()
                } else {
                    viewModel.loading = true
                }
            }
        )
        val searchViewModel = getSearchViewModel()
        searchViewModel.searchActive.observe(
            viewLifecycleOwner,
            Observer { active ->
                if (active) {
                    // This tab's view model gets the trimmed query before firstLoad(false), while
                    // the logged term is the untrimmed parent value; a null query stays null.
                    viewModel.searchQuery.value =
                        searchViewModel.searchQuery.value?.trim()
                    viewModel.firstLoad(false)
                    if (searchViewModel.isTabSelected(2)) {
                        logEvent(
                            "article",
                            searchViewModel.searchQuery.value ?: ""
                        )
                    } else {
                        // Deferred search event, logged when tab 2 is next selected.
                        viewModel.noMoreData = true
                    }
                }
            }
        )
        // Collapsing hides the article list's app bar; expanding only records the flag.
        searchViewModel.appBarCollapsed.observe(
            viewLifecycleOwner,
            Observer { collapsed ->
                if (collapsed) {
                    customRecyclerView.setAppBarShow(false)
                    appBarShown = false
                } else {
                    appBarShown = true
                }
            }
        )
        searchViewModel.selectedTabIndex.observe(
            viewLifecycleOwner,
            Observer { idx ->
                if (idx == 2 && appBarShown) {
                    updateLoadMoreState()
                }
                logSearchScreenView()
            }
        )
        searchViewModel.tabChangeEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Every tab change event scrolls the article list to the top, whichever tab was
                // chosen.
                customRecyclerView.scrollToTop()
            }
        )
    }

    /**
     * Called directly from the resultCount observer, or later from logSearchScreenView once the
     * loading flag has deferred it.
     */
    fun logSearchResultScreenView() {
        logScreenView(
            "/検索/記事/キーワード検索結果",
            tagFragment,
            "search",
            "search_article_result"
        )
    }

    override fun onBack(screen: Int) {
        // Only a screen value equal to this fragment's hash code, the value registered in
        // onResume, logs the pre-search view; the base onBack runs in every case.
        if (screen == hashCode()) {
            logScreenView(
                "/検索/記事/検索前",
                tagFragment,
                "search",
                "search_article"
            )
        }
        super.onBack(screen)
    }

    override fun onClick(v: View?) {
        // Only the empty-state button is handled by opening the media tab; other views, or a null
        // activity, do nothing.
        when (v?.id) {
            R.id.btnEmptyProductSearch -> {
                (activity as MainActivity?)?.openMediaTab("media-articles")
            }
        }
    }

    override fun onArticleSelected(article: Article?) {
        // When canNotClick is true the selection is dropped; a null article still opens with a
        // null id and logs an empty name.
        if (canNotClick()) return
        (activity as MainActivity?)?.openArticleTitle(article?.id, true)
        logSelectContent(article?.name ?: "")
    }

    override fun onArticleClick(article: Article?) {
        if (canNotClick()) return
        // Uses the same click guard as onArticleSelected; a null article opens nothing and logs
        // nothing.
        article?.let {
            (activity as MainActivity?)?.openArticleDetail(it.id)
        }
    }

    override fun onResume() {
        // The hash code is registered before the base onResume runs, and it is the value onBack
        // compares against.
        shareViewModel.addHashCodeToTab(hashCode())
        super.onResume()
    }

    /**
     * Resets the load-success flag and hides the empty state before the base list data is cleared.
     */
    fun clearSearchResults() {
        viewModel.obsLoadSuccess.value = false
        viewBinding.emptyState.root.visibility = View.GONE
        clearData()
    }

    companion object {
        fun newInstance(): SearchArticleFragment = SearchArticleFragment()
    }
}
