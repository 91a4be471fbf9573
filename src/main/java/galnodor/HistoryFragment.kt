/*
 * Lists bookmarked products in a paged list built on BaseLoadMoreRefreshFragment and keeps it in
 * step with bookmark changes. A bookmark tap goes to the view model's addRemoveBookmark. The reply
 * on positionLiveData raises the shared flag and toggles the row. shouldRefresh pairs those two
 * observers so that a flag raised here does not reload this list, while a flag raised elsewhere
 * does. The parent's bookmarksState and bookmarksResult only steer the app bar and the scroll
 * position.
 */
package galnodor

import app.databinding.RecyclerBinding2
import app.display.setDebouncedClickListener
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import listener.ArticleActionListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The product tab of the bookmarks: the bookmarked products two to a row. A bookmark changed here
 * flips its row in place and tells the other tabs through ShareViewModel.shareImageResult.
 */
class HistoryFragment :
    BaseLoadMoreRefreshFragment<RecyclerBinding2, BookmarksProductsViewModel, ProductsDisplay>(),
    ArticleActionListener {

    /**
     * Lazy because requireParentFragment throws before the fragment is attached. The view model is
     * scoped to the parent fragment, so children asking the parent this way get the same instance.
     */
    private val parentViewModel by lazy { requireParentFragment().getViewModel<BookmarksViewModel>() }

    // Cleared when this screen toggled the bookmark itself, so the shared change does not trigger a refresh
    private var shouldRefresh = true

    override val layoutId: Int = R.layout.fragment_bookmarks_product
    override val adapter: BaseListAdapter = ProductsAdapter(this, null, true).apply {
        addBaseRecyclerAdapterCallBack(this@HistoryFragment)
    }
    override val viewModel: BookmarksProductsViewModel by viewModel()
    override val customRecyclerView: CustomRecyclerView get() = viewBinding.recyclerView
    override val tagFragment = "HistoryFragment"

    override fun checkReloadEtag() {
        // Before init, only needReload is set, so the check is deferred.
        if (!isInitFragment()) {
            needReload = true
        } else {
            viewModel.checkReloadEtag()
        }
    }

    override fun onItemCountChanged(count: Int) {
        // setMarginRecyclerView gets true for 0 to 5 items and false from 6 items on.
        setMarginRecyclerView(count <= 5)
    }

    /**
     * Left empty because the first load starts in loadDataInFirstTime.
     */
    override fun initData() {
    }

    override fun initView() {
        super.initView()
        activity?.let { customRecyclerView.setupScroll(it) }
        viewBinding.toolbarInclude.titleText.text = getString(R.string.favorite_empty_product_content)
        viewBinding.toolbarInclude.descriptionText.text = getString(R.string.empty_product_search_button)
        viewBinding.toolbarInclude.descriptionText.setDebouncedClickListener {
            (activity as MainActivity?)?.openStoreTab("store-new_arrival")
        }
    }

    override fun loadDataInFirstTime(): Boolean {
        // The view model's first load starts before the base method runs, whatever the base method
        // returns.
        viewModel.firstLoad(false)
        return super.loadDataInFirstTime()
    }

    override fun observeField() {
        super.observeField()
        // A null or false value never refreshes the list. A true value refreshes it only when this
        // screen did not raise it. shouldRefresh then goes back to true either way, so only the
        // one notification right after a local toggle is skipped.
        shareViewModel.shareImageResult.observe(viewLifecycleOwner) { result ->
            if (result == true && shouldRefresh) {
                viewModel.refreshData()
            }
            shouldRefresh = true
        }
        viewModel.positionLiveData.observe(viewLifecycleOwner) { changed ->
            // Cleared before the shared value is set, because setValue notifies the observer
            // above at once.
            shouldRefresh = false
            shareViewModel.shareImageResult.value = true
            (adapter as ProductsAdapter).toggleBookmark(changed.first, changed.second)
        }
        parentViewModel.bookmarksState.observe(viewLifecycleOwner) {
            // Any emission hides the app bar, whatever its value.
            customRecyclerView.setAppBarShow(false)
        }
        parentViewModel.bookmarksResult.observe(viewLifecycleOwner) {
            // Any bookmarks result scrolls this list back to the top.
            customRecyclerView.scrollToTop()
        }
    }

    /**
     * extra is true for the row's first product and false for its second.
     */
    override fun onBookmarkClick(item: Any?, bookmarked: Boolean, position: Int, extra: Boolean?) {
        if (canNotClick()) return
        viewModel.addRemoveBookmark(item as Product?, bookmarked, position, extra)
    }

    /**
     * Opens the product's detail page by page id. A null activity skips the call, while a null
     * item or page still passes a null id.
     */
    override fun onItemClick(item: Any?) {
        if (canNotClick()) return
        (activity as MainActivity?)?.openProductDetail((item as Product?)?.page?.id)
    }

    override fun onBack(code: Int) {
        // Logs only when the code is this fragment's hashCode, the value registered in onResume.
        if (code == hashCode()) {
            logScreenView("/お気に入り/商品", tagFragment, "favorite", "favorite_product")
        }
        super.onBack(code)
    }

    override fun onResume() {
        super.onResume()
        // While pendingSync is set, resuming neither registers this hashCode nor logs the screen
        // view.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode(), 3)
            logScreenView("/お気に入り/商品", tagFragment, "favorite", "favorite_product")
        }
    }

    companion object {
        fun create() = HistoryFragment()
    }
}
