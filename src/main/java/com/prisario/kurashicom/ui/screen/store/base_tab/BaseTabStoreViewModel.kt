/*
 * Loads a tab's paged product list from productRepository at the requestPath each subclass
 * supplies. Mapped results go to onLoadSuccess and errors go to onLoadFail. loadData fetches the
 * current page, and refreshData refetches defaultFirstPage. Both send the eTag shared with the
 * base class, and first-page responses update it and isEmptyState.
 */
package com.prisario.kurashicom.ui.screen.store.base_tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import app.display.DisplayUtils
import io.reactivex.Single
import repository.ProductRepository
import scheduler.SchedulerProvider

abstract class BaseTabStoreViewModel(
    private val productRepository: ProductRepository
) : BaseLoadMoreRefreshViewModel<ProductsDisplay>() {
    override var isApiLoadMore: Boolean = true
    abstract val requestPath: String
    val isEmptyState = MutableLiveData<Boolean>().apply { value = false }

    /** The tab layouts read the empty flag under this name. */
    fun getIsEmptyState(): LiveData<Boolean> = isEmptyState

    fun prepareItems(products: List<ProductsDisplay>): List<ProductsDisplay> {
        return DisplayUtils.toProductsDisplayList(products)
    }

    override fun loadData() {
        addDisposable(
            productRepository.getProducts(
                etag = eTag,
                requestPath = requestPath,
                page = page
            ).map {
                val data = it.body()
                // Only the first page updates the empty flag and the stored eTag, so an empty
                // later page never marks the tab empty.
                if (page == defaultFirstPage) {
                    isEmptyState.postValue((data?.size ?: 0) == 0)
                    var eTagHolder: String? = it.headers().get("Etag")
                    eTagHolder?.let { eTagRes ->
                        eTag = eTagRes
                    }
                }
                // A null body yields an empty list rather than an error.
                data?.let { it1 -> prepareItems(it1) } ?: arrayListOf()
            }.compose(SchedulerProvider.applySchedulers())
                .subscribe(
                    { data -> data?.let { onLoadSuccess(it) } },
                    { throwable -> throwable?.let { onLoadFail(it) } })
        )
    }

    override fun refreshData(firstTime: Boolean) {
        // Returns early while a refresh or load is pending, so a second request cannot start
        // alongside it.
        if (isRefreshing.value == true || isLoading.value == true) return
        isRefreshing.value = firstTime
        // Set inside flatMap on a 304 and read by the subscriber to tell an unchanged list from
        // new data.
        var notModify = false
        addDisposable(productRepository.getProducts(
            etag = eTag,
            requestPath = requestPath,
            page = defaultFirstPage
        )
            .flatMap {
                var eTagHolder: String? = it.headers().get("Etag")
                eTagHolder?.let { eTagRes ->
                    eTag = eTagRes
                }
                // 304: content unchanged since the stored ETag
                if (it.code() == 304) {
                    notModify = true
                }
                // A 304 or any 2xx passes, and every other code becomes an error routed to
                // onLoadFail.
                if (it.code() == 304 || (it.code() in 200..299)) {
                    val data = it.body()
                    // A 304 leaves isEmptyState as it was, so the last known empty state stands.
                    if (it.code() != 304) {
                        isEmptyState.postValue((data?.size ?: 0) == 0)
                    }
                    return@flatMap Single.just(
                        data?.let { data ->
                            prepareItems(data)
                        } ?: arrayListOf<ProductsDisplay>()
                    )
                }
                return@flatMap Single.error(Throwable())
            }.compose(SchedulerProvider.applySchedulers())
            .subscribe(
                { data ->
                    if (!notModify) {
                        // Resets page so paging restarts after the refreshed first page.
                        page = defaultFirstPage
                        data?.let { onLoadSuccess(data) }
                    } else {
                        // On a 304 the current list is kept and only the refresh animation stops.
                        stopAnimation()
                    }
                },
                { throwable -> throwable?.let { onLoadFail(it) } })
        )
    }
}
