/*
 * Base for store tab fragments that show a refreshable, load-more product list through
 * ProductBlockAdapter. It observes the parent fragment's StoreViewModel so tabs react to
 * store-level state, and sends product taps to MainActivity's product detail screen.
 */
package app.storetab

import androidx.databinding.ViewDataBinding
import app.product.adapter.ProductBlockAdapter
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.store.StoreViewModel
import com.prisario.kurashicom.ui.screen.store.base_tab.BaseTabStoreViewModel
import listener.ArticleActionListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Suppress("LeakingThis")
abstract class StoreTabFragment<ViewBinding : ViewDataBinding, ViewModel : BaseTabStoreViewModel> :
    BaseLoadMoreRefreshFragment<ViewBinding, BaseTabStoreViewModel, ProductsDisplay>(),
    ArticleActionListener {
    /**
     * The parent StoreFragment's view model, created without locking on first use.
     */
    private val storeViewModel: StoreViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // requireParentFragment throws if this fragment has no parent, so this must be read only
        // once the fragment is nested.
        requireParentFragment().getViewModel<StoreViewModel>()
    }

    override val adapter: BaseListAdapter by lazy {
        ProductBlockAdapter(this, false)
    }

    override fun onProductClick(product: Product?) {
        if (canNotClick()) return
        (activity as MainActivity?)?.openProductDetail(product?.page?.id)
    }

    open override fun initData() {}

    override fun loadDataInFirstTime(): Boolean {
        // Asks the tab's view model for its first load before returning the base class result.
        viewModel.firstLoad(false)
        return super.loadDataInFirstTime()
    }

    override fun observeField() {
        super.observeField()
        // Observers are tied to the view lifecycle owner, so they stop when the fragment's view is
        // destroyed.
        storeViewModel.primaryState.observe(viewLifecycleOwner) {
            customRecyclerView.setAppBarShow(false)
        }

        storeViewModel.secondaryState.observe(viewLifecycleOwner) {
            customRecyclerView.scrollToTop()
        }
    }

    override fun checkReloadEtag() {
        // Before the fragment is initialised the reload is only flagged through needReload;
        // otherwise data refreshes at once.
        if (!isInitFragment()) {
            needReload = true
            return
        }
        viewModel.refreshData(false)
    }
}
