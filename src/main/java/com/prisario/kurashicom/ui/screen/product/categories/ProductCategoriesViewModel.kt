/*
 * Loads one category by categoryId and turns it into display rows for a paged, refreshable list.
 * loadData fetches the CategoryDetail and flatMaps it through categoryMapper into resolveCategory.
 * That method records the detail, name and products URL on this view model and may fetch products.
 * The map step then runs buildDisplayList, which reads the recorded state, so resolveCategory must
 * finish first. A category with no groups and no brands but with a products URL is flagged empty
 * and reported through messageEvent instead of as rows.
 */
package com.prisario.kurashicom.ui.screen.product.categories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.CategoryDetail
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.ProductUrl
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import com.prisario.kurashicom.utils.SingleLiveEvent
import app.display.DisplayUtils
import io.reactivex.Single
import io.reactivex.functions.Function
import repository.ProductRepository
import resources.StringIds
import scheduler.SchedulerProvider
import io.reactivex.internal.operators.single.SingleJust
import org.koin.java.KoinJavaComponent

class ProductCategoriesViewModel(private val productRepository: ProductRepository) :
    BaseLoadMoreRefreshViewModel<ProductsDisplay>() {
    /**
     * Set only in resolveCategory's no-groups-no-brands branch when the products URL is non-empty.
     * Once set, loadData calls postMessage instead of onLoadSuccess, and buildDisplayList returns
     * nothing.
     */
    private var emptyCategory = false
    var categoryDetail: CategoryDetail? = null
        private set
    private var apiLoadMore = false
    var categoryName: String? = null
        private set
    val messageEvent = SingleLiveEvent<String>()
    val nameLiveData = MutableLiveData<String?>()
    private var tag = "a"
    var categoryId = 0
    /**
     * Resolved lazily from Koin on first use; only the two label getters read it.
     */
    private val context: Context by KoinJavaComponent.inject(Context::class.java)
    var productsUrl: String? = null
        private set
    val emptyState = MutableLiveData<Boolean>()

    init {
        emptyState.value = false
    }

    /** The layout shows its empty view and its title from these. */
    fun getShowEmptyView(): LiveData<Boolean> = emptyState
    fun getTitle(): LiveData<String?> = nameLiveData

    /**
     * Builds a new Function on each access. It passes this view model into resolveCategory so the
     * mapping step can record state on it.
     */
    val categoryMapper
        get() = Function<CategoryDetail, Single<List<ProductsDisplay>>> {
            resolveCategory(
                this,
                it as CategoryDetail
            )
        }

    val isEmptyCategory: Boolean
        get() = emptyCategory

    /**
     * Overrides the base member, using the private apiLoadMore field as storage.
     */
    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }

    /**
     * This and parseProductUrl only delegate to DisplayUtils; buildDisplayList uses this one and
     * resolveCategory uses parseProductUrl.
     */
    fun getBrandItems(
        list: List<Product>,
        aspectRatio: Float,
        isCategory: Boolean
    ): List<ProductsDisplay> {
        return DisplayUtils.buildProductDisplays(list, aspectRatio, isCategory)
    }

    fun parseProductUrl(url: String): ProductUrl {
        return DisplayUtils.parseProductUrl(url)
    }

    override fun loadData() {

        val disposable = productRepository.getCategoryDetail(categoryId)
            .flatMap(categoryMapper)
            .map { listProduct ->
                buildDisplayList(listProduct)
            }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({ list ->
                val mListDisplay: MutableList<ProductsDisplay> = ArrayList()
                mListDisplay.addAll(list)
                // An empty category ends here with a message only. The list, the title and
                // hideLoading are not updated in this branch.
                if (isEmptyCategory) {
                    postMessage()
                } else {
                    hideLoading()
                    // The title is posted only on success, after resolveCategory has stored the
                    // name.
                    nameLiveData.postValue(categoryName)
                    onLoadSuccess(mListDisplay)
                }
            }, { e ->
                if (e != null) {
                    onLoadFail(e)
                }
            })
        addDisposable(disposable)
    }

    private fun resolveCategory(model: ProductCategoriesViewModel,
                                categories: CategoryDetail): Single<List<ProductsDisplay>> {
        // These writes go to the passed model, which categoryMapper always sets to this view
        // model.
        model.categoryDetail = categories
        model.categoryName = categories.name
        when {
            // No groups and no brands: only the products URL is kept for the message
            categories.groups.isNullOrEmpty() && categories.brands.isNullOrEmpty() -> {
                val productsUrl = categories.productsUrl
                if (!productsUrl.isNullOrEmpty()) {
                    model.productsUrl = categories.productsUrl
                    model.emptyCategory = true
                }
                return SingleJust(ArrayList<ProductsDisplay>())
            }
            // Products are loaded from the category's products URL
            categories.productsUrl != null -> {
                model.productsUrl = categories.productsUrl
                val urlData: ProductUrl = model.parseProductUrl(categories.productsUrl!!)
                // An empty base URL returns Single.h with a bare Throwable instead of calling the
                // repository.
                val u: Single<List<ProductsDisplay>> = if (urlData.baseUrl.isNotEmpty()) {
                    model.productRepository.getProductsByUrl(
                        urlData.baseUrl,
                        urlData.endUrl
                    )
                } else {
                    Single.error(Throwable())
                }
                return u
            }
            else -> {
                return SingleJust(ArrayList<ProductsDisplay>())
            }
        }
    }

    fun getSearchBySeriesLabel(): String = context.getString(StringIds.productSearchBySeries)

    fun getAllProductsLabel(): String = context.getString(StringIds.productLinkAllProduct)

    fun postMessage() {
        // Example: categoryName "Tea" and productsUrl "u" give "Tea(<all-products label>)-u". The
        // string template writes a null name or URL as "null".
        messageEvent.value = "$categoryName(${getAllProductsLabel()})-$productsUrl"
    }

    fun buildDisplayList(listProduct: List<ProductsDisplay>): List<ProductsDisplay> {
        if (isEmptyCategory) return mutableListOf()

        // emptyState needs all three conditions: no products, no groups and no brands. This runs
        // in loadData's io step, so the value is posted.
        if (listProduct.isEmpty() &&
            (categoryDetail?.groups == null || categoryDetail?.groups?.isEmpty() == true) &&
            (categoryDetail?.brands == null || categoryDetail?.brands?.isEmpty() == true)
        ) {
            emptyState.postValue(true)
        }

        // Rows come only from categoryDetail; listProduct is read just for the emptiness check
        // above. Example: groups [A, B] and brands [X] give all-products, A, B, the series header,
        // then X's displays.
        val mListDisplay = mutableListOf<ProductsDisplay>()

            //add categories, sub category
                if (categoryDetail?.groups?.isNotEmpty() == true) {
                    categoryDetail?.groups?.let {
                        for (data in it) {
                            val categoryItem = ProductsDisplay()
                            categoryItem.productsFirst = data
                            categoryItem.typeDisplay = 2
                            categoryItem.icon = data.icon
                            mListDisplay.add(categoryItem)
                        }
                    }

                    // The all-products entry is inserted first. It uses the category's iconUrl
                    // only when the first group has an icon, and the last group entry gets
                    // isShowBottomView set.
                    if (mListDisplay.size > 0) {
                        val categoryItem = ProductsDisplay()
                        categoryItem.productsFirst = Product(name = "すべての商品")
                        categoryItem.typeDisplay = 2
                        categoryItem.icon =
                            if (categoryDetail?.groups?.get(0)?.icon != null) categoryDetail?.iconUrl else null
                        mListDisplay.add(0, categoryItem)
                        mListDisplay[mListDisplay.size - 1].productsFirst?.isShowBottomView = true
                    }
        }

            //first header search by series
                if (categoryDetail?.brands?.isNotEmpty() == true) {
                    val itemSearch = ProductsDisplay()
                    itemSearch.linkHeaderProduct =
                        LinkHeaderProduct(getSearchBySeriesLabel(), "", "")
                    itemSearch.typeDisplay = 11
                    mListDisplay.add(itemSearch)
                    categoryDetail?.brands?.let {
                        // Brand rows are built by DisplayUtils with an aspect ratio of 1.42 and
                        // isCategory set to false.
                        mListDisplay.addAll(
                            getBrandItems(
                                it,
                                1.42f,
                                false
                            )
                        )
                    }
        }

        return mListDisplay
    }
}
