package com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product

import androidx.lifecycle.MutableLiveData
import app.display.buildProductDisplays
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import repository.BookmarksRepository
import scheduler.SchedulerProvider

/**
 * The bookmarked products, two to a row. itemCount is the number of products loaded so far.
 */
class BookmarksProductsViewModel(
    private val bookmarksRepository: BookmarksRepository
) : BaseLoadMoreRefreshViewModel<ProductsDisplay>() {

    val itemCount = MutableLiveData<Int>().apply { value = 0 }

    override var isApiLoadMore = true

    override fun loadData() {
        addDisposable(
            bookmarksRepository.getProductBookmarks(eTag, page, 20)
                .map { response ->
                    if (page == defaultFirstPage) {
                        response.headers().get("Etag")?.let { eTag = it }
                    }
                    response.body().orEmpty()
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                    { products ->
                        itemCount.value = (if (page == defaultFirstPage) 0 else itemCount.value ?: 0) + products.size
                        onLoadSuccess(buildProductDisplays(products))
                    },
                    { error -> onLoadFail(error) }
                )
        )
    }
}
