/*
 * A store tab whose list logic lives in StoreTabFragment. This class supplies the layout, the view
 * model and the recycler view, plus the screen name that both onResume and onBack log. onBack logs
 * only for the hashCode that onResume registered.
 */
package instagram

import app.databinding.StoreInstagramBindingBase
import app.storetab.StoreTabFragment
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.screen.store.store_instagram.StoreInstagramViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstagramFragment : StoreTabFragment<StoreInstagramBindingBase, StoreInstagramViewModel>() {

    override val viewModel: StoreInstagramViewModel by viewModel()
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val layoutId: Int = R.layout.fragment_store_instagram
    override val tagFragment: String
        get() = "InstagramFragment"

    companion object {
        fun create() = InstagramFragment()
    }

    override fun initView() {
        super.initView()
        // setupScroll needs the activity, so it is skipped while the fragment has none.
        activity?.let { customRecyclerView.setupScroll(it) }
    }

    override fun onBack(code: Int) {
        // Only the code this fragment registered in onResume logs the screen view.
        if (code == hashCode()) {
            // The path and names match the ones logged in onResume, so returning to this tab logs
            // the same as a fresh visit.
            logScreenView("/\u8cb7\u3044\u3082\u306e/Instagram\u3067\u7d39\u4ecb\u3057\u305f\u5546\u54c1", tagFragment, "product", "product_all_instagram")
        }
        super.onBack(code)
    }

    override fun onResume() {
        super.onResume()
        // Tab registration and the screen-view log are both skipped while a sync is pending.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            logScreenView("/\u8cb7\u3044\u3082\u306e/Instagram\u3067\u7d39\u4ecb\u3057\u305f\u5546\u54c1", tagFragment, "product", "product_all_instagram")
        }
    }
}
