/*
 * Drives product search and the default product browse screen. getDataDefault zips a category
 * request, conditioned on eTag, with a home-content request. Each handler stores its list in a
 * field, and combineLists merges the two into results. loadData starts a fresh search, caching raw
 * products in listItemFull and prepending a count/filter header. loadMoreData appends further
 * pages without a header. titleSearchProductDefault must be set before the category response is
 * handled.
 */
package com.prisario.kurashicom.ui.screen.search.search_product

import androidx.lifecycle.MutableLiveData
import retrofit2.Response
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.ContentHome
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import repository.MediaRepository
import repository.ProductRepository
import repository.SearchRepository
import scheduler.SchedulerProvider
import app.display.DisplayUtils

class SearchProductViewModel(
    private val productRepository: ProductRepository,
    private val searchRepository: SearchRepository,
    private val mediaRepository: MediaRepository
) : BaseLoadMoreRefreshViewModel<ProductsDisplay>() {

    var isChangedCategories: Boolean = false
    var isChangedThemes: Boolean = false
    var isShowAll: Boolean = false
    var isLoaded = false
    lateinit var titleSearchProductDefault: String
    private var categoryId = 0
    /**
     * Raw products across loaded pages: loadData clears it and loadMoreData extends it.
     */
    private val listItemFull = ArrayList<Product>()
    /**
     * Set by handleProductResponse, while themes is set by handleHomeResponse; combineLists
     * concatenates them with categories first.
     */
    private var categories: List<Any?>? = null
    private var themes: List<Any?>? = null
    val keyword = MutableLiveData<String>()
    val totalCount = MutableLiveData<Int>()
    val results = MutableLiveData<List<Any?>>()
    val filter = MutableLiveData<String>()
    var totalCountText: String = ""
    override var isApiLoadMore = true

    /**
     * Always emits true; a null body leaves themes null, which combineLists treats as empty.
     */
    private fun handleHomeResponse(response: Response<ContentHome>): Single<Boolean> {
        themes = response.body()?.let { buildCategoriesFromHome(it) }
        return Single.just(true)
    }

    /**
     * Receives the zip's two Booleans, not the like-named fields. The product handler emits true
     * or errors and the home handler always emits true, so via getDataDefault the non-empty branch
     * is taken.
     */
    private fun combineLists(isChangedCategories: Boolean, isChangedThemes: Boolean): List<Any?> {
        return if (isChangedCategories || isChangedThemes) {
            val list = ArrayList<Any?>()
            list.addAll(categories ?: arrayListOf())
            list.addAll(themes ?: arrayListOf())
            list
        } else {
            ArrayList()
        }
    }

    /**
     * categories is assigned before the status check. Any code other than 304 or 2xx errors the
     * Single, failing the whole zip into onLoadFail.
     */
    private fun handleProductResponse(response: Response<MutableList<Category>>): Single<Boolean> {
        categories = buildCategoryList(response.body() ?: arrayListOf())
        // 304 Not Modified counts as success, like any 2xx code
        return if (response.code() == 304 || response.code() in 200..299) Single.just(true) else Single.error(Throwable())
    }

    fun buildCategoriesFromHome(contentHome: ContentHome): List<Any?> {
        val list = ArrayList<Any?>()
        val product = contentHome.sections?.get(0)

        list.add(Category("product_title", null, "", product?.header?.title, ""))
        product?.blocks?.get(0)?.items?.forEach {
            // Takes the part after the first "/": "products/42" gives 42. Without a "/", indexOf
            // gives -1, so the whole ref is parsed; non-numeric text makes toInt throw.
            val id = it.ref?.let { ref -> ref.substring(ref.indexOf("/") + 1) }?.toInt()
            list.add(Category(type = "product_gift", id = id, name = it.title, url = it.ref))
        }
        return list
    }

    fun buildCategoryList(listCate: List<Any?>): List<Any?> {
        val list = ArrayList<Any?>()
        // Reads the lateinit title; if it is still unset, an UninitializedPropertyAccessException
        // is thrown.
        list.add(Category("product_title", categoryId, "", titleSearchProductDefault, ""))
        list.addAll(listCate)
        // The header guarantees size > 0. With an empty response, the header itself is flagged to
        // show the bottom view.
        if (list.size > 0) (list[list.size - 1] as Category).isShowBottomView = true

        return list
    }

    fun getDataDefault() {
        val disposable = Single.zip(
            productRepository.getCategories(eTag).flatMap { handleProductResponse(it) },
            mediaRepository.getContentHome().flatMap { handleHomeResponse(it) },
            { a: Boolean, b: Boolean ->
                combineLists(a, b)
            }
        )
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                stopAnimation()
                it?.let {
                    // An empty combined list leaves results untouched, so observers keep the
                    // previous value.
                    if (it.size > 0) {
                        results.value = it
                    }
                }
            }, { onLoadFail(it) })
        addDisposable(disposable)
    }

    override fun loadData() {
        listItemFull.clear()
        // keyword must hold a value or the !! throws; a null filter is sent as an empty string.
        val disposable = searchRepository.search(keyword.value!!, "product", page, filter.value ?: "")
            .map {
                // totalCount gets this page's item count, while totalCountText takes the server's
                // totalCount field.
                totalCount.postValue(it.items?.size ?: 0)
                it.items?.let { items -> listItemFull.addAll(items) }
                totalCountText = it.totalCount.toString()
                DisplayUtils.buildProductDisplays(it.items)
            }
            .map { prependHeader(it) }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(
                {
                    isLoaded = true
                    it?.let {
                        // Success is flagged before the items are handed on.
                        obsLoadSuccess.value = true
                        onLoadSuccess(it)
                    }
                },
                { it?.let { throwable -> onLoadFail(throwable) } }
            )
        addDisposable(disposable)
    }

    override fun loadMoreData() {
        // Uses the base class's current page and adds no header, so rows append after the existing
        // header.
        val disposable = searchRepository.search(keyword.value!!, "product", page, filter.value ?: "")
            .map {
                it.items?.let { items -> listItemFull.addAll(items) }
                DisplayUtils.buildProductDisplays(it.items)
            }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({ it?.let { onLoadSuccess(it) } }, { it?.let { throwable -> onLoadFail(throwable) } })
        addDisposable(disposable)
    }

    fun prependHeader(products: List<ProductsDisplay>): List<ProductsDisplay> = mutableListOf<ProductsDisplay>().apply {
        // Depends on totalCountText from the earlier map step, which the chain order runs first.
        add(ProductsDisplay(totalCount = totalCountText, isFilter = isShowAll, typeDisplay = 0))

        addAll(products)
    }
}
