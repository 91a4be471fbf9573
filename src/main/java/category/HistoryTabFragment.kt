/*
 * Runs the product tab of a search screen over two lists. recyclerView shows categoryAdapter, fed
 * by viewModel.results, and the paged customRecyclerView shows product rows from ProductsAdapter.
 * The fragment follows the parent's SearchViewModel for a new query, app bar collapse, tab
 * selection and tab changes. Its own SearchProductViewModel reloads from page one on a new query
 * or a filter change. Screen views and search events are logged only while tab 1 is selected; any
 * that arrive while another tab is showing are held in two flags and logged when this tab is next
 * selected.
 */
package category

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsBundle
import app.databinding.SearchProductBinding
import app.display.DisplayUtils
import app.display.setDebouncedClickListener
import app.display.setupVerticalList
import app.listener.ProductActionListener
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.search.SearchViewModel
import com.prisario.kurashicom.ui.screen.search.search_product.SearchProductViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import galnodor.ProductsAdapter
import listener.ArticleActionListener
import listeners.CategoryListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The product tab of the search screen (tab 1). Before a search it lists the product categories
 * and gift themes; a search lists the matching products two to a row under a header with the total
 * and the in-stock switch.
 */
class HistoryTabFragment :
    BaseLoadMoreRefreshFragment<SearchProductBinding, SearchProductViewModel, ProductsDisplay>(),
    CategoryListener,
    ArticleActionListener,
    ProductActionListener,
    View.OnClickListener {

    /**
     * Lazy, because the parent fragment can only be reached once this fragment is attached. The
     * view model is scoped to the parent rather than to this fragment.
     */
    private val searchViewModel: SearchViewModel by lazy {
        requireParentFragment().getViewModel()
    }

    /**
     * The default list; attached to recyclerView when the categories first arrive.
     */
    private val categoryAdapter = CategoryListAdapter(this)
    /**
     * Mirrors the parent's app bar. While the bar is collapsed, selecting this tab skips
     * updateLoadMoreState.
     */
    private var appBarShown = true

    // A result view or a search event that came while another tab was shown, logged when this
    // tab is selected
    private var pendingResultView = false
    private var pendingSearchEvent = false

    /**
     * Registers this fragment as the adapter's callback receiver.
     */
    override val adapter: BaseListAdapter = ProductsAdapter(this, this, true).apply {
        addBaseRecyclerAdapterCallBack(this@HistoryTabFragment)
    }

    /**
     * Not synchronised, so it must only be read from the main thread.
     */
    override val viewModel: SearchProductViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    override val layoutId: Int = R.layout.fragment_search_product

    override val tagFragment: String
        get() = "HistoryTabFragment"

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.productList

    override fun onItemCountChanged(count: Int) {
        // A count of 5 passes true, and a count of 6 passes false.
        setMarginRecyclerView(count <= 5)
    }

    override fun initView() {
        super.initView()
        // Skipped when the fragment is not attached to an activity.
        activity?.let { customRecyclerView.setupScroll(it) }
        // Set here because getString needs the fragment's resources; the view model reads it
        // later.
        viewModel.titleSearchProductDefault = getString(R.string.title_search_product_default)
        viewBinding.emptyView.titleView.text = getString(R.string.empty_search_result_message)
        viewBinding.emptyView.btnEmptyProductSearch.text = getString(R.string.empty_product_search_button)
    }

    override fun initData() {
        viewBinding.recyclerView.setupVerticalList()
        // Loads the default categories; when they arrive through results, categoryAdapter is
        // attached.
        viewModel.getDataDefault()
        setupScrollListeners()
        viewBinding.emptyView.btnEmptyProductSearch.setDebouncedClickListener(this)
    }

    override fun observeField() {
        super.observeField()
        viewModel.results.observe(viewLifecycleOwner) {
            // The adapter is attached only on the first arrival, so later updates just replace its
            // data.
            if (viewBinding.recyclerView.adapter == null) {
                viewBinding.recyclerView.adapter = categoryAdapter
            }
            categoryAdapter.setData(it)
        }
        viewModel.totalCount.observe(viewLifecycleOwner) {
            // A count of zero shows the empty view with its store button; any other count hides
            // it.
            viewBinding.emptyView.root.visibility = if (it == 0) View.VISIBLE else View.GONE
            // On another tab the result view is logged later, by logSearchScreenView.
            if (searchViewModel.isTabSelected(1)) logResultScreenView() else pendingResultView = true
        }
        searchViewModel.searchActive.observe(viewLifecycleOwner) { active ->
            if (active) {
                // The query is trimmed before it becomes the keyword; a null query gives a null
                // keyword.
                viewModel.keyword.value = searchViewModel.searchQuery.value?.trim()
                // Every activation reloads from page one, even if the query has not changed.
                viewModel.firstLoad(false)
                if (searchViewModel.isTabSelected(1)) {
                    logEvent("product", searchViewModel.searchQuery.value ?: "")
                } else {
                    pendingSearchEvent = true
                }
            }
        }
        searchViewModel.appBarCollapsed.observe(viewLifecycleOwner) { collapsed ->
            if (collapsed == true) {
                // Only a collapse is pushed to the product list; an expansion just updates the
                // flag.
                customRecyclerView.setAppBarShow(false)
                appBarShown = false
            } else {
                appBarShown = true
            }
        }
        searchViewModel.selectedTabIndex.observe(viewLifecycleOwner) { index ->
            if (index == 1 && appBarShown) updateLoadMoreState()
            // Called for every index; logSearchScreenView returns early unless tab 1 is selected.
            logSearchScreenView()
        }
        searchViewModel.tabChangeEvent.observe(viewLifecycleOwner) {
            customRecyclerView.scrollToTop()
        }
    }

    private fun logSearchScreenView() {
        if (!searchViewModel.isTabSelected(1)) return
        // Logged on every selection of tab 1, before any held result view or search event.
        logScreenView("/検索/商品/検索前", tagFragment, "search", "search_product")
        // Each flag is cleared before its log call, so each held event is logged only once.
        if (pendingResultView) {
            pendingResultView = false
            logResultScreenView()
        }
        if (pendingSearchEvent) {
            pendingSearchEvent = false
            logEvent("product", searchViewModel.searchQuery.value ?: "")
        }
    }

    private fun logResultScreenView() {
        logScreenView("/検索/商品/キーワード検索結果", tagFragment, "search", "search_product_result")
    }

    /**
     * The tabs stay collapsible unless the whole category list fits on screen.
     */
    private fun updateLoadMoreState() {
        val layoutManager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
        // With 8 categories where rows 0 to 7 are all fully visible, the value is false. If the
        // last fully visible row is 6, the value is true. With no adapter the check fails and the
        // value is true.
        searchViewModel.tabsExpandable.value =
            !(viewBinding.recyclerView.adapter?.let {
                layoutManager.findLastCompletelyVisibleItemPosition() == it.itemCount - 1
            } == true && layoutManager.findFirstCompletelyVisibleItemPosition() == 0)
    }

    private fun setupScrollListeners() {
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll state change, including settling to idle, hides the keyboard.
                activity?.let { DisplayUtils.hideKeyboard(it as AppCompatActivity) }
                // Positions are measured only once the list is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateLoadMoreState()
                }
            }
        })
        // The product list only hides the keyboard; it does not recompute the tab state.
        customRecyclerView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                activity?.let { DisplayUtils.hideKeyboard(it as AppCompatActivity) }
            }
        })
    }

    /**
     * A category opens its product list; a gift theme opens the screen its ref names.
     */
    override fun onCategoryClick(category: Category?) {
        if (canNotClick() || category == null) return
        // A null activity returns. An activity of any other type makes the cast throw.
        val activity = activity as MainActivity? ?: return
        // Any other type opens nothing but is still logged below.
        when (category.type) {
            "product_category" -> activity.openProductCategories(category.id, true)
            "product_gift" -> activity.openDeepLink(category.url)
        }
        // Logged for every category that passes the checks, whatever its type.
        firebaseAnalytics.logEvent(
            "select_content",
            AnalyticsBundle()
                .putString("search_type", "商品カテゴリー")
                .putString("item_id", category.name ?: "")
                .build()
        )
    }

    override fun onItemClick(item: Any?) {
        // A null item, or a product with no page, passes null to openProductDetail.
        if (canNotClick()) return
        (activity as MainActivity?)?.openProductDetail((item as Product?)?.page?.id)
    }

    /**
     * On: only the products in stock; off: all of them. The search runs again from page one.
     */
    override fun onFilterChanged(isChecked: Boolean) {
        // The flag and the filter value are both set before firstLoad reads them.
        viewModel.isShowAll = isChecked
        viewModel.filter.value = if (isChecked) "available" else ""
        viewModel.firstLoad(false)
    }

    override fun onClick(v: View?) {
        // The store tab opens on the section this key names.
        if (v?.id == R.id.btnEmptyProductSearch) {
            (activity as MainActivity?)?.openStoreTab("store-new_arrival")
        }
    }

    override fun onResume() {
        shareViewModel.addHashCodeToTab(hashCode())
        super.onResume()
    }

    fun clearSearchResults() {
        // Resets the load-success flag and hides the empty view before the data is cleared, so no
        // empty view is left over the cleared list.
        viewModel.obsLoadSuccess.value = false
        viewBinding.emptyView.root.visibility = View.GONE
        clearData()
    }

    companion object {
        fun newInstance(): HistoryTabFragment = HistoryTabFragment()
    }
}
