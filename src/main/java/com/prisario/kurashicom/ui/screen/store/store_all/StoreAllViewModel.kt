/*
 * Loads the store home content as one unpaged block list through getContentHome, sending the
 * stored eTag. A 304 or 2xx response is mapped by DisplayUtils.toBlockDisplays with the
 * store-header option set, and any other code becomes an error for onLoadFail. On a 304 the shown
 * list stays and only stopAnimation runs.
 */
package com.prisario.kurashicom.ui.screen.store.store_all

import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import app.display.DisplayUtils
import io.reactivex.Single
import repository.ProductRepository
import scheduler.SchedulerProvider

class StoreAllViewModel(
    private val productRepository: ProductRepository
) : BaseLoadMoreRefreshViewModel<BlockDisplay>() {
    override var isApiLoadMore: Boolean = false

    override fun loadData() {
        // Records a 304 inside flatMap so the subscriber can skip onLoadSuccess.
        var notModify = false
        addDisposable(productRepository.getContentHome(eTag)
            .flatMap {
                // The Etag header is stored for any response that has one, even an error code,
                // because it is read before the code is checked.
                var eTagHolder: String? = it.headers().get("Etag")
                eTagHolder?.let { eTagRes ->
                    eTag = eTagRes
                }
                // 304: content unchanged since the stored ETag
                if (it.code() == 304) {
                    notModify = true
                }
                if (it.code() == 304 || (it.code() in 200..299)) {
                    val data = it.body()
                    return@flatMap Single.just(
                        data?.let { data ->
                            DisplayUtils.toBlockDisplays(data, isBlockRecommend = false, isBlockStoreHeader = true)
                        } ?: arrayListOf<BlockDisplay>()
                    )
                }
                return@flatMap Single.error(Throwable())
            }.compose(SchedulerProvider.applySchedulers())
            .subscribe(
                { data ->
                    if (!notModify) {
                        data?.let { onLoadSuccess(it) }
                    } else {
                        stopAnimation()
                    }
                },
                { throwable -> throwable?.let { onLoadFail(it) } })
        )
    }
}
