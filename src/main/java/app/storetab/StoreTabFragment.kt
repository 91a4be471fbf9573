package app.storetab

import androidx.databinding.ViewDataBinding
import app.adapter.ProductBlockAdapter
import app.listener.ArticleActionListener
import app.viewmodel.getSharedViewModel
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.store.StoreViewModel
import com.prisario.kurashicom.ui.screen.store.base_tab.BaseTabStoreViewModel

@Suppress("LeakingThis")
abstract class StoreTabFragment<ViewBinding : ViewDataBinding, ViewModel : BaseTabStoreViewModel> :
    BaseLoadMoreRefreshFragment<ViewBinding, BaseTabStoreViewModel, ProductsDisplay>(),
    ArticleActionListener {
    /**
     * Shared through getSharedViewModel and created without locking on first use.
     */
    private val storeViewModel: StoreViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(this, StoreViewModel::class, null, null)
    }

    override val adapter: BaseListAdapter<ProductsDisplay> by lazy {
        ProductBlockAdapter(this, isShowMoreHorizontal = false)
    }

    override fun onProductClick(product: Product?) {
        // A null product or page passes a null id. A non-MainActivity host fails the cast.
        if (canNotClick()) return
        (activity as MainActivity?)?.openProductDetail(product?.page?.id)
    }

    open override fun initData() {}

    override fun loadDataInFirstTime(): Boolean {
        // firstLoad runs before the base class decides. super's result is returned unchanged.
        viewModel.firstLoad(false)
        return super.loadDataInFirstTime()
    }

    override fun observeField() {
        super.observeField()
        storeViewModel.primaryState.observe(viewLifecycleOwner) {
            // Any primaryState emission hides the app bar, and the value is ignored.
            customRecyclerView.setAppBarShow(false)
        }

        storeViewModel.secondaryState.observe(viewLifecycleOwner) {
            customRecyclerView.scrollToTop()
        }
    }

    override fun checkReloadEtag() {
        // Before the fragment is initialised, it is only flagged for a later reload.
        if (!isInitFragment()) {
            setNeedReload(true)
            return
        }
        viewModel.refreshData(false)
    }
}
