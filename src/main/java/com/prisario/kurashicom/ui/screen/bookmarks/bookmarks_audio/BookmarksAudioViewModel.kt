/*
 * Loads the user's bookmarked audio articles a page at a time, rewrites each article's creation
 * date into a display format, and hands the lists to the base class's load handlers.
 * addRemoveBookmark toggles one article's bookmark, ignores repeat calls while a request for that
 * id is running, and reports the row through positionChanged. Removals are recorded in syncedIds
 * so that checkReloadEtag does a full refresh. Otherwise checkReloadEtag revalidates the first
 * page with the stored ETag and replaces the list only when the server returns something other
 * than 304.
 */
package com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_audio

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import java.net.HttpURLConnection
import repository.BookmarksRepository
import scheduler.SchedulerProvider
import app.display.DateUtils

class BookmarksAudioViewModel(
    private val bookmarksRepository: BookmarksRepository,
) : BaseLoadMoreRefreshViewModel<Article>() {

    /**
     * Receives the list position after a bookmark is successfully added or removed, so the UI can
     * redraw that row.
     */
    val positionChanged = MutableLiveData<Int>()

    // Ids of articles with a bookmark request still running
    private val inFlightIds = arrayListOf<Int>()

    // Ids of articles whose bookmark was removed since the list was last loaded
    val syncedIds = arrayListOf<Int>()

    private fun releaseInFlightAfterDelete(article: Article?) {
        article?.id?.let { inFlightIds.remove(it) }
    }

    private fun markDeleted(article: Article?, position: Int) {
        // A null article or id is recorded as 0.
        syncedIds.add(article?.id ?: 0)
        positionChanged.value = position
    }

    private fun releaseInFlightAfterAdd(article: Article?) {
        article?.id?.let { inFlightIds.remove(it) }
    }

    override var isApiLoadMore: Boolean = true

    fun formatArticleDates(data: List<Article>): List<Article> {
        data.forEach { article ->
            if (!article.createdAt.isNullOrEmpty()) {
                // Converts a timestamp with a zone offset into year/month/day separated by
                // slashes, mutating the article in place.
                article.createdAt = formatDate(article.createdAt ?: "")
            }
        }
        // Returns the same list instance that was passed in.
        return data
    }

    fun formatDate(date: String): String =
        DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy/MM/dd")

    override fun loadData() {
        addDisposable(
            bookmarksRepository.getBookmarks("", "audio", page, 20, "available")
                .map {
                    if (page == defaultFirstPage) {
                        // Only the first page's ETag is kept, since checkReloadEtag revalidates
                        // only the first page.
                        it.headers().get("Etag")?.let { eTag = it }
                    }
                    // Any non-2xx status throws here, so the error branch calls onLoadFail.
                    if (it.code() !in 200..299) throw Throwable()
                    it.body()?.let { formatArticleDates(it) } ?: arrayListOf()
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                    { it?.let { onLoadSuccess(it) } },
                    { it?.let { onLoadFail(it) }
                    }
                )
        )
    }

    fun addRemoveBookmark(article: Article?, isDelete: Boolean, position: Int) {
        val articleId = article?.id
        // A null id is never tracked, so calls for it are not deduplicated.
        if (articleId != null && inFlightIds.contains(articleId)) return
        articleId?.let { inFlightIds.add(it) }
        addDisposable(
            if (isDelete) {
                // A missing id is sent as 0.
                bookmarksRepository.removeBookmark(articleId ?: 0)
                    .compose(SchedulerProvider.applyCompletableSchedulers())
                    .doFinally { releaseInFlightAfterDelete(article) }
                    .subscribe(
                        {
                            markDeleted(article, position)
                        },
                        { }
                    )
            } else {
                bookmarksRepository.addBookmark(articleId ?: 0)
                    .compose(SchedulerProvider.applySchedulers())
                    .doFinally { releaseInFlightAfterAdd(article) }
                    .subscribe(
                        {
                            // Re-adding a bookmark that was removed cancels the pending full
                            // refresh for it.
                            if (articleId != null && syncedIds.contains(articleId)) {
                                syncedIds.remove(articleId)
                            }
                            positionChanged.value = position
                        },
                        { }
                    )
            }
        )
    }

    fun checkReloadEtag() {
        // Drops every in-flight id, so a later tap for an id whose request is still running is
        // accepted again.
        inFlightIds.clear()
        // Does nothing while a load or refresh is already running.
        if (isRefreshing.value == true || isLoading.value == true) return
        if (syncedIds.isNotEmpty()) {
            syncedIds.clear()
            refreshData()
            return
        }
        var isNotModified = false
        addDisposable(
            bookmarksRepository.getBookmarks(eTag, "audio", defaultFirstPage, 20, "available")
                .flatMap {
                    it.headers().get("Etag")?.let { eTag = it }
                    // A 304 is flagged and treated as success; its missing body becomes an empty
                    // list.
                    if (it.code() == HttpURLConnection.HTTP_NOT_MODIFIED) isNotModified = true
                    // Any other non-2xx status is turned into an error, so the error branch calls
                    // onLoadFail.
                    if (it.code() == HttpURLConnection.HTTP_NOT_MODIFIED || it.code() in 200..299) {
                        Single.just(it.body()?.let { formatArticleDates(it) } ?: arrayListOf())
                    } else Single.error<List<Article>>(Throwable())
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                    {
                        if (!isNotModified) {
                            // Resets paging so the fresh first page replaces the list.
                            page = defaultFirstPage
                            it?.let { onLoadSuccess(it) }
                        } else {
                            // Content is unchanged, so the current list stays and only the refresh
                            // animation stops.
                            stopAnimation()
                        }
                    },
                    { it?.let { onLoadFail(it) } }
                )
        )
    }
}
