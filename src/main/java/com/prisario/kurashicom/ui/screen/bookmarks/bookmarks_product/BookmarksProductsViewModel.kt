/*
 * Pages through the user's bookmarked products, 20 per request, and keeps the list in step with
 * bookmark changes made on the screen. loadData sends each page through showProducts, which keeps
 * itemCount as a running total and passes display rows to onLoadSuccess. addRemoveBookmark allows
 * one request per product at a time. It reports the changed row through positionLiveData and notes
 * removals in deletedIds. checkReloadEtag then refreshes fully after removals, or else asks for
 * the first page again with the ETag kept from the last first-page load.
 */
package com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product

import androidx.lifecycle.MutableLiveData
import app.display.buildProductDisplays
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import repository.BookmarksRepository
import scheduler.SchedulerProvider

/**
 * The bookmarked products, two to a row. itemCount is the number of products loaded so far.
 */
class BookmarksProductsViewModel(
    private val bookmarksRepository: BookmarksRepository
) : BaseLoadMoreRefreshViewModel<ProductsDisplay>() {

    val itemCount = MutableLiveData<Int>().apply { value = 0 }

    /**
     * The row whose bookmark changed, and whether it was the row's first product (false: the
     * second).
     */
    val positionLiveData = MutableLiveData<Pair<Int, Boolean?>>()

    // Ids whose bookmark request is still running
    private val bookmarkedIds = ArrayList<Int>()

    // Ids removed here since the list was last loaded; they make the stored first page stale
    val deletedIds = ArrayList<Int>()

    override var isApiLoadMore = true

    override fun loadData() {
        addDisposable(
            bookmarksRepository.getProductBookmarks("", page, 20)
                .map { response ->
                    if (page == defaultFirstPage) {
                        // Only the first page's ETag is kept, because checkReloadEtag only ever
                        // asks for the first page.
                        response.headers().get("Etag")?.let { eTag = it }
                    }
                    // A non-2xx status becomes an error, so that page goes to onLoadFail instead
                    // of showProducts.
                    if (response.code() !in 200..299) throw Throwable()
                    response.body().orEmpty()
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                    { products -> showProducts(products) },
                    { error -> onLoadFail(error) }
                )
        )
    }

    private fun showProducts(products: List<Product>) {
        // Example: pages of 20 and then 7 make the count 20, then 27. Loading the first page again
        // with 18 products sets it back to 18.
        itemCount.value = (if (page == defaultFirstPage) 0 else itemCount.value ?: 0) + products.size
        onLoadSuccess(buildProductDisplays(products))
    }

    /**
     * Deletes the bookmark when isDelete, adds it again otherwise. Taps on a product whose request
     * is still running are ignored.
     */
    fun addRemoveBookmark(product: Product?, isDelete: Boolean, position: Int, isFirst: Boolean?) {
        // doFinally frees the id on success and on error alike, so a failed request never blocks
        // later taps on that product.
        if (bookmarkedIds.contains(product?.id)) return
        product?.id?.let { bookmarkedIds.add(it) }
        val productId = product?.id ?: 0
        if (isDelete) {
            addDisposable(
                bookmarksRepository.removeBookmark(productId)
                    .compose(SchedulerProvider.applyCompletableSchedulers())
                    .doFinally { product?.id?.let { bookmarkedIds.remove(it) } }
                    .subscribe(
                        {
                            // A removal recorded here makes the next checkReloadEtag refresh fully
                            // instead of asking with the ETag.
                            deletedIds.add(productId)
                            positionLiveData.value = Pair(position, isFirst)
                        },
                        { }
                    )
            )
        } else {
            addDisposable(
                bookmarksRepository.addBookmark(productId)
                    .compose(SchedulerProvider.applySchedulers())
                    .doFinally { product?.id?.let { bookmarkedIds.remove(it) } }
                    .subscribe(
                        {
                            // Re-adding cancels the recorded removal, so a product removed and
                            // then re-added does not force a full refresh.
                            deletedIds.remove(productId)
                            positionLiveData.value = Pair(position, isFirst)
                        },
                        { }
                    )
            )
        }
    }

    /**
     * A local deletion forces a full refresh; otherwise the first page is asked again with the
     * stored ETag, and a 304 keeps the list as it is.
     */
    fun checkReloadEtag() {
        bookmarkedIds.clear()
        // A reload already under way makes this call return before deletedIds is cleared, so a
        // recorded removal still forces the refresh on a later call.
        if (isRefreshing.value == true || isLoading.value == true) return
        if (deletedIds.size > 0) {
            deletedIds.clear()
            refreshData()
            return
        }
        var isNotModified = false
        addDisposable(
            bookmarksRepository.getProductBookmarks(eTag, defaultFirstPage, 20)
                .flatMap { response ->
                    response.headers().get("Etag")?.let { eTag = it }
                    // A 304 counts as success but is flagged, so its body never replaces the list.
                    // Any other status outside 2xx goes to onLoadFail.
                    if (response.code() == 304) isNotModified = true
                    if (response.code() == 304 || response.code() in 200..299) {
                        Single.just(response.body().orEmpty())
                    } else {
                        Single.error(Throwable())
                    }
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                    { products ->
                        if (!isNotModified) {
                            // The page goes back to the first one before showProducts, so
                            // itemCount restarts from this page's size.
                            page = defaultFirstPage
                            showProducts(products)
                        } else {
                            stopAnimation()
                        }
                    },
                    { error -> onLoadFail(error) }
                )
        )
    }
}
