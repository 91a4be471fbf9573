/*
 * Shows the restock tab by plugging its view model, recycler view and layout into
 * StoreTabFragment, and logs the same screen view in two places. onResume registers this
 * fragment's hashCode with the shared view model unless a sync is pending. onBack logs again only
 * when the code it receives equals that hashCode.
 */
package restock

import app.databinding.StoreRestockBinding
import app.storetab.StoreTabFragment
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.screen.store.store_restock.StoreRestockViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestockFragment : StoreTabFragment<StoreRestockBinding, StoreRestockViewModel>() {

    /**
     * The view model is resolved lazily from Koin on first access.
     */
    override val viewModel: StoreRestockViewModel by viewModel()
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val layoutId: Int = R.layout.fragment_store_restock
    override val tagFragment: String
        get() = "RestockFragment"

    companion object {
        fun create() = RestockFragment()
    }

    override fun initView() {
        super.initView()
        // setupScroll runs only while the fragment is attached to an activity; with no activity it
        // is skipped.
        activity?.let { customRecyclerView.setupScroll(it) }
    }

    override fun onBack(code: Int) {
        // Only the code this fragment registered in onResume logs the screen view.
        if (code == hashCode()) {
            // Uses the same path and parameters as onResume, so the event is logged the same way
            // on both routes.
            logScreenView("/\u8cb7\u3044\u3082\u306e/\u518d\u5165\u8377", tagFragment, "product", "product_all_restock")
        }
        super.onBack(code)
    }

    override fun onResume() {
        super.onResume()
        // Tab registration and the screen-view log are both skipped while a sync is pending.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            logScreenView("/\u8cb7\u3044\u3082\u306e/\u518d\u5165\u8377", tagFragment, "product", "product_all_restock")
        }
    }
}
