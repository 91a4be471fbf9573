/*
 * Runs the all-results search tab, made of a history list and a load-more result list, and sends
 * result taps to detail screens on MainActivity. Its own SearchAllViewModel supplies history,
 * result count and load state. The parent fragment's SearchViewModel holds the shared query,
 * active flag, app bar state, tab index and tab events. When the parent marks search active, the
 * trimmed query is copied here and a first load starts; history taps set that query and activate
 * search. The history list's size sets whether the parent's tabs may expand.
 */
package ui.search.all

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsBundle
import app.R
import app.databinding.SearchAllBinding
import app.display.hideKeyboard
import app.display.setDebouncedClickListener
import app.display.setupVerticalList
import com.prisario.kurashicom.data.models.HistoryClick
import com.prisario.kurashicom.data.models.ItemBookmarkAll
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.search.SearchViewModel
import com.prisario.kurashicom.ui.screen.search.search_all.SearchAllViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import listener.ArticleActionListener
import listeners.BlockActionListener
import listeners.CategoryListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchAllFragment : BaseLoadMoreRefreshFragment<SearchAllBinding, SearchAllViewModel, ItemBookmarkAll>(),
    CategoryListener, ArticleActionListener, View.OnClickListener, BlockActionListener {

    companion object {
        fun newInstance(): SearchAllFragment {
            return SearchAllFragment()
        }
    }

    /**
     * Taken from the parent fragment on first use; requireParentFragment throws if this fragment
     * has no parent fragment.
     */
    private val searchViewModel: SearchViewModel by lazy {
        requireParentFragment().getViewModel<SearchViewModel>()
    }
    private val searchHistoryAdapter = SearchHistoryAdapter(this)
    /**
     * Mirrors the parent's appBarCollapsed; a change of selectedTabIndex recomputes tab
     * expandability only while this is true.
     */
    private var appBarVisible = true
    override val adapter: BaseListAdapter = SearchAllAdapter(this).apply {
        addBaseRecyclerAdapterCallBack(this@SearchAllFragment)
    }
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.customRecyclerView

    override val viewModel: SearchAllViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<SearchAllViewModel>() }
    override val layoutId: Int = R.layout.fragment_search_all
    override val tagFragment: String
        get() = "SearchAllFragment"

    override fun initData() {
        // Gives the history list a vertical layout and requests history, which arrives through the
        // histories observer.
        prepareRecycler()
        setupScrollListeners()
        viewBinding.footerBinding.btnEmptyProductSearch.setDebouncedClickListener(this)
    }

    override fun initView() {
        super.initView()
        viewModel.titleSearchAllDefault = getString(R.string.title_search_all_default)
        viewBinding.footerBinding.titleView.text = getString(R.string.empty_search_result_message)
        viewBinding.footerBinding.btnEmptyProductSearch.text = getString(R.string.empty_product_search_button)
    }

    override fun onItemClick(item: Any?) {
        if (canNotClick()) {
            return
        }
        activity?.let {
            // Only ItemBookmarkAll payloads are handled; product rows open by page id, the other
            // known types by item id, and any other type does nothing.
            if (item !is ItemBookmarkAll) return
            when (item.type) {
                "product" -> (it as MainActivity).openProductDetail(item.page?.id)
                "article" -> (it as MainActivity).openArticleDetail(item.id)
                "audio" -> (it as MainActivity).openAudioDetail(item.id)
                "movie" -> (it as MainActivity).openMovieDetail(item.id)
            }
        }
    }

    override fun onItemCountChanged(count: Int) {
        // True while count is 5 or less (5 gives true, 6 gives false).
        setMarginRecyclerView(count <= 5)
    }

    override fun observeField() {
        super.observeField()

        with(viewModel) {
            // Each update installs the history adapter on first use and rebinds the whole list.
            // The header shows only with fewer than two entries and obsLoadSuccess exactly false:
            // 1 entry with false shows it, 1 entry with null hides it.
            histories.observe(viewLifecycleOwner) { histories ->
                if (viewBinding.recyclerView.adapter == null) {
                    viewBinding.recyclerView.adapter = searchHistoryAdapter
                }
                searchHistoryAdapter.setData(histories)
                searchHistoryAdapter.notifyDataSetChanged()
                viewBinding.headerBinding.root.visibility =
                    if (histories.size < 2 && obsLoadSuccess.value == false) View.VISIBLE else View.GONE

                // The 150 ms task is never cancelled, so updateScrollTopVisibility rechecks
                // isAdded before touching the view.
                Handler(Looper.getMainLooper()).postDelayed({
                    updateScrollTopVisibility()
                }, 150)
            }

            resultCount.observe(viewLifecycleOwner) {
                // A zero count shows the empty-result footer; every emission also logs a screen
                // view.
                viewBinding.footerBinding.root.visibility = if (it == 0) View.VISIBLE else View.GONE
                logScreenView("/検索/すべて/キーワード検索結果", tagFragment)
            }
        }

        with(getParentSearchViewModel()) {
            searchActive.observe(viewLifecycleOwner) {
                // Only true starts a search; the query is copied before firstLoad(false) so that
                // load uses it.
                if (it) {
                    viewModel.query.value = searchQuery.value?.trim()
                    viewModel.firstLoad(false)
                }
            }

            appBarCollapsed.observe(viewLifecycleOwner) { collapsed ->
                if (collapsed) {
                    customRecyclerView.setAppBarShow(false)
                    appBarVisible = false
                } else {
                    appBarVisible = true
                }
            }

            selectedTabIndex.observe(viewLifecycleOwner) {
                // Index 0 is treated as this tab.
                if (it == 0 && appBarVisible) {
                    updateScrollTopVisibility()
                }
            }

            tabChangeEvent.observe(viewLifecycleOwner) {
                customRecyclerView.scrollToTop()
            }
        }
    }

    override fun onHistoryClick(historyClick: HistoryClick?) {
        if (canNotClick()) {
            return
        }
        // A delete tap removes the entry at its position; any other tap reruns that entry's
        // search.
        if (historyClick?.isDelete!!) {
            viewModel.removeHistory(historyClick?.position!!)
        } else {
            val searchViewModel = getParentSearchViewModel()
            // The query must be set before searchActive, because the searchActive observer reads
            // searchQuery when it fires.
            searchViewModel.searchQuery.value = historyClick?.textSearch
            searchViewModel.searchActive.value = true
            viewModel.moveHistoryToTop(historyClick?.position!!)
            logSearch(historyClick?.textSearch ?: "")
        }
    }

    override fun onBack(requestCode: Int) {
        // Only a request code equal to this fragment's hash code logs the results screen view
        // again.
        if (requestCode == this.hashCode()) {
            logScreenView("/検索/すべて/キーワード検索結果", tagFragment)
        }
        super.onBack(requestCode)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnEmptyProductSearch -> {
                activity?.run {
                    (this as MainActivity).openStoreTab("store-new_arrival")
                }
            }
        }
    }

    /**
     * Sets tabsExpandable to whether the history list has more than 8 items (9 gives true, 8
     * false). It does nothing before init or after detach.
     */
    private fun updateScrollTopVisibility() {
        if (isInitFragment() && isAdded) {
            val manager = viewBinding.recyclerView.layoutManager as LinearLayoutManager

            getParentSearchViewModel().tabsExpandable.value =
                viewBinding.recyclerView.adapter?.itemCount!! > 8
        }
    }

    private fun getParentSearchViewModel() = searchViewModel

    private fun prepareRecycler() {
        viewBinding.recyclerView.setupVerticalList()
        viewModel.loadHistory()
    }

    private fun logSearch(searchText: String) {
        firebaseAnalytics.logEvent(
            "search", AnalyticsBundle().apply {
                putString("search_type", "ALL")
                putString("search_history", searchText)
            }.build()
        )
    }

    private fun setupScrollListeners() {
        // The history list hides the keyboard on every scroll state change and recomputes
        // expandability once scrolling stops.
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                activity?.let { (it as AppCompatActivity).hideKeyboard() }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateScrollTopVisibility()
                }
            }
        })

        customRecyclerView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                activity?.let { (it as AppCompatActivity).hideKeyboard() }
            }
        })
    }

    override fun onResume() {
        // Registers the same hash code that onBack compares against, before the base resume runs.
        shareViewModel.addHashCodeToTab(this.hashCode())
        super.onResume()
    }
}
