/*
 * Sends bookmark and add-to-cart requests for one product and reports their results through
 * LiveData. Each request runs through SchedulerProvider and is registered with addDisposable. Any
 * non-null error goes to onLoadFail. onAddToCartClicked picks adding or removing a bookmark from
 * the item's isBookmark flag, and it holds the id in addedProductIds until that request ends.
 */
package com.prisario.kurashicom.ui.screen.product.detail.dialog

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.display.ItemModalAddToCart
import com.prisario.kurashicom.data.remote.request.AddProductToCartRequest
import com.prisario.kurashicom.ui.base.BaseViewModel
import repository.BookmarksRepository
import repository.CartRepository
import scheduler.SchedulerProvider

class AddToCartViewModel(
    private val cartRepository: CartRepository,
    private val bookmarksRepository: BookmarksRepository
) : BaseViewModel() {
    val bookmarkSuccess = MutableLiveData(false)
    val addToCartSuccess = MutableLiveData(false)
    /**
     * Mirrors the bookmark state after a successful request: true after an add, false after a
     * remove, and unset until one finishes.
     */
    val bookmarkInProgress = MutableLiveData<Boolean>()
    // Ids whose bookmark request has not finished yet, to ignore repeated clicks
    private val addedProductIds = ArrayList<Int>()

    @VisibleForTesting
    fun addBookmark(itemId: Int) {
        // doFinally runs on success, error or disposal, so the id is released for the next click
        // in every case.
        addDisposable(bookmarksRepository.addBookmark(itemId)
            .compose(SchedulerProvider.applySchedulers())
            .doFinally { addedProductIds.remove(itemId) }
            .subscribe({
                bookmarkInProgress.value = true
                bookmarkSuccess.value = true
            }) { onLoadFail(it ?: return@subscribe) }
        )
    }

    @VisibleForTesting
    fun removeBookmark(serie: Int) {
        addDisposable(bookmarksRepository.removeBookmark(serie)
            .compose(SchedulerProvider.applyCompletableSchedulers())
            .doFinally { addedProductIds.remove(serie) }
            .subscribe({
                bookmarkInProgress.value = false
                bookmarkSuccess.value = true
            }) { onLoadFail(it ?: return@subscribe) }
        )
    }

    fun clickAddToCart(productId: Int?) {
        // Always requests a quantity of 1; productId is passed on as given.
        addDisposable(cartRepository.addProductToCart(AddProductToCartRequest(productId, 1))
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({ addToCartSuccess.value = true }
            ) { onLoadFail(it ?: return@subscribe) }
        )
    }

    fun onAddToCartClicked(item: ItemModalAddToCart?) {
        if (addedProductIds.contains(item?.id)) return
        item?.id?.toInt()?.let {
            addedProductIds.add(it)
            // A null isBookmark counts as not bookmarked, so an item with id 7 and isBookmark null
            // calls addBookmark(7).
            if (item.isBookmark == true) removeBookmark(it) else addBookmark(it)
        }
    }
}
