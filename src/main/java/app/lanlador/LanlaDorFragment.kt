/*
 * Shows the store tab's limited-stock product list by plugging this binding's recycler view and
 * empty-view label into the shared StoreTabFragment setup. A screen-view event with fixed product
 * parameters is logged on resume, unless the share view model reports a pending sync. The same
 * event is logged again when onBack gets this fragment's own hash code as the tab id.
 */
package app.lanlador

import app.storetab.StoreTabFragment
import app.databinding.LanlaDorBinding
import com.prisario.kurashicom.ui.screen.store.store_limited.LanlaDorViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.LayoutIds
import res.StringIds

class LanlaDorFragment : StoreTabFragment<LanlaDorBinding, LanlaDorViewModel>() {

    companion object {
        fun create() = LanlaDorFragment()
    }

    override val viewModel: LanlaDorViewModel by viewModel()

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val tagFragment: String
        get() = "LanlaDorFragment"

    override val layoutId: Int = LayoutIds.lanlaDorFragment

    override fun initView() {
        super.initView()
        // Scroll setup needs an activity, so it is skipped while the fragment is detached.
        activity?.let { customRecyclerView.setupScroll(it) }
        viewBinding.emptyView.title.text = getString(StringIds.lanlaDorLabel)
    }

    override fun onBack(tabId: Int) {
        // onResume registers this hashCode with the shared view model, and that is the id compared
        // here.
        if (tabId == hashCode()) {
            logScreenView(
                "/買いもの/在庫限り",
                tagFragment,
                "product",
                "product_all_limiteditems",
            )
        }
        super.onBack(tabId)
    }

    override fun onResume() {
        super.onResume()
        // While a sync is pending, both the tab registration and the logging are skipped.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            logScreenView(
                "/買いもの/在庫限り",
                tagFragment,
                "product",
                "product_all_limiteditems",
            )
        }
    }
}
