/*
 * Shows a paged product list for one id and request type. create packs the caller's values into a
 * bundle. beforeAddContent copies them into the view model before the content is added, and
 * initData then starts the first load. A product tap opens its detail page through the main
 * activity.
 */
package productlist

import android.os.Bundle
import app.databinding.ProductListBinding
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.CategoryDetail
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.product.list_product.ProductListViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import galnodor.ProductsAdapter
import listener.ArticleActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The products of one group (type 2), brand (3), theme (4) or whole category (5), two to a row
 * under a header row; a product opens its page.
 */
class ProductListFragment :
    BaseLoadMoreRefreshFragment<ProductListBinding, ProductListViewModel, ProductsDisplay>(),
    ArticleActionListener {

    override val viewModel: ProductListViewModel by viewModel()
    override val layoutId: Int = R.layout.fragment_product_list
    override val tagFragment: String
        get() = "ProductListFragment"
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView
    override val adapter: BaseListAdapter = ProductsAdapter(this, null, false)

    override fun isSwipeBack(): Boolean = true

    override fun beforeAddContent() {
        super.beforeAddContent()
        // Without arguments the view model keeps its defaults. Missing keys read as 0 and false,
        // so a fragment built without create loads id 0 with type 0.
        arguments?.let { args ->
            viewModel.categoryId = args.getInt(ARG_ID, 0)
            viewModel.requestType = args.getInt(ARG_TYPE, 0)
            viewModel.isHeaderEnabled = args.getBoolean(ARG_SHOW_FILTER, false)
            // A known name is the title, so the view model skips its title lookup.
            args.getString(ARG_NAME)?.let { viewModel.obsTextTitle.value = it }
        }
    }

    override fun initData() {
        viewModel.firstLoad(true)
    }

    override fun onProductClick(product: Product?) {
        // Taps are dropped while canNotClick reports true.
        if (canNotClick()) return
        // The page is opened by its page id, as in the store tabs.
        (activity as MainActivity?)?.openProductDetail(product?.page?.id)
    }

    companion object {
        /**
         * create and beforeAddContent use these same constants as keys, so the two always agree.
         */
        private const val ARG_NAME = "ARG_NAME"
        private const val ARG_ID = "ARG_ID"
        private const val ARG_TYPE = "ARG_TYPE"
        private const val ARG_SHOW_FILTER = "ARG_SHOW_FILTER"

        /**
         * The arguments of MainContainerFragment.goToProductList, in its order. The list is
         * fetched by id and type, so url and categoryDetail are not kept; a null name falls back
         * to the parent product's or category's name.
         */
        fun create(
            url: String?,
            id: Int,
            type: Int,
            name: String?,
            product: Product?,
            category: Category?,
            categoryDetail: CategoryDetail?,
            showFilter: Boolean?
        ): ProductListFragment = ProductListFragment().apply {
            arguments = Bundle().apply {
                // If all three names are null, null is stored and beforeAddContent leaves the
                // title unset.
                putString(ARG_NAME, name ?: product?.name ?: category?.name)
                putInt(ARG_ID, id)
                putInt(ARG_TYPE, type)
                // A null showFilter is stored as false, so isHeaderEnabled ends up false.
                putBoolean(ARG_SHOW_FILTER, showFilter ?: false)
            }
        }
    }
}
