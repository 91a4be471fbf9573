/*
 * Loads the home block list from the repository, sending the stored eTag so the server can answer
 * 304 when nothing changed. Any Etag header in the reply replaces the stored one before the status
 * code is checked. A 2xx body is turned into display blocks by buildHomeDisplays. Any other code
 * except 304 becomes an error routed to onLoadFail. On 304 the success path skips onLoadSuccess
 * and only calls stopAnimation, so the list already shown stays in place.
 */
package com.prisario.kurashicom.ui.screen.media.media_all

import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import app.display.buildHomeDisplays
import scheduler.SchedulerProvider
import repository.MediaRepository

class MediaAllViewModel(private val mediaAllRepository: MediaRepository) :
    BaseLoadMoreRefreshViewModel<BlockDisplay>() {

    /**
     * Backs isApiLoadMore; for this screen it starts false.
     */
    private var apiLoadMore = false

    override fun loadData() {
        // Set when the server answers 304, i.e. the current data is still valid
        var isNotModified = false

        val single =
            mediaAllRepository.fetchHome(eTag)
                .flatMap { response ->
                    response.headers().get("Etag")?.let { eTag = it }
                    if (response.code() == 304) {
                        isNotModified = true
                    }
                    // Any status outside 200–299 other than 304 fails with a bare Throwable; for
                    // example, 404 or 500 reach onLoadFail, while 304 falls through to the else
                    // branch.
                    if (response.code() != 304 && (response.code() < 200 || response.code() >= 300)) {
                        Single.error<List<BlockDisplay>>(Throwable())
                    } else {
                        // A missing body yields an empty list rather than an error.
                        Single.just(response.body()?.run {
                            buildHomeDisplays(this, false)
                        } ?: arrayListOf())
                    }
                }
                .compose(SchedulerProvider.applySchedulers())

        // isNotModified is read here, after flatMap has set it, because the subscriber only runs
        // once the mapped value is emitted.
        val success: (List<BlockDisplay>?) -> Unit = {
            if (!isNotModified) {
                it?.run { onLoadSuccess(it) }
            } else {
                stopAnimation()
            }
        }

        val error: (Throwable?) -> Unit = {
            it?.run { onLoadFail(it) }
        }

        val disposable = single.subscribe({ success(it) }, { error(it) })
        addDisposable(disposable)
    }

    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }

}
