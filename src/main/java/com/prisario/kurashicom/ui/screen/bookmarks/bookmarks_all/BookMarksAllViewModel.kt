/*
 * Backs the all-bookmarks list: it loads bookmarks from BookmarksRepository 20 at a time,
 * reformats each item's creation date, and turns single bookmarks on or off. addRemoveBookmark2
 * sends a remove or add call and blocks repeat requests for the same id through inFlightIds. On
 * success it posts the list position to the LiveData for the item's type. Successfully removed ids
 * collect in pendingIds, and re-adding an item takes its id out again. checkReloadEtag2 then does
 * a full refresh if pendingIds is not empty; otherwise it asks for the first page with the stored
 * eTag and keeps the current list when the server answers 304.
 */
package com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_all

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.ItemBookmarkAll
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import repository.BookmarksRepository
import scheduler.SchedulerProvider
import app.display.DateUtils

class BookMarksAllViewModel(private val bookmarksRepository: BookmarksRepository) :
    BaseLoadMoreRefreshViewModel<ItemBookmarkAll>() {
    /**
     * Each of these four LiveData receives the position given to addRemoveBookmark2 after a
     * bookmark call for an item of its type succeeds.
     */
    val productUpdates = MutableLiveData<Int>()
    val articleUpdates = MutableLiveData<Int>()
    val audioUpdates = MutableLiveData<Int>()
    val movieUpdates = MutableLiveData<Int>()
    /**
     * Ids whose bookmark was removed and not yet re-added; while this list is not empty,
     * checkReloadEtag2 does a full refresh instead of the eTag check.
     */
    val pendingIds = ArrayList<Int?>()
    /**
     * Ids with a request still running; doFinally removes each one on success or error, and
     * checkReloadEtag2 clears the whole list.
     */
    private val inFlightIds = ArrayList<Int?>()

    /**
     * isDeleteFlag true calls removeBookmark and false calls addBookmark; position is not used to
     * find the item and is only forwarded to the LiveData for the item's type on success.
     */
    fun addRemoveBookmark2(
        item: ItemBookmarkAll?,
        isDeleteFlag: Boolean,
        position: Int
    ) {
        // Ignore repeated taps while a request for the same item is still running
        if (inFlightIds.contains(item?.id)) return
        // A null id is never recorded, so items without an id are not blocked by the check above.
        item?.id?.let { inFlightIds.add(it) }
        // A null item or null type returns here; a type other than the four strings below matches
        // no branch and sends no request.
        when (item?.type ?: return) {
            "article" -> {
               if (isDeleteFlag) {
                   // A null id is sent to the repository as 0; the other branches do the same.
                   val id: Int =
                        item.id ?: 0
                    // Removal runs as a Completable; on success the id joins pendingIds and the
                    // position is posted. The product, audio and movie branches repeat this
                    // pattern with their own LiveData and error objects.
                    addDisposable(
                        bookmarksRepository.removeBookmark(id)
                            .compose(SchedulerProvider.applyCompletableSchedulers())
                            .doFinally { inFlightIds.remove(item.id) }
                            .subscribe(Action {
                                pendingIds.add(item.id ?: 0)
                                articleUpdates.value = position
                            }, ArticleDeleteErrorIgnorer)
                    )
                } else {
                    val id: Int =
                        item?.id ?: 0
                    // Adding runs as a Single whose result is unused; success only takes the id
                    // out of pendingIds. Example: remove id 7 and then add it again, and
                    // pendingIds goes from [7] back to [], so the next checkReloadEtag2 takes the
                    // eTag path.
                    addDisposable(
                        bookmarksRepository.addBookmark(id)
                            .compose(SchedulerProvider.applySchedulers())
                            .doFinally { inFlightIds.remove(item.id) }
                            .subscribe(Consumer { it ->
                                if (pendingIds.contains(item.id)) {
                                    pendingIds.remove(item.id)
                                }
                                articleUpdates.value = position

                            }, ArticleToggleErrorIgnorer)
                    )
                }
            }
            "product" -> {
                if (isDeleteFlag) {
                    val id: Int =
                        item?.id ?: 0
                    addDisposable(
                        bookmarksRepository.removeBookmark(id)
                            .compose(SchedulerProvider.applyCompletableSchedulers())
                            .doFinally { inFlightIds.remove(item.id) }
                            .subscribe(Action {
                                pendingIds.add(item.id ?: 0)
                                productUpdates.value = position
                            }, ProductDeleteErrorIgnorer)
                    )
                } else {
                    val id: Int =
                        item?.id ?: 0
                    addDisposable(
                        bookmarksRepository.addBookmark(id)
                            .compose(SchedulerProvider.applySchedulers())
                            .doFinally { inFlightIds.remove(item.id) }
                            .subscribe(Consumer { it ->
                                if (pendingIds.contains(item.id)) {
                                    pendingIds.remove(item.id)
                                }
                                productUpdates.value = position
                            }, ProductToggleErrorIgnorer)
                    )
                }
            }
            "audio" -> {
                if (isDeleteFlag) {
                    val id: Int =
                        item?.id ?: 0
                    addDisposable(
                        bookmarksRepository.removeBookmark(id)
                            .compose(SchedulerProvider.applyCompletableSchedulers())
                            .doFinally { inFlightIds.remove(item.id) }
                            .subscribe(Action {
                                pendingIds.add(item.id ?: 0)
                                audioUpdates.value = position
                            }, AudioDeleteErrorIgnorer)
                    )
                } else {
                    val id: Int =
                        item?.id ?: 0
                    addDisposable(
                        bookmarksRepository.addBookmark(id)
                            .compose(SchedulerProvider.applySchedulers())
                            .doFinally { inFlightIds.remove(item.id) }
                            .subscribe(Consumer { it ->
                                if (pendingIds.contains(item.id)) {
                                    pendingIds.remove(item.id)
                                }
                                audioUpdates.value = position

                            }, AudioToggleErrorIgnorer)
                    )
                }
            }
            "movie" -> {
                if (isDeleteFlag) {
                    val id: Int =
                        item?.id ?: 0
                    addDisposable(
                        bookmarksRepository.removeBookmark(id)
                            .compose(SchedulerProvider.applyCompletableSchedulers())
                            .doFinally { inFlightIds.remove(item.id) }
                            .subscribe(Action {
                                pendingIds.add(item.id ?: 0)
                                movieUpdates.value = position
                            }, MovieDeleteErrorIgnorer)
                    )
                } else {
                    val id: Int =
                        item?.id ?: 0
                    addDisposable(
                        bookmarksRepository.addBookmark(id)
                            .compose(SchedulerProvider.applySchedulers())
                            .doFinally { inFlightIds.remove(item.id) }
                            .subscribe(Consumer { it ->
                                if (pendingIds.contains(item.id)) {
                                    pendingIds.remove(item.id)
                                }
                                movieUpdates.value = position

                            }, MovieToggleErrorIgnorer)
                    )
                }
            }
        }
    }


    /**
     * inFlightIds is cleared before the loading guard, so even when the method returns early, ids
     * of requests still running are no longer blocked.
     */
    fun checkReloadEtag2() {
        inFlightIds.clear()
        // Skips while a refresh or page load is already running; pendingIds is left as it is for a
        // later call.
        if (isRefreshing.value == true || isLoading.value == true) return
        // Removed bookmarks force a full reload through refreshData; pendingIds is emptied first
        // so the next call goes back to the eTag check.
        if (pendingIds.size > 0) {
            pendingIds.clear()
            refreshData()
            return
        }

        // Set when the server answers 304, so the current list is kept
        val isNotModified = Ref.BooleanRef()
        // Only the first page of 20 items is requested, with the stored eTag. Any Etag header in
        // the response replaces eTag before the status is checked, even when the status then
        // fails.
        addDisposable(
            bookmarksRepository.getBookmarks(eTag, defaultFirstPage, 20)
                .flatMap { response ->
                    response.headers()["Etag"]?.let { eTag = it }

                    // BooleanRef is a mutable holder that the flatMap lambda writes and the
                    // subscriber reads later.
                    if (response.code() == 304) {
                        isNotModified.element = true
                    }
                    // A 304 has no list to use, but it still takes the success path with the body
                    // or an empty list; the flag makes the subscriber drop that data.
                    if (response.code() == 304 || response.code() in 200..299) {
                        val data = response.body() ?: ArrayList()
                        Single.just(formatCreatedDates(data))
                    } else {
                        // Any other status becomes a bare Throwable, which reaches onLoadFail.
                        Single.error(Throwable())
                    }
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(Consumer {
                    // On a 2xx answer, page is reset to defaultFirstPage before onLoadSuccess; on
                    // a 304, only stopAnimation runs and the shown list stays.
                    if (!isNotModified.element) {
                        page = defaultFirstPage
                        it?.let { it1 -> onLoadSuccess(it1) }
                    } else {
                        stopAnimation()
                    }
                }, Consumer {
                    it?.let { it1 -> onLoadFail(it1) }
                })
        )
    }


    /**
     * Each of the eight error objects discards its Throwable, so a failed call posts nothing and
     * leaves pendingIds unchanged; doFinally still frees the id from inFlightIds.
     */
    private object ArticleDeleteErrorIgnorer : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    private object ProductDeleteErrorIgnorer : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }


    private object ArticleToggleErrorIgnorer : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }


    private object ProductToggleErrorIgnorer : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    private object AudioDeleteErrorIgnorer : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    private object AudioToggleErrorIgnorer : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    private object MovieDeleteErrorIgnorer : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    private object MovieToggleErrorIgnorer : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {}
    }

    /**
     * Rewrites createdAt in place on each item whose value is not empty and returns the same list;
     * null and empty values are left as they are.
     */
    fun formatCreatedDates(data: MutableList<ItemBookmarkAll>): MutableList<ItemBookmarkAll> {
        for (item in data) {
            if (item.createdAt != null && item.createdAt?.isNotEmpty() == true){
                item.createdAt = formatDate(item.createdAt ?: "")
            }
        }
        return data
    }

    fun formatDate(date: String): String {
        // Passes DateUtils.reformatDate an input pattern with date, time and zone offset and an
        // output pattern with year, month and day only.
        return DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy/MM/dd")
    }

    /**
     * Loads the page held in page without any eTag; only the first page stores the Etag header, so
     * checkReloadEtag2 later compares against the first page.
     */
    override fun loadData() {
            addDisposable(bookmarksRepository.getBookmarks("",page, 20)
                .map {
                    if (page == defaultFirstPage){
                        it.headers()["Etag"]?.let {it1 ->
                            eTag = it1
                        }
                    }
                    // A status outside 200..299 throws inside map, which RxJava delivers as an
                    // error to onLoadFail.
                    if (it.code() !in 200..299) throw Throwable()
                    return@map formatCreatedDates(it.body() ?: ArrayList())
                }
               .compose(SchedulerProvider.applySchedulers())
               .subscribe(Consumer {
                   it?.let { it1 -> onLoadSuccess(it1) }
               }, Consumer {
                   it?.let { it1 -> onLoadFail(it1) }
            }))
    }

    override var isApiLoadMore: Boolean = true

}
