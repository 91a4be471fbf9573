/*
 * Loads paged product lists for a sort, filter, tag or category id and turns them into display
 * rows for the load-more/refresh base class. categoryId and requestType must be set before
 * loadData. makeRequest fetches the title first while none is known, then the page of products,
 * and the results go to onLoadSuccess or onLoadFail. The first page gets a header row in front. On
 * later pages, the first product may be moved to selectedProduct.
 */
package com.prisario.kurashicom.ui.screen.product.list_product

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import com.prisario.kurashicom.utils.SingleLiveEvent
import app.display.buildProductDisplays
import io.reactivex.Single
import repository.ProductRepository
import scheduler.SchedulerProvider

class ProductListViewModel(
    private val productRepository: ProductRepository,
    private val prefs: PrefHelper
) : BaseLoadMoreRefreshViewModel<ProductsDisplay>() {
    var categoryId = 0
    var keyword: String? = null
    var isHeaderEnabled = false
    var selectedProduct: Product? = null
    /**
     * Chooses which parameter categoryId is sent as: 2 sort, 3 filter, 4 tag, 5 category; any
     * other value makes the request fail.
     */
    var requestType = 0
    val prefsEvent = SingleLiveEvent<String>()
    override var isApiLoadMore: Boolean = true
    val obsTextTitle = MutableLiveData("")
    /** True when the first page came back empty; the layout then shows its empty view. */
    val isEmpty = MutableLiveData(false)
    /**
     * Its value is passed as the sort argument of every product request.
     */
    val itemsLiveData = MutableLiveData<String>()

    var sortOrder = ""
    override fun loadData() {
        addDisposable(makeRequest()
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                onLoadSuccess(it)
            }, {
                it?.let { it1 -> onLoadFail(it1) }
            }))
    }

    private fun makeRequest(): Single<List<ProductsDisplay>> {
        // Without a title yet, the title is loaded first and the products after it
        return when (obsTextTitle.value.isNullOrEmpty()) {
            true -> {
                buildPageRequest()
                    .flatMap {
                        // postValue is used because this may run off the main thread; a null name
                        // leaves the title empty, so the next load fetches it again.
                        obsTextTitle.postValue(it.name ?: "")
                        getRequestForPage()
                    }
            }
            else -> getRequestForPage()
        }.map {
            // Page one gets the header row in front, and isEmpty is posted true when that page
            // came back empty.
            when (page == defaultFirstPage) {
                true -> {
                    isEmpty.postValue(it.isEmpty())
                    addHeaderItem(decorateList(it))
                }
                else -> {
                    // The last shown row still has a free second slot: the first new product fills it
                    if (listItem.value?.isNotEmpty() == true && listItem.value?.get(listItem.value?.size?.minus(1)
                            ?: -1)?.productsSecond == null && it.isNotEmpty()
                    ) {
                        selectedProduct = it[0]
                        decorateList(it.subList(1, it.size))
                    } else decorateList(it)
                }
            }
        }
    }

    private fun getRequestForPage(): Single<List<Product>> {
        // With no category set, an empty page is returned without a request; on page one this
        // gives only the header row, with isEmpty true.
        if (categoryId == 0) return Single.just(arrayListOf())
        return when (requestType) {
            2 -> productRepository.getProducts(sort = itemsLiveData.value, sortId = categoryId, page = page)
            3 -> productRepository.getProducts(sort = itemsLiveData.value, filterId = categoryId, page = page)
            4 -> productRepository.getProducts(sort = itemsLiveData.value, tagId = categoryId, page = page)
            5 -> productRepository.getProducts(sort = itemsLiveData.value, categoryId = categoryId, page = page)
            else -> Single.error(Throwable(""))
        }
    }

    /**
     * Only types 2 to 4 have a title request; type 5 and others give an error Single, so
     * makeRequest fails while the title is still empty.
     */
    fun buildPageRequest(): Single<Product> = when (requestType) {
        2 -> productRepository.fetchBySort(categoryId)
        3 -> productRepository.fetchByFilter(categoryId)
        4 -> productRepository.fetchByTag(categoryId)
        else -> Single.error(Throwable(""))
    }

    fun addHeaderItem(products: List<ProductsDisplay>): List<ProductsDisplay> {
        // The header row is typeDisplay 0, carries sortOrder in totalCount and isHeaderEnabled as
        // isFilter, and always comes first.
        val displayList = arrayListOf(
            ProductsDisplay(
                totalCount = sortOrder,
                isFilter = isHeaderEnabled,
                typeDisplay = 0
            )
        )
        displayList.addAll(products)
        return displayList
    }

    fun decorateList(list: List<Product>?): List<ProductsDisplay> {
        return buildProductDisplays(list)
    }

    fun resetPreferences() {
        prefs.clearPreferences()
    }

    fun loadPrefs() {
        // SingleLiveEvent delivers the stored preference string as a one-shot event.
        prefsEvent.value = prefs.getPreferences()
    }
}
