/*
 * Drives the web view for one movie article and its bookmark toggle. loadDataServer fetches the
 * article through mediaRepository, publishes it on obsArticle, stores its id in page and its
 * bookmark flag in singleLiveEvent, then hands htmlUrl to onLoadDataSuccess. onPageLoad adds a
 * bookmark and onPageLoadShown removes one through bookmarksRepository; on success each pushes the
 * new flag into singleLiveEvent and sets loadingLiveData. recheckBookmark refetches the article
 * only to refresh that flag. Errors from every request go to onLoadFail.
 */
package com.prisario.kurashicom.ui.screen.media.media_movie.movie_detail

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.screen.media.MediaWebViewViewModel
import scheduler.SchedulerProvider
import repository.BookmarksRepository
import repository.MediaRepository
import repository.UserRepository

class MovieWebViewViewModel(
    private val mediaRepository: MediaRepository,
    userRepository: UserRepository,
    private val bookmarksRepository: BookmarksRepository
) : MediaWebViewViewModel(userRepository) {

    val obsArticle = MutableLiveData<Article>()
    /**
     * Backs isRefreshable, and isLoadable reads bookmarkable; the two are private, so only this
     * class can write them.
     */
    private var bookmarkChecked = false
    private var bookmarkable = true

    override fun isLoadable(): Boolean = bookmarkable

    override fun isRefreshable(): Boolean = bookmarkChecked

    /**
     * This removes a bookmark. doFinally clears loadRequested on success, on error and on
     * disposal, so another request can start.
     */
    override fun onPageLoadShown(id: Int) {
        addDisposable(
            bookmarksRepository.removeBookmark(id)
                .compose(SchedulerProvider.applyCompletableSchedulers())
                .doFinally { loadRequested = false }
                .subscribe({
                    // false mirrors the removed bookmark, as true in onPageLoad mirrors an added
                    // one.
                    singleLiveEvent.value = false
                    loadingLiveData.value = true
                }) { e ->
                    e?.let {
                        onLoadFail(it)
                    }
                }
        )
    }

    override fun onPageLoad(id: Int) {
        addDisposable(
            bookmarksRepository.addBookmark(id)
                .compose(SchedulerProvider.applySchedulers())
                .doFinally { loadRequested = false }
                .subscribe({
                    singleLiveEvent.value = true
                    loadingLiveData.value = true
                }) { e ->
                    e?.let {
                        onLoadFail(it)
                    }
                }
        )
    }

    override fun loadDataServer(id: Int) {
        // Only the error path clears obsShowLoading here; on success it is left to
        // onLoadDataSuccess.
        obsShowLoading.value = true
        addDisposable(
            mediaRepository.getArticle(id)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ initArticle ->
                    initArticle?.let {
                        obsArticle.value = initArticle
                        // An article with a null id sets page to 0.
                        page = it.id ?: 0
                        singleLiveEvent.value = it.isBookmarked
                        onLoadDataSuccess(it.htmlUrl)
                    }
                }) { e ->
                    obsShowLoading.value = false
                    e?.let {
                        onLoadFail(it)
                    }
                }
        )
    }

    fun recheckBookmark(id: Int) {
        addDisposable(
            mediaRepository.getArticle(id)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ article ->
                    article?.let {
                        // Only the bookmark flag is refreshed; obsArticle and page keep the values
                        // from loadDataServer.
                        singleLiveEvent.value = it.isBookmarked
                    }
                }) { e ->
                    obsShowLoading.value = false
                    e?.let {
                        onLoadFail(it)
                    }
                }
        )
    }
}
