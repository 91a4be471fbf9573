/*
 * A store tab fragment whose view model comes from Koin and whose list is the binding's recycler
 * view. On resume, unless the shared view model has a sync pending, it registers its hash code
 * with the tab and logs a screen view. A back event carrying that same code logs the view again
 * before the base class handles it.
 */
package popular

import app.databinding.StorePopularBinding2
import app.storetab.StoreTabFragment
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.screen.store.store_popular.StorePopularViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel

class PopularFragment : StoreTabFragment<StorePopularBinding2, StorePopularViewModel>() {

    override val viewModel: StorePopularViewModel by viewModel()
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val layoutId: Int = R.layout.fragment_store_popular
    override val tagFragment: String
        get() = "PopularFragment"

    companion object {
        fun create() = PopularFragment()
    }

    override fun initView() {
        super.initView()
        // With no activity attached, the scroll setup is skipped.
        activity?.let { customRecyclerView.setupScroll(it) }
    }

    override fun onBack(code: Int) {
        // Only the code this fragment registered in onResume logs the screen view.
        if (code == hashCode()) {
            logScreenView("/\u8cb7\u3044\u3082\u306e/\u4eba\u6c17\u5546\u54c1", tagFragment, "product", "product_all_popular")
        }
        super.onBack(code)
    }

    override fun onResume() {
        super.onResume()
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            logScreenView("/\u8cb7\u3044\u3082\u306e/\u4eba\u6c17\u5546\u54c1", tagFragment, "product", "product_all_popular")
        }
    }
}
