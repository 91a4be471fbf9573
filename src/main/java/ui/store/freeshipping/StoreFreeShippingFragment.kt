package ui.store.freeshipping

import com.prisario.kurashicom.ui.screen.store.store_free_shipping.StoreFreeShippingViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import app.databinding.StoreFreeShippingBinding
import app.viewmodel.c_2
import res.R
import app.storetab.StoreTabFragment

/**
 * Free-shipping product tab. It logs the same screen view on resume and on back, keyed by this
 * instance's hashCode.
 */
class StoreFreeShippingFragment : StoreTabFragment<StoreFreeShippingBinding, StoreFreeShippingViewModel>() {

    companion object {
        fun create() = StoreFreeShippingFragment()
    }

    private val storeFreeShippingViewModel: StoreFreeShippingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        c_2.b(this, StoreFreeShippingViewModel::class, null, null) as StoreFreeShippingViewModel
    }

    override fun getViewModel(): StoreFreeShippingViewModel = storeFreeShippingViewModel

    override fun getCustomRecyclerView(): CustomRecyclerView = viewBinding.recyclerFreeShipping

    override fun getLayoutId(): Int = R.layout.fragment_store_free_shipping

    override fun getTagFragment(): String = "StoreFreeShippingFragment"

    override fun initView() {
        super.initView()
        // activity is null once the fragment is detached. Scroll setup is then skipped rather than
        // failing.
        activity?.let { getCustomRecyclerView().setupScroll(it) }
        viewBinding.includedBinding.title.text = getString(R.string.free_shipping_product_list)
    }

    override fun onBack(requesterHashcode: Int) {
        // Logs only when this instance is the registered requester. super.onBack runs either way.
        if (requesterHashcode == hashCode()) {
            logScreenView(
                "/買いもの/送料無料対象商品",
                tag = getTagFragment(),
                pageIdentifier = "product",
                pageDetails = "product_all_freeshipping"
            )
        }
        super.onBack(requesterHashcode)
    }

    override fun onResume() {
        super.onResume()
        // While a sync is pending, this instance neither registers itself nor logs. A later onBack
        // check against hashCode may then not match it.
        if (!shareViewModel.pendingSync) {
            shareViewModel.setRequester(hashCode())

            logScreenView(
                "/買いもの/送料無料対象商品",
                tag = getTagFragment(),
                pageIdentifier = "product",
                pageDetails = "product_all_freeshipping"
            )
        }
    }
}
