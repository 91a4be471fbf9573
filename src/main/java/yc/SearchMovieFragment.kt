/*
 * Runs movie search for tab index 3 of a parent search screen, switching between two lists:
 * resultsList, fed by SearchResultAdapter through viewModel.typeFilter while the query is blank,
 * and movieList (customRecyclerView) with SearchMovieAdapter while a query is set. The parent's
 * SearchViewModel drives this fragment's SearchMovieViewModel: searchActive starts either a query
 * load or the default load, and listItem then picks which list is visible. Result-screen and
 * search-event analytics are logged at once when tab 3 is selected. Otherwise the loading and
 * noMoreData flags hold them until onSearchStart runs on a tab change. initView sets the adapter
 * layout before initData starts the first load.
 */
package yc

import analytics.AnalyticsBundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchMovieBindingBase
import app.display.DisplayUtils
import app.display.setDebouncedClickListener
import app.display.setupVerticalList
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.search.SearchViewModel
import com.prisario.kurashicom.ui.screen.search.search_movie.SearchMovieViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import listener.ArticleActionListener
import listeners.BlockActionListener
import listeners.CategoryListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import wa.LayoutIds
import wa.StringIds
import wa.ViewIds

class SearchMovieFragment :
    BaseLoadMoreRefreshFragment<SearchMovieBindingBase, SearchMovieViewModel, Article>(),
    CategoryListener, ArticleActionListener, View.OnClickListener, BlockActionListener {

    /**
     * Resolved on first use from the parent fragment, so this fragment shares one instance with
     * the parent; requireParentFragment throws if there is no parent.
     */
    private val searchViewModel by lazy {
        requireParentFragment().getViewModel<SearchViewModel>()
    }

    /**
     * Built with the fragment, but attached to resultsList only on the first typeFilter emission.
     */
    private val resultAdapter = SearchResultAdapter(this)
    /**
     * Tracks appBarCollapsed; while false, selecting tab 3 skips updateLoadMoreState.
     */
    private var isAppBarShown: Boolean = true

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.movieList

    override val adapter: BaseListAdapter = SearchMovieAdapter(this).apply {
        addBaseRecyclerAdapterCallBack(this@SearchMovieFragment)
    }

    override val viewModel: SearchMovieViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SearchMovieViewModel>()
    }

    override val layoutId: Int = LayoutIds.fragment_search_movie

    override val tagFragment: String = "SearchMovieFragment"

    override fun observeField() {
        super.observeField()

        viewModel.listItem.observe(viewLifecycleOwner) { items ->
            val hasQuery = viewModel.searchQuery.value?.trim()?.isNotEmpty() == true
            // A query of only whitespace counts as none, so the items go to resultsList through
            // typeFilter and not to movieList.
            if (hasQuery) {
                viewBinding.resultsList.visibility = View.GONE
                viewBinding.movieList.visibility = View.VISIBLE
            } else {
                viewModel.typeFilter.value = items
                viewBinding.resultsList.visibility = View.VISIBLE
                viewBinding.movieList.visibility = View.GONE
            }
        }

        viewModel.typeFilter.observe(viewLifecycleOwner) { netflixItems ->
            if (viewBinding.resultsList.adapter == null) {
                viewBinding.resultsList.adapter = resultAdapter
            }
            resultAdapter.setData(netflixItems)
        }

        viewModel.resultCount.observe(viewLifecycleOwner) { resultCount ->
            if (resultCount == 0) {
                viewBinding.includedHeader.root.visibility = View.VISIBLE
            } else {
                viewBinding.includedHeader.root.visibility = View.GONE
            }
            // Logs only while tab 3 is visible; otherwise loading is set as a pending flag that
            // onSearchStart clears and logs later.
            if (searchViewModel.isTabSelected(3)) {
                logResultScreenView()
            } else {
                viewModel.loading = true
            }
        }

        searchViewModel.searchActive.observe(viewLifecycleOwner) { isSearch ->
            if (isSearch) {
                // The trimmed query is copied before firstLoad so the load uses it; query results
                // use the default layout (false).
                viewModel.searchQuery.value = searchViewModel.searchQuery.value?.trim()
                (adapter as SearchMovieAdapter).setUseNewLayout(false)
                viewModel.firstLoad(false)
                if (searchViewModel.isTabSelected(3)) {
                    logEvent("movie", searchViewModel.searchQuery.value.orEmpty())
                } else {
                    // noMoreData is set here as a pending flag; onSearchStart resets it and logs
                    // the search event once tab 3 is selected.
                    viewModel.noMoreData = true
                }
            } else {
                viewModel.loadDataDefault()
            }
        }

        searchViewModel.appBarCollapsed.observe(viewLifecycleOwner) {
            if (it) {
                // Only collapsing changes the recycler; expanding just updates the flag.
                customRecyclerView.setAppBarShow(false)
                isAppBarShown = false
            } else {
                isAppBarShown = true
            }
        }

        searchViewModel.selectedTabIndex.observe(viewLifecycleOwner) { tab ->
            if (tab != null && tab == 3) {
                if (isAppBarShown) updateLoadMoreState()
            }
            // Runs on every tab change, including leaving tab 3, but logs only when tab 3 is
            // selected.
            onSearchStart()
        }
        searchViewModel.tabChangeEvent.observe(viewLifecycleOwner) {
            customRecyclerView.scrollToTop()
        }
    }

    /**
     * Sets tabsExpandable false only when resultsList has an adapter and every item is fully on
     * screen. Example: 5 items, first fully visible 0 and last fully visible 4, gives false. With
     * no adapter, run yields null, so the value is true. The cast throws unless resultsList uses a
     * LinearLayoutManager.
     */
    private fun updateLoadMoreState() {
        val layoutManager = viewBinding.resultsList.layoutManager as LinearLayoutManager
        searchViewModel.tabsExpandable.value =
            !(
                viewBinding.resultsList.adapter?.run {
                    layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1
                } == true &&
                    layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                )
    }

    private fun logResultScreenView() {
        logScreenView(
            "/検索/テレビ/キーワード検索結果",
            tagFragment,
            "search",
            "search_movie_result"
        )
    }

    private fun logSelectContent(search_item: String) {
        val bundle = AnalyticsBundle()
            .putString("search_type", "ビデオタイトル")
            .putString("item_id", search_item)
        firebaseAnalytics.logEvent("select_content", bundle.build())
    }

    private fun onSearchStart() {
        // 3 is the index of the movie tab
        if (searchViewModel.isTabSelected(3)) {
            logScreenView(
                "/検索/テレビ/検索前",
                tagFragment,
                "search",
                "search_movie"
            )
            // Each flag is cleared before it is logged, so an event deferred by the resultCount or
            // searchActive observer is logged once.
            if (viewModel.loading) {
                viewModel.loading = false
                logResultScreenView()
            }
            if (viewModel.noMoreData) {
                viewModel.noMoreData = false
                logEvent("movie", searchViewModel.searchQuery.value.orEmpty())
            }
        }
    }

    private fun setupScrollListeners() {
        viewBinding.resultsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change, including the start of a drag, hides the keyboard.
                activity?.let { DisplayUtils.hideKeyboard(it as AppCompatActivity) }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateLoadMoreState()
                }
            }
        })

        customRecyclerView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                activity?.let { DisplayUtils.hideKeyboard(it as AppCompatActivity) }
            }
        })
    }

    private fun setupInitialLoad() {
        viewBinding.resultsList.setupVerticalList()
        // Without a query the default list loads at once; with one, loading waits for
        // searchActive.
        val query = searchViewModel.searchQuery.value?.trim()
        if (query.isNullOrEmpty()) {
            viewModel.firstLoad(false)
        }
    }

    override fun onArticleSelected(article: Article?) {
        if (canNotClick()) return
        (activity as MainActivity?)?.openMovieTitleDetail(article?.id)
        logSelectContent(article?.name.orEmpty())
    }

    override fun onArticleClick(article: Article?) {
        if (canNotClick()) return
        (activity as MainActivity?)?.run {
            // Only type "movie" opens the movie detail; any other type, a null type or a null
            // article opens the title detail with a possibly null id.
            if (article?.type == "movie") {
                openMovieDetail(article.id)
            } else {
                openMovieTitleDetail(article?.id)
            }
        }
    }

    companion object {
        fun newInstance() = SearchMovieFragment()
    }

    /**
     * The data, page and query are reset before loadDataDefault, so the default load starts from
     * page 1 with the new layout.
     */
    fun reloadSearch() {
        customRecyclerView.recyclerView.removeAllViews()
        clearData()
        viewModel.obsLoadSuccess.value = false
        viewBinding.includedHeader.root.visibility = View.GONE
        viewModel.searchQuery.value = ""
        viewModel.page = 1
        (adapter as SearchMovieAdapter).setUseNewLayout(true)
        viewModel.loadDataDefault()
    }

    override fun initData() {
        setupInitialLoad()
        setupScrollListeners()
        viewBinding.includedHeader.btnEmptyProductSearch.setDebouncedClickListener(this)
    }

    override fun initView() {
        super.initView()
        activity?.let { customRecyclerView.setupScroll(it) }
        // A null or empty query selects the new layout; a whitespace-only query does not, since it
        // is not trimmed here.
        val needNewLayout = viewModel.searchQuery.value.isNullOrEmpty()
        (adapter as SearchMovieAdapter).setUseNewLayout(needNewLayout)
        viewModel.title = getString(StringIds.title_search_movie_default)
        viewModel.searchType = "movie"
        viewBinding.includedHeader.titleView.text = getString(StringIds.empty_search_movie_message)
        viewBinding.includedHeader.btnEmptyProductSearch.text = getString(StringIds.empty_search_movie_button)
    }

    override fun onItemCountChanged(count: Int) {
        // Margins are applied for 6 items or fewer.
        setMarginRecyclerView(count <= 6)
    }

    override fun isSwipeBack(): Boolean = true

    override fun onBack(token: Int) {
        // The screen view is logged only for the token equal to this fragment's hashCode, the
        // value onResume registers with shareViewModel.
        if (token == hashCode()) {
            logScreenView(
                "/検索/テレビ/検索前",
                tagFragment,
                "search",
                "search_movie"
            )
        }
        super.onBack(token)
    }

    override fun onClick(v: View?) {
        if (v?.id == ViewIds.btn_empty_productSearch) {
            (activity as MainActivity?)?.openMediaTab("media-movies")
        }
    }

    override fun onResume() {
        // Registered before super.onResume, so the hashCode is in place before the base class
        // resume runs.
        shareViewModel.addHashCodeToTab(hashCode())
        super.onResume()
    }
}
