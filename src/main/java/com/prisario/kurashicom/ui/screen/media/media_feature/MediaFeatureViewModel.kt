/*
 * Loads a paged list of media feature articles from MediaRepository and rewrites each article's
 * lastPublishedAt into a date-only display form. loadData fetches the current page, and
 * refreshData refetches the first page. Both send the stored eTag and accept 2xx or 304 responses,
 * turning any other status into an error. The eTag, page and loading flags are state shared with
 * BaseLoadMoreRefreshViewModel. Results go to its onLoadSuccess and onLoadFail, except a refresh
 * that gets a 304, which only calls stopAnimation.
 */
package com.prisario.kurashicom.ui.screen.media.media_feature

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import app.display.DateUtils
import scheduler.SchedulerProvider
import repository.MediaRepository
import java.net.HttpURLConnection

class MediaFeatureViewModel(private val mediaRepository: MediaRepository) :
    BaseLoadMoreRefreshViewModel<Article>() {
    /**
     * Backing value for isApiLoadMore. It starts true and is changed only through that property's
     * setter.
     */
    private var apiLoadMore = true

    override fun loadData() {
        addDisposable(
            mediaRepository.fetchMediaFeatures(eTag, MEDIA_FEATURE, null, page, LIMIT_MEDIA)
                .map { response ->
                    if (response.code() != HttpURLConnection.HTTP_NOT_MODIFIED
                        && response.code() !in HttpURLConnection.HTTP_OK until HttpURLConnection.HTTP_MULT_CHOICE
                    ) {
                        throw Throwable()
                    }
                    // Only the first page's ETag is stored, because refreshData always asks for
                    // defaultFirstPage with this tag.
                    if (page == defaultFirstPage) {
                        response.headers()[HEADER_ETAG]?.let {
                            eTag = it
                        }
                    }
                    // A 304 or other empty body becomes an empty list here instead of a null
                    // passed downstream.
                    formatLastPublishedAt(response.body() ?: ArrayList<Article>())
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({
                    it?.let { list -> onLoadSuccess(list) }
                }, {
                    it?.let { error -> onLoadFail(error) }
                })
        )
    }

    override fun refreshData(isRefresh: Boolean) {
        // Returns early while a refresh or load is running, so two requests never run at once from
        // this path.
        if (isRefreshing.value == true || isLoading.value == true) {
            return
        }
        isRefreshing.value = isRefresh
        // The local variable is captured by both lambdas: flatMap sets it, and the subscriber
        // reads it to tell a 304 apart from fresh data.
        var isNotModified = false
        addDisposable(
            mediaRepository.fetchMediaFeatures(eTag, MEDIA_FEATURE, null, defaultFirstPage, LIMIT_MEDIA)
                .flatMap {
                    // Unlike loadData, this takes the ETag from any response that carries one,
                    // error statuses included.
                    it.headers()[HEADER_ETAG]?.let { eTag = it }
                    // 304: the cached list is still current, only the animation needs stopping
                    if (it.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        isNotModified = true
                    }
                    when (it.code()) {
                        HttpURLConnection.HTTP_NOT_MODIFIED,
                        in HttpURLConnection.HTTP_OK until HttpURLConnection.HTTP_MULT_CHOICE -> {
                            Single.just(
                                formatLastPublishedAt(
                                    it.body() ?: ArrayList<Article>()
                                )
                            )
                        }
                        else -> {
                            Single.error<List<Article>>(Throwable())
                        }
                    }
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ list ->
                    if (!isNotModified) {
                        // The page is reset only when new content arrives, so a 304 leaves the
                        // current paging position as it was.
                        page = defaultFirstPage
                        list?.let { onLoadSuccess(it) }
                    } else {
                        stopAnimation()
                    }
                }, {
                    it?.let { error -> onLoadFail(error) }
                })
        )
    }

    /**
     * Mutates the given articles in place and returns the same list. Null or empty lastPublishedAt
     * values are left untouched.
     */
    fun formatLastPublishedAt(data: List<Article>): List<Article> {
        for (article in data) {
            if (!article.lastPublishedAt.isNullOrEmpty()) {
                article.lastPublishedAt = DateUtils.reformatDate(
                    article.lastPublishedAt!!,
                    FORMAT_DATE_SERVER,
                    FORMAT_DATE_FEATURE
                )
            }
        }
        return data
    }

    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }

    companion object {
        private const val MEDIA_FEATURE = "media-features"
        private const val LIMIT_MEDIA = 20
        private const val HEADER_ETAG = "Etag"
        /**
         * The server timestamp includes a time and a zone offset. The feature format keeps only
         * year, month and day.
         */
        private const val FORMAT_DATE_SERVER = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        private const val FORMAT_DATE_FEATURE = "yyyy/MM/dd"
    }
}
