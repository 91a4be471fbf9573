/*
 * Shows the store tab's free-shipping product list. View setup wires the recycler view's scrolling
 * to the host activity and sets the title text. The screen view is logged either on resume or when
 * onBack receives this fragment's own hash code, the same id onResume registers with
 * shareViewModel.
 */
package ui.store.freeshipping

import com.prisario.kurashicom.ui.screen.store.store_free_shipping.StoreFreeShippingViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import app.databinding.StoreFreeShippingBinding
import com.prisario.kurashicom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storetab.StoreTabFragment

class StoreFreeShippingFragment : StoreTabFragment<StoreFreeShippingBinding, StoreFreeShippingViewModel>() {

    companion object {
        fun create() = StoreFreeShippingFragment()
    }

    override val viewModel: StoreFreeShippingViewModel by viewModel()

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val layoutId: Int = R.layout.fragment_store_free_shipping

    override val tagFragment: String
        get() = "StoreFreeShippingFragment"

    override fun initView() {
        super.initView()
        // activity is null while the fragment is detached, in which case scroll setup is skipped.
        activity?.let { customRecyclerView.setupScroll(it) }
        viewBinding.includedBinding.title.text = getString(R.string.free_shipping_product_list)
    }

    override fun onBack(requesterHashcode: Int) {
        if (requesterHashcode == hashCode()) {
            logScreenView(
                "/買いもの/送料無料対象商品",
                tagFragment,
                "product",
                "product_all_freeshipping"
            )
        }
        // The base handling runs in every case, after any logging.
        super.onBack(requesterHashcode)
    }

    override fun onResume() {
        super.onResume()
        // While a sync is pending, the fragment neither registers itself as requester nor logs the
        // screen view.
        if (!shareViewModel.pendingSync) {
            shareViewModel.setRequester(hashCode())

            logScreenView(
                "/買いもの/送料無料対象商品",
                tagFragment,
                "product",
                "product_all_freeshipping"
            )
        }
    }
}
