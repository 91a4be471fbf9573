/*
 * Loads the user's bookmarked articles page by page through the base load-more/refresh view model
 * and reformats each article's creation date before passing the list on. Bookmark add and remove
 * requests are blocked from repeating for an article while one is still running, and each success
 * posts the list position to positionLiveData. Removed ids collect in deletedIds until
 * checkReloadEtag runs. If any are held it forces a full refresh; otherwise it queries the first
 * page with the stored ETag and replaces the list only when the server does not answer 304.
 */
package com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_article

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import app.display.DateUtils
import scheduler.SchedulerProvider
import repository.BookmarksRepository

class BookmarksArticleViewModel(
    private val bookmarksRepository: BookmarksRepository
) : BaseLoadMoreRefreshViewModel<Article>() {

    /**
     * Holds the adapter position of the article whose bookmark state just changed, set after
     * either request succeeds.
     */
    var positionLiveData: androidx.lifecycle.MutableLiveData<Int> =
        androidx.lifecycle.MutableLiveData()
        private set

    // Ids whose bookmark request is still running
    private val bookmarkedIds = ArrayList<Int>()
    /**
     * Ids removed since the last checkReloadEtag. Re-adding an article takes its id out again, and
     * any ids left make the next check refresh instead of using the ETag.
     */
    var deletedIds = ArrayList<Int>()
        private set

    override fun loadData() {
        addDisposable(
            bookmarksRepository.getBookmarks(eTag = "", type = "article", page = page, perPage = 20, available = "available")
                    .map { response ->
                        if (page == defaultFirstPage) {
                            // Only the first page's ETag is stored, so later checks compare
                            // against the start of the list.
                            response.headers().get("Etag")?.let { eTag = it }
                        }
                        // Any non-2xx response becomes an error and goes to onLoadFail.
                        if (response.code() !in 200..299) throw Throwable()
                        val list = response.body() as List<Article>?
                        list?.let { fixCreatedAt(list) } ?: ArrayList<Article>()
                    }
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(
                            { list -> list?.let { onLoadSuccess(it) } },
                            { error -> error?.let { onLoadFail(it) } }
                    )
            )
    }

    override var isApiLoadMore = true

    fun addRemoveBookmark(article: Article?, isDelete: Boolean, position: Int) {
        // Repeated taps on an article are ignored while its request runs, and doFinally frees the
        // id whether the request succeeds or fails.
        if (bookmarkedIds.contains(article?.id)) return
        article?.id?.let { bookmarkedIds.add(it) }
        val articleId = article?.id ?: 0
        if (isDelete) {
            addDisposable(
                bookmarksRepository.removeBookmark(articleId)
                    .compose(SchedulerProvider.applyCompletableSchedulers())
                    .doFinally { article?.id?.let { bookmarkedIds.remove(it) } }
                    .subscribe(
                        {
                            // Records the removal so the next checkReloadEtag refreshes.
                            deletedIds.add(article?.id ?: 0)
                            positionLiveData.value = position
                        },
                        { }
                    )
            )
        } else {
            addDisposable(
                bookmarksRepository.addBookmark(articleId)
                    .compose(SchedulerProvider.applySchedulers())
                    .doFinally { article?.id?.let { bookmarkedIds.remove(it) } }
                    .subscribe(
                        {
                            // Re-adding an article cancels its recorded removal.
                            if (deletedIds.contains(article?.id)) {
                                deletedIds.remove(article?.id)
                            }
                            positionLiveData.value = position
                        },
                        { }
                    )
            )
        }
    }

    fun checkReloadEtag() {
        // Drops the in-flight guard before checking state.
        bookmarkedIds.clear()
        // A load, load-more or refresh is already running, so no second one is started.
        if (isRefreshing.value == true || isLoading.value == true || isLoadMore.value == true) {
            return
        }
        // Held removals skip the ETag request, clear the record and reload through refreshData.
        if (deletedIds.size > 0) {
            deletedIds.clear()
            refreshData()
            return
        }
        // Set when the server answers 304 for the stored ETag
        var isNotModified = false
            addDisposable(
            bookmarksRepository.getBookmarks(eTag, "article", defaultFirstPage, 20, "available")
                    .flatMap { response ->
                        response.headers().get("Etag")?.let { eTag = it }
                        // The flag is written in flatMap and read later in subscribe, after this
                        // step has run.
                        if (response.code() == 304) isNotModified = true

                        // A 304 is treated as success so it reaches the subscriber; a null body
                        // yields an empty list.
                        if (response.code() == 304 ||
                            response.code() in 200..299) {
                            val list = response.body() as List<Article>?
                            val resultListArticle = list?.let { fixCreatedAt(list) } ?: ArrayList<Article>()
                            Single.just(resultListArticle)
                        } else {
                            Single.error<List<Article>>(Throwable())
                        }
                    }
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(
                        { list ->
                            if (!isNotModified) {
                                // Resets paging to the first page before handing the fresh list to
                                // onLoadSuccess.
                                page = defaultFirstPage
                                list?.let { onLoadSuccess(it) }
                            } else {
                                // On 304 the shown list is left unchanged.
                                stopAnimation()
                            }
                        },
                        { error -> error?.let { onLoadFail(it) } }
                    )
            )
    }

    /**
     * Mutates each article in place and returns the same list; a null or empty createdAt is left
     * as is.
     */
    fun fixCreatedAt(data: List<Article>): List<Article> {
        data.forEach { article ->
            if (!article.createdAt.isNullOrEmpty()) {
                article.createdAt = formatDate(article.createdAt ?: "")
            }
        }
        return data
    }

    fun formatDate(date: String): String {
        // Turns an ISO-style timestamp with a zone offset into year/month/day separated by
        // slashes.
        return DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy/MM/dd")
    }
}
