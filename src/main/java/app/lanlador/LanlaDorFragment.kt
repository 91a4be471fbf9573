package app.lanlador

import app.storetab.StoreTabFragment
import app.viewmodel.getViewModel
import app.databinding.LanlaDorBinding
import com.prisario.kurashicom.ui.screen.store.store_limited.LanlaDorViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import res.LayoutIds
import res.StringIds

class LanlaDorFragment : StoreTabFragment<LanlaDorBinding, LanlaDorViewModel>() {

    companion object {
        fun create() = LanlaDorFragment()
    }

    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(LanlaDorViewModel::class, null, null)
    }

    override fun getCustomRecyclerView(): CustomRecyclerView = viewBinding.recyclerLimited

    override val tagFragment: String
        get() = "LanlaDorFragment"

    override fun getLayoutId() = LayoutIds.lanlaDorFragment

    override fun initView() {
        super.initView()
        // Scroll setup needs the activity, so it is skipped when the fragment is detached.
        activity?.let { getCustomRecyclerView().setupScroll(it) }
        viewBinding.emptyView.textView.text = getString(StringIds.lanlaDorLabel)
    }

    override fun onBack(tabId: Int) {
        // The tab id is this fragment's hashCode, the same value onResume registers, so only
        // returning to this tab logs a view.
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
        // While a sync is pending, the tab is neither registered nor logged.
        if (!shareViewModel.getPendingSync()) {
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
