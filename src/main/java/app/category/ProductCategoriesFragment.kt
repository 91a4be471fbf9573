/*
 * Shows one product category as a paged, refreshable list and turns taps into navigation plus
 * analytics logging. create stores the category id and the filter flag in the arguments.
 * beforeAddContent copies the id into the view model, and initData starts the first load.
 * ProductsAdapter reports taps back through ArticleActionListener, and every navigation ends in a
 * MainActivity call. Screen views are logged in two places: by an observer on nameLiveData that is
 * re-registered on each resume, and in onBack when the tab hash equals this instance's hashCode.
 */
package app.category

import android.os.Bundle
import androidx.lifecycle.Observer
import app.databinding.ProductCategoriesBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.CategoryDetail
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.product.categories.ProductCategoriesViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import listener.ArticleActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.LayoutIds
import res.StringIds

class ProductCategoriesFragment : BaseLoadMoreRefreshFragment<ProductCategoriesBinding, ProductCategoriesViewModel, ProductsDisplay>(),
    ArticleActionListener {
    override val viewModel: ProductCategoriesViewModel by viewModel()
    /**
     * The adapter gets this fragment as its listener, so row taps call onProductClick and
     * onLinkHeaderClick below.
     */
    override val adapter: BaseListAdapter = ProductsAdapter(this)
    // The screen-view observer of the last resume, replaced on the next one.
    private var nameObserver: Observer<String?>? = null

    companion object {
        /**
         * A null showFilter is stored as false, so the argument is always present when create was
         * used.
         */
        fun create(id: Int, showFilter:Boolean?): ProductCategoriesFragment {
            return ProductCategoriesFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_ID_CATEGORIES", id)
                    putBoolean("SHOW_FILTER_ARG", showFilter?:false)
                }
            }
        }
    }

    override fun beforeAddContent() {
        super.beforeAddContent()
        // A missing arguments bundle or a missing key both give category id 0.
        viewModel.categoryId = arguments?.getInt("ARG_ID_CATEGORIES", 0) ?: 0
    }

    override fun observeField() {
        super.observeField()
        viewModel.messageEvent.observe(viewLifecycleOwner, {
            // Empty messages are ignored. Otherwise this screen is popped and the all-products
            // path runs, since onLinkHeaderClick ignores its argument.
            if (it.isNotEmpty()) {
                (activity as MainActivity?)?.popFragmentFromBackStack()
                onLinkHeaderClick(LinkHeaderProduct(it))
            }
        })
    }

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override fun isSwipeBack(): Boolean = true

    override val layoutId: Int = LayoutIds.productCategories

    override val tagFragment: String
        get() = "ProductCategoriesFragment"

    override fun initView() {
        super.initView()
        viewBinding.header.title.text = getString(StringIds.productCategoriesTitle)
        // View type 1 holders are never kept in the recycled pool. ProductsAdapter also returns
        // type 1 for any position past its data.
        customRecyclerView.recyclerView.recycledViewPool.setMaxRecycledViews(1, 0)
    }

    override fun initData() {
        viewModel.firstLoad(true)
    }

    override fun onLinkHeaderClick(product: LinkHeaderProduct?) {
        if (!canNotClick()) {
            // A null categoryDetail makes the template end in "null". The id passed to
            // logScreenView below is then the string "null" too, because toString on a null Int?
            // gives "null".
            val getCategoryFullNameScreen = "/買いもの/大カテゴリー/すべて/${viewModel.categoryDetail?.name}"
            logScreenView(
                getCategoryFullNameScreen,
                tagFragment,
                "product",
                "product_category_parent_all",
                viewModel.categoryDetail?.id.toString()
            )
            // Name and id are added only when non-null, so the event may carry just
            // item_list_type.
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, ParametersBuilder().apply {
                param("item_list_type", "product_category_parent_all")
                viewModel.categoryDetail?.name?.let { param("item_list_name", it) }
                viewModel.categoryDetail?.id?.let { param("item_list_id", it.toString()) }
            }.bundle)
            // Given categoryName "Bags" and an all-products label "All", the list is titled
            // "Bags(All)" and opened with type 5.
            openProductList(
                "${viewModel.categoryName}(${viewModel.getAllProductsLabel()})",
                viewModel.categoryId,
                5,
                viewModel.productsUrl,
                categoryDetail = viewModel.categoryDetail
            )
        }
    }

    override fun onProductClick(product: Product?) {
        if (!canNotClick()) {
            // A null product or a product without an id opens the same all-products list as the
            // header, without logging.
            if (product?.id == null) {
                openProductList(
                    "${viewModel.categoryName}(${viewModel.getAllProductsLabel()})",
                    viewModel.categoryId,
                    5,
                    viewModel.productsUrl,
                    categoryDetail = viewModel.categoryDetail
                )
            } else {
                // A null type, or a type not listed below, makes the tap do nothing.
                product.type?.run {
                    when (this) {
                        "product" -> {
                            logSelectedItem2(
                                "product_categories",
                                viewModel.categoryDetail?.id,
                                viewModel.categoryDetail?.name,
                                product.id,
                                product.name,
                                product.page?.id,
                                product.page?.name
                            )
                            // The detail screen is opened with the page id, not the product id. A
                            // null page passes null.
                            activity?.let {
                                (it as MainActivity).openProductDetail(
                                    product.page?.id
                                )
                            }
                        }
                        "product_brand" -> {
                            // Brand taps log nothing. A missing name falls back to the literal
                            // type string.
                            openProductList(
                                name = product.name ?: "product_brand",
                                id = product.id,
                                type = 3,
                                url = viewModel.productsUrl,
                                parentProduct = product,
                            )
                        }
                        "product_group" -> {
                            // Group taps are logged as a child category before opening a type 2
                            // list.
                            logSelectedCategory(
                                "product_category_child", product.id,
                                product.name
                            )
                            openProductList(
                                name = product.name ?: "product_group",
                                id = product.id,
                                type = 2,
                                url = viewModel.productsUrl,
                                parentProduct = product,
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun openProductList(
        name: String,
        id: Int?,
        type: Int,
        url: String?,
        parentProduct: Product? = null,
        parentCategory: Category? = null,
        categoryDetail: CategoryDetail? = null,
    ) {
        // Does nothing once detached; without arguments showFilter is passed as null. A missing id
        // or URL is passed as 0 or "".
        activity?.let {
            (activity as MainActivity).openProductList(
                name,
                id ?: 0,
                type,
                url.orEmpty(),
                parentProduct,
                parentCategory,
                categoryDetail,showFilter = arguments?.getBoolean("SHOW_FILTER_ARG")
            )
        }
    }

    override fun onBack(tabIndex: Int) {
        // onResume registers this hashCode with shareViewModel, so only a matching tab index logs
        // here, and only once a name has loaded.
        if (tabIndex == hashCode()) {
            if (viewModel.nameLiveData.value != null) {
                logScreenView(
                    "/買いもの/大カテゴリー/${viewModel.nameLiveData.value}",
                    tagFragment,
                    "product",
                    "product_category_parent",
                    viewModel.categoryId.toString()
                )
            }
        }
        // Runs for every tab index, matching or not.
        super.onBack(tabIndex)
    }

    override fun onResume() {
        super.onResume()
        // While a sync is pending, neither the tab registration nor the screen-view observer is
        // set up on this resume.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            // Drops the previous resume's observer so that one name change does not log several
            // times.
            nameObserver?.let { viewModel.nameLiveData.removeObserver(it) }
            // A newly added LiveData observer receives the current value. So each resume logs once
            // if a name is already set, and again on every later change.
            viewModel.nameLiveData.observe(viewLifecycleOwner, Observer<String?> { name-> 
                logScreenView(
                    "/買いもの/大カテゴリー/$name",
                    tagFragment,
                    "product",
                    "product_category_parent",
                    viewModel.categoryId.toString()
                )
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, ParametersBuilder().apply {
                    // Here the id is the view model's categoryId as a Long, while
                    // onLinkHeaderClick sends categoryDetail's id as a String.
                    param("item_list_id", viewModel.categoryId.toLong())
                    param("item_list_type", "product_categories")
                    param("item_list_name", name.orEmpty())
                }.bundle)
            }.also { nameObserver = it })
        }

    }

}
