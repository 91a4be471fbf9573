/*
 * Lists recommended gift blocks, with load-more and refresh handled by the base class and
 * BlockDisplayAdapter reporting clicks back here. A click on a non-category block logs
 * select_content and builds a Category from the item's ref. Every non-null click then opens the
 * product screen through MainActivity. Screen views are logged on resume unless
 * shareViewModel.pendingSync is set, and in onBack when the code equals this fragment's hashCode,
 * the value registered by addHashCodeToTab.
 */
package app.pribevik

import app.databinding.PribeVikBinding
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.store.store_gift.PribeVikViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import listener.ArticleActionListener
import analytics.AnalyticsBundle
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.LayoutIds
import resources.StringIds

class PribeVikFragment :
    BaseLoadMoreRefreshFragment<PribeVikBinding, PribeVikViewModel, BlockDisplay>(),
    ArticleActionListener {
    companion object {
        fun create() = PribeVikFragment()
    }

    override val viewModel: PribeVikViewModel by viewModel()
    override val layoutId: Int = LayoutIds.pribeVik
    override val tagFragment: String
        get() = "PribeVikFragment"
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView
    /**
     * Built at construction with this fragment as the listener, before any view exists.
     */
    override val adapter: BaseListAdapter = BlockDisplayAdapter(listener = this)

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        // Scroll setup is skipped when the fragment is detached.
        activity?.let {
            customRecyclerView.setupScroll(it)
        }
        viewBinding.includeList.title.text = getString(StringIds.pribeVikTitle)
    }

    override fun loadDataInFirstTime(): Boolean {
        // Starts the view model's first load before the base class decides its return value.
        viewModel.firstLoad(false)
        return super.loadDataInFirstTime()
    }

    override fun onItemClick(display: BlockDisplay?) {
        if (display != null) {
            val category = when (display.giftType) {
                // Category blocks open the product screen with no Category.
                BlockDisplayAdapter.GIFT_CATEGORY -> null
                else -> {
                    firebaseAnalytics.logEvent("select_content", AnalyticsBundle().apply {
                        putString("content_type", "おすすめギフトから探す")
                        display.item?.let { listItem ->
                            listItem.title?.let { putString("item_id", it) }
                        }
                    }.bundle)
                    Category(
                        id = display.item?.ref?.let { ref -> ref.substring(ref.indexOf("/") + 1) }?.toInt(),
                        url = display.item?.ref,
                        name = display.item?.title
                    )
                }
            }
            (activity as MainActivity).openProduct(item_id = display.item?.ref, category = category)
        }
    }

    override fun onBack(code: Int) {
        // Logs only when the code matches the hashCode this fragment registered in onResume.
        if (code == hashCode()) logScreenView(
            "/買いもの/おすすめギフト",
            tagFragment,
            "product",
            "product_all_gift"
        )
        super.onBack(code)
    }

    override fun onResume() {
        super.onResume()
        // While a sync is pending, the fragment neither registers its hashCode nor logs the view.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            logScreenView(
                "/買いもの/おすすめギフト",
                tagFragment,
                "product",
                "product_all_gift"
            )
        }
    }
}
