/*
 * Supplies the store tab base class with a Koin-provided view model, the binding's recycler view,
 * a layout and a tag, then sets the header title from a string resource. The same screen view is
 * logged on resume and when onBack gets this fragment's own hash code.
 */
package app.newarrival

import app.databinding.AbstractStoreNewArrivalBinding
import app.storetab.StoreTabFragment
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.screen.store.store_new_arrival.StoreNewArrivalViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewArrivalFragment : StoreTabFragment<AbstractStoreNewArrivalBinding, StoreNewArrivalViewModel>() {

    override val viewModel: StoreNewArrivalViewModel by viewModel()
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val layoutId: Int = R.layout.fragment_store_new_arrival
    override val tagFragment: String
        get() = "StoreNewArrivalFragment"

    companion object {
        fun create() = NewArrivalFragment()
    }

    override fun initView() {
        super.initView()
        // Scroll setup needs the host activity, so it is skipped when the fragment is detached.
        activity?.let { customRecyclerView.setupScroll(it) }
        viewBinding.includedHeader.title.text = getString(R.string.new_arrival_title)
    }

    override fun onBack(code: Int) {
        // onResume registers this hash code with the shared view model, so only a code matching
        // this instance logs.
        if (code == hashCode()) {
            logScreenView(
                "/\u8cb7\u3044\u3082\u306e/\u65b0\u5165\u8377",
                tagFragment,
                "product",
                "product_all_new"
            )
        }
        super.onBack(code)
    }

    override fun onResume() {
        super.onResume()
        // While pendingSync is set, resume neither registers the hash code nor logs.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            logScreenView(
                "/\u8cb7\u3044\u3082\u306e/\u65b0\u5165\u8377",
                tagFragment,
                "product",
                "product_all_new"
            )
        }
    }
}
