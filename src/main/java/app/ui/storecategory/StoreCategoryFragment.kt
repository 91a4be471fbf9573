/*
 * Shows the store's categories inside a parent store screen, with loading and refresh handled by
 * the base class. The fragment also handles clicks on its own rows. It follows the parent's
 * StoreViewModel to hide the app bar or scroll to the top. On a click it opens a theme or product
 * category screen in MainActivity and logs the selection. It logs a screen view on resume and when
 * back navigation returns to it.
 */
package app.ui.storecategory

import com.prisario.kurashicom.R
import app.databinding.StoreCategoryBinding
import listener.ArticleActionListener
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.store.StoreViewModel
import com.prisario.kurashicom.ui.screen.store.store_category.StoreCategoryViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import com.google.firebase.analytics.ktx.ParametersBuilder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoreCategoryFragment :
    BaseLoadMoreRefreshFragment<StoreCategoryBinding, StoreCategoryViewModel, Category>(),
    ArticleActionListener {

    /**
     * Passing this sends row clicks to this fragment through ArticleActionListener.
     */
    private var categoryAdapter = CategoryListAdapter(this)

    private val storeViewModel: StoreViewModel by lazy {
        // Shares the parent fragment's view model. requireParentFragment throws if the fragment
        // has no parent.
        requireParentFragment().getViewModel<StoreViewModel>()
    }

    override val layoutId: Int
        get() = R.layout.fragment_store_category

    override val viewModel: StoreCategoryViewModel by viewModel()

    override fun initData() {

    }

    override fun initView() {
        super.initView()
        activity?.let {
            customRecyclerView.setupScroll(it)
        }
    }

    override val tagFragment: String
        get() = "StoreCategoryFragment"

    override fun loadDataInFirstTime(): Boolean {
        viewModel.firstLoad(false)
        return super.loadDataInFirstTime()
    }

    override fun checkReloadEtag() {
        // Before initialisation, the reload is only marked in needReload. Afterwards, the data is
        // refreshed right away.
        if (!isInitFragment()) {
            needReload = true
            return
        }
        viewModel.refreshData(false)
    }

    override val adapter: BaseListAdapter
        get() = categoryAdapter

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override fun observeField() {
        super.observeField()
        storeViewModel.apply {
            // Every change to primaryState hides the app bar, and every change to secondaryState
            // scrolls to the top. The values themselves are not read.
            primaryState.observe(viewLifecycleOwner) {
                customRecyclerView.setAppBarShow(false)
            }

            secondaryState.observe(viewLifecycleOwner) {
                customRecyclerView.scrollToTop()
            }
        }
    }

    /**
     * The rows report their category through onItemClick.
     */
    override fun onItemClick(item: Any?) {
        onCategoryClick(item as Category?)
    }

    override fun onCategoryClick(category: Category?) {
        if (canNotClick()) return
        category?.let {
            // A theme opens navigation with its URL, using id 0 when the id is null. A product
            // category is logged and then opens the product categories screen. Other types open
            // nothing but are still logged below.
            activity?.let { act ->
                when (category.type) {
                    "product_theme" -> {
                        (act as MainActivity).onOpenNavigation(
                            category.name,
                            category.id ?: 0,
                            4,
                            category.url,
                            null,
                            category,
                            hasArticleList = true
                        )
                    }
                    "product_category" -> {
                        logSelectedCategory(
                            "product_category_parent",
                            category.id,
                            category.name
                        )
                        (act as MainActivity).openProductCategories(category.id, true)
                    }
                }

                // content_type is the category or theme title, chosen by type, and is omitted for
                // other types. A null name is sent as the text "null" in item_id.
                val bundle = ParametersBuilder()
                if (category.type == "product_category") {
                    bundle.param("content_type", viewModel.categoryTitle)
                } else if (category.type == "product_theme") {
                    bundle.param("content_type", viewModel.themeTitle)
                }

                bundle.param("item_id", category.name.toString())
                firebaseAnalytics.logEvent("select_content", bundle.bundle)
            }
        }
    }

    override fun onBack(lastFragmentBackTag: Int) {
        // Logs only when back navigation returns to this instance, identified by its hash code.
        if (lastFragmentBackTag == hashCode()) {
            logScreenView(
                "/\u8cb7\u3044\u3082\u306e/\u30ab\u30c6\u30b4\u30ea\u30fc",
                tagFragment,
                "product",
                "product_category_list"
            )
        }
        super.onBack(lastFragmentBackTag)
    }

    override fun onResume() {
        super.onResume()
        // Skipped while a sync is pending. Otherwise the same hash code that onBack checks is
        // added to the shared tab list.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            logScreenView(
                "/\u8cb7\u3044\u3082\u306e/\u30ab\u30c6\u30b4\u30ea\u30fc",
                tagFragment,
                "product",
                "product_category_list"
            )
        }
    }

    companion object Factory {
        fun create(): StoreCategoryFragment {
            return StoreCategoryFragment()
        }
    }
}
