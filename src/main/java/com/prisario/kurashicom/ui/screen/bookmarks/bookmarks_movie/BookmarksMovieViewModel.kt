/*
 * Loads pages of the user's bookmarks of type "movie" from BookmarksRepository, reformats each
 * item's creation date, and hands the results to the base load-more/refresh view model's success
 * and failure handlers. A bookmark toggle for an id is ignored while an earlier request for that
 * id is still running, and each successful toggle publishes the list position for the view to
 * update. Successfully removed ids collect in deletedIds, and checkReloadEtag uses them to choose
 * between a full refresh and a conditional first-page request that sends the stored ETag, where a
 * 304 only stops the refresh animation.
 */
package com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_movie

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import repository.BookmarksRepository
import scheduler.SchedulerProvider
import app.display.DateUtils

/**
 * Handle bookmarks movie logic
 */
class BookmarksMovieViewModel(private val bookmarksRepository: BookmarksRepository) :
    BaseLoadMoreRefreshViewModel<Article>() {

    var positionLiveData = MutableLiveData<Int>()
        private set
    /**
     * Ids with an add or remove request still running; addRemoveBookmark returns early for them
     * and each request's doFinally takes its id out again.
     */
    private val bookmarkedIds = arrayListOf<Int>()
    private var apiLoadMore = true
    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }
    /**
     * Ids removed since the last reload; re-adding an id drops it, and a non-empty list makes
     * checkReloadEtag do a full refresh.
     */
    var deletedIds = arrayListOf<Int>()
        private set

    /**
     * Call LoadData APi
     */
    override fun loadData() {
        val disposable = bookmarksRepository.getBookmarks("", "movie", page, 20, "available")
            .map {
                // Only a first-page response updates eTag, so the stored tag belongs to the same
                // page that checkReloadEtag later requests.
                if (page == defaultFirstPage) {
                    val etag = it.headers().get("Etag")
                    if (etag != null) {
                        eTag = etag
                    }
                }
                // A non-2xx status is thrown so the error branch reaches onLoadFail, while a null
                // body becomes an empty list.
                if (it.code() !in 200..299) throw Throwable()
                val movies = it.body()?.let { list ->
                    formatCreatedDates(list)
                }

                movies ?: arrayListOf()
            }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                it?.let { list -> onLoadSuccess(list) }
            }, {
                it?.let { error -> onLoadFail(error) }
            })
        addDisposable(disposable)
    }

    /**
     * Add/Delete Bookmark
     * @param itemViewModel [Article] data itemViewModel Articles
     */
    fun addRemoveBookmark(itemViewModel: Article?, isDeleted: Boolean, position: Int) {
        if (itemViewModel?.id in bookmarkedIds) return
        itemViewModel?.id?.run { bookmarkedIds.add(this) }
        // A null article falls back to id 0 for the request.
        var id = itemViewModel?.id ?: 0
        if (isDeleted) {
            val disposable = bookmarksRepository.removeBookmark(id)
                .compose(SchedulerProvider.applyCompletableSchedulers())
                .doFinally {
                    itemViewModel?.id?.let {
                        bookmarkedIds.remove(it)
                    }
                }
                .subscribe(
                    {
                        deletedIds.add(itemViewModel?.id ?: 0)
                        positionLiveData.value = position
                    },
                    {
                    }
                )
            addDisposable(disposable)
        } else {
            val disposable = bookmarksRepository.addBookmark(id)
                .compose(SchedulerProvider.applySchedulers())
                .doFinally {
                    itemViewModel?.id?.let {
                        bookmarkedIds.remove(it)
                    }
                }
                .subscribe(
                    {
                        // Undoing a deletion removes the id again, so when every deletion is
                        // undone checkReloadEtag uses the ETag check instead of a full refresh.
                        if (itemViewModel?.id in deletedIds) {
                            deletedIds.remove(itemViewModel?.id)
                        }
                        positionLiveData.value = position
                    },
                    {
                    }
                )
            addDisposable(disposable)
        }
    }

    /**
     * Reformat date of movie item
     * @param listMovie: [List] movies list
     */
    fun formatCreatedDates(listMovie: List<Article>): List<Article> {
        for (movie in listMovie) {
            // Only non-empty dates are converted; items are changed in place and the same list is
            // returned.
            if (movie.createdAt.isNullOrEmpty().not()) {
                val date = movie.createdAt ?: ""
                movie.createdAt = convertDate(date)
            }
        }
        return listMovie
    }

    /**
     * Convert date format
     * @param date: [String] Date string in format yyyy-MM-dd'T'HH:mm:ssZZZZZ
     */
    fun convertDate(date: String): String {
        return DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy/MM/dd")
    }

    /**
     * Reload with ETag
     */
    fun checkReloadEtag() {
        // Clear view finished
        bookmarkedIds.clear()
        // Nothing is requested while a refresh or load is already running, so requests do not
        // overlap.
        if (isRefreshing.value != true && isLoading.value != true) {
            // Any deletion means the first page has changed, so the list is refreshed fully
            // without the ETag.
            if (deletedIds.size > 0) {
                deletedIds.clear()
                refreshData()
            } else {
                // The flag is set inside flatMap and read in subscribe, because a 304 and a 2xx
                // response both arrive there as a list.
                var isNotModified = false
                val disposable = bookmarksRepository.getBookmarks(eTag, "movie", defaultFirstPage, 20, "available")
                    .flatMap { response ->
                        response.headers().get("Etag")?.let {
                            eTag = it
                        }
                        if (response.code() == 304) isNotModified = true
                        // A 304 passes through as success with whatever body it has; any other
                        // non-2xx status becomes an error.
                        if (response.code() == 304 || response.code() in 200..299)
                            Single.just(
                                ((response.body()?.let { list ->
                                    formatCreatedDates(list)
                                }) ?: arrayListOf())
                            )
                        else
                            Single.error(Throwable())
                    }
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe({
                        if (!isNotModified) {
                            // The page is reset because the new first-page list replaces what was
                            // loaded before.
                            page = defaultFirstPage
                            it?.let { list -> onLoadSuccess(list) }
                        } else
                            stopAnimation()
                    }, { error ->
                        error?.let { onLoadFail(it) }
                    })
                addDisposable(disposable)
            }
        }
    }
}
