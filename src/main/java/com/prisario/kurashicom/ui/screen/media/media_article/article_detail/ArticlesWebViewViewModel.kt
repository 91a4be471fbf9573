/*
 * Loads an article for the web view screen and adds or removes its bookmark through RxJava streams
 * held by addDisposable. loadDataServer stores the article, its id as page, its URL and its
 * bookmark flag, then hands the URL to onLoadDataSuccess. onPageLoad adds the bookmark and
 * onPageLoadShown removes it. On success, each sets singleLiveEvent to the new state before
 * raising loadingLiveData. The fragment answers that by calling recheckBookMark to fetch the
 * article's flag again.
 */
package com.prisario.kurashicom.ui.screen.media.media_article.article_detail

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.screen.media.MediaWebViewViewModel
import repository.BookmarksRepository
import repository.MediaRepository
import repository.UserRepository
import scheduler.SchedulerProvider

class ArticlesWebViewViewModel(
    private val mediaRepository: MediaRepository,
    userRepository: UserRepository,
    private val bookmarksRepository: BookmarksRepository,
) : MediaWebViewViewModel(userRepository) {

    private var bookmarkAddEnabled = true
    private var bookmarkRemoveEnabled = true

    val obsArticle = MutableLiveData<Article>()

    /**
     * Updates only singleLiveEvent; obsArticle and url stay as loadDataServer set them. A null
     * article leaves the flag unchanged.
     */
    fun recheckBookMark(idWebView: Int) {
        addDisposable(
            mediaRepository
                .getArticle(idWebView)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                    { article ->
                        article?.let { singleLiveEvent.value = it.isBookmarked }
                    },
                    {
                        obsShowLoading.value = false
                        it?.let { error -> onLoadFail(error) }
                    }
                )
        )
    }

    override fun onPageLoad(id: Int) {
        addDisposable(
            bookmarksRepository
                .addBookmark(id)
                .compose(SchedulerProvider.applySchedulers())
                .doFinally { loadRequested = false }
                .subscribe(
                    {
                        // This must come before loadingLiveData, because the fragment reads
                        // singleLiveEvent inside its loadingLiveData observer to choose
                        // favorite_on or favorite_off.
                        singleLiveEvent.value = true
                        loadingLiveData.value = true
                    },
                    { it?.let { error -> onLoadFail(error) } }
                )
        )
    }

    override fun isLoadable(): Boolean = bookmarkRemoveEnabled

    override fun isRefreshable(): Boolean = bookmarkAddEnabled

    override fun onPageLoadShown(id: Int) {
        addDisposable(
            bookmarksRepository
                .removeBookmark(id)
                .compose(SchedulerProvider.applyCompletableSchedulers())
                .doFinally { loadRequested = false }
                .subscribe(
                    {
                        singleLiveEvent.value = false
                        loadingLiveData.value = true
                    },
                    { it?.let { error -> onLoadFail(error) } }
                )
        )
    }

    override fun loadDataServer(id: Int) {
        // Shows loading. The error branch turns it off again.
        obsShowLoading.value = true
        addDisposable(
            mediaRepository
                .getArticle(id)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                    { article ->
                        article?.let {
                            obsArticle.value = it
                            // An article without an id gives page 0.
                            page = it.id ?: 0
                            singleLiveEvent.value = it.isBookmarked
                            url = it.htmlUrl
                            onLoadDataSuccess(it.htmlUrl)
                        }
                    },
                    {
                        obsShowLoading.value = false
                        it?.let { error -> onLoadFail(error) }
                    }
                )
        )
    }
}
