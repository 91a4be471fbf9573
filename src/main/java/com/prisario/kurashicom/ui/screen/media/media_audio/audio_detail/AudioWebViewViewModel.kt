/*
 * Drives a web-view screen for one audio article. loadDataServer fetches the article through
 * MediaRepository, publishes it to articleData, stores its id in the inherited page and passes its
 * htmlUrl to onLoadDataSuccess. The bookmark state reaches the inherited singleLiveEvent from that
 * load, from recheckBookmark, and from the two overrides that add or remove the bookmark through
 * BookmarksRepository. Every subscription is handed to addDisposable, and errors go to onLoadFail.
 */
package com.prisario.kurashicom.ui.screen.media.media_audio.audio_detail

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.screen.media.MediaWebViewViewModel
import repository.BookmarksRepository
import repository.MediaRepository
import repository.UserRepository
import scheduler.SchedulerProvider

class AudioWebViewViewModel(
    private val mediaRepository: MediaRepository,
    userRepository: UserRepository,
    private val bookmarksRepository: BookmarksRepository
) : MediaWebViewViewModel(userRepository) {

    private var apiLoadMore = false
    private var pageLoaded = true

    val articleData = MutableLiveData<Article>()
    val obsShowLogin = MutableLiveData<Boolean>().apply { value = false }
    val obsShowDialog = MutableLiveData<Boolean>().apply { value = false }
    val obsBookmarkToggle = MutableLiveData<Boolean>().apply { value = false }

    fun showDialog() {
        obsShowDialog.value = true
    }

    fun toggleBookmarkFlag() {
        // A null value counts as false, so the first call from an unset state yields true.
        this.obsBookmarkToggle.value = (!(this.obsBookmarkToggle.value ?: false))
    }

    fun showLogin() {
        obsShowLogin.value = true
    }

    fun recheckBookmark(id: Int) {
        val disposable = mediaRepository.getArticle(id)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                it?.let {
                    // Only the bookmark flag is taken from the refetched article; articleData and
                    // page are left as they were.
                    singleLiveEvent.value = it.isBookmarked
                }
            }, {
                obsShowLoading.value = false
                it?.let { onLoadFail(it) }
            })
        addDisposable(disposable)
    }

    override fun onPageLoad(id: Int) {
        val disposable = bookmarksRepository.addBookmark(id)
            .compose(SchedulerProvider.applySchedulers())
            .doFinally {
                // doFinally runs after success or error, so loadRequested is cleared either way.
                loadRequested = false
            }
            .subscribe({
                singleLiveEvent.value = true
                loadingLiveData.value = true
            }, {
                it?.let { onLoadFail(it) }
            })
        addDisposable(disposable)
    }

    override fun isLoadable() = pageLoaded

    override fun isRefreshable() = apiLoadMore

    override fun onPageLoadShown(id: Int) {
        // This path uses the completable variant of the scheduler transformer, and its success
        // callback receives no value.
        val disposable = bookmarksRepository.removeBookmark(id)
            .compose(SchedulerProvider.applyCompletableSchedulers())
            .doFinally {
                loadRequested = false
            }
            .subscribe({
                singleLiveEvent.value = false
                loadingLiveData.value = true
            }, {
                it?.let { onLoadFail(it) }
            })
        addDisposable(disposable)
    }

    override fun loadDataServer(id: Int) {
        obsShowLoading.value = true
        val disposable = mediaRepository.getArticle(id)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                it?.let {
                    articleData.value = it
                    // A missing id falls back to 0.
                    page = it.id ?: 0
                    singleLiveEvent.value = it.isBookmarked
                    onLoadDataSuccess(it.htmlUrl)
                }
            }, {
                // In this method, only the error path clears the loading flag.
                obsShowLoading.value = false
                it?.let { onLoadFail(it) }
            })
        addDisposable(disposable)
    }
}
