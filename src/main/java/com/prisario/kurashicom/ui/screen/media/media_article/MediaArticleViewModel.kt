/*
 * Pages through articles 20 at a time and flattens each page into rows, inserting a header row
 * (typeDisplay 0) before the first article of each day. Item rows get typeDisplay 1. loadData
 * fetches the current page, and on the first page it updates emptyState and the eTag and resets
 * lastDate. refreshData always refetches the first page with the stored eTag. A 304 reply keeps
 * page and data and only stops the animation. Any other successful reply resets page and passes
 * the rows to onLoadSuccess. Because lastDate survives between calls, a day that spans two pages
 * gets only one header.
 */
package com.prisario.kurashicom.ui.screen.media.media_article

import androidx.lifecycle.MutableLiveData
import retrofit2.Response
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import app.display.DateUtils
import scheduler.SchedulerProvider
import repository.MediaRepository

class MediaArticleViewModel(private val mediaRepository: MediaRepository) :
    BaseLoadMoreRefreshViewModel<Article>() {
    /**
     * Day label of the last header emitted. It is kept across pages, so a page that continues the
     * same day adds no new header; a fresh first page starts without one.
     */
    private var lastDate: String? = null

    /**
     * Backs isApiLoadMore; for this screen it starts true.
     */
    private var apiLoadMore = true

    // The layout reads it as hasItems(): the empty view shows while it is true.
    @get:JvmName("hasItems")
    val emptyState = MutableLiveData<Boolean>().apply { value = false }

    override fun loadData() {

        // Requests the current page of 20 articles, sending the stored eTag.
        val single = mediaRepository.fetchArticles(eTag, page, 20)

        val success: (response: Response<List<Article>>) -> ArrayList<Article> = {
            if (it.code() != 304 && (it.code() < 200 || it.code() >= 300)) {
                // Throwing inside map makes Rx deliver the Throwable to the error callback, so
                // onLoadFail runs.
                throw Throwable()
            }
            if (page == defaultFirstPage) {
                // An empty list shows the empty view, while a null body gives false because null
                // == true is false.
                emptyState.postValue(it.body()?.isEmpty() == true)
                it.headers().get("Etag")?.let { etag -> eTag = etag }
                // Reset so the first article of a fresh first page always gets a header.
                lastDate = null
            }
            it.body()?.let { body -> groupByDate(body) } ?: arrayListOf()
        }

        val subscribe =
            single
                .map { success.invoke(it) }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({
                    it?.run { onLoadSuccess(it) }
                }, {
                    it?.run { onLoadFail(it) }
                })
        addDisposable(subscribe)
    }

    override fun refreshData(refresh: Boolean) {
        // Returns early while a refresh or a load is already running, so the two first-page
        // requests do not overlap.
        if (isRefreshing.value == true
            || isLoading.value == true
        ) {
            return
        }

        isRefreshing.value = refresh

        // Set when the server answers 304, i.e. the current data is still valid
        var isNotModified = false

        // Always asks for the first page, whatever page currently holds.
        val single = mediaRepository.fetchArticles(eTag, defaultFirstPage, 20)
            .flatMap { response ->
                response.headers().get("Etag")?.let { eTag = it }
                if (response.code() == 304) {
                    isNotModified = true
                }
                if (response.code() != 304 && (response.code() < 200 || response.code() >= 300)) {
                    Single.error<ArrayList<Article>>(Throwable())
                } else {
                    Single.just(response.body()?.let {
                        // On 304 the emptyState and lastDate are left as they are, and the value
                        // built here is not passed on to onLoadSuccess.
                        if (!isNotModified) {
                            emptyState.postValue(it.isEmpty())
                            lastDate = null
                        }
                        groupByDate(it)
                    } ?: arrayListOf())
                }
            }
            .compose(SchedulerProvider.applySchedulers())

        val success: (response: ArrayList<Article>?) -> Unit = {
            if (!isNotModified) {
                // The page counter restarts only when the server sent new data.
                page = defaultFirstPage
                it?.run { onLoadSuccess(it) }
            } else {
                stopAnimation()
            }
        }

        val error: (e: Throwable?) -> Unit = {
            it?.run { onLoadFail(it) }
        }

        val subscribe =
            single.subscribe({ success.invoke(it) }, { error.invoke(it) })
        addDisposable(subscribe)
    }

    // Inserts a date header row before each article whose day differs from the previous one
    fun groupByDate(data: List<Article>): ArrayList<Article> {
        val newData = arrayListOf<Article>()
        var position = 0
        // For example, with lastDate null and three articles dated Mon, Mon, Tue, the output is
        // header Mon, a1, a2, header Tue, a3, which is five rows.
        data.forEach { article ->
            val formattedDate = formatDateJapanese(article.publishedAt!!)

            if (formattedDate != lastDate) {
                // The header is a copy, so it can hold the day label while the original article
                // becomes the item row.
                newData.add(article.copy().apply {
                    // header row
                    typeDisplay = 0
                    // Only the first row of page 1 has no top decoration; position 0 on a later
                    // page still gets it.
                    isDecorationTop = !(page == 1 && position == 0)
                    // The header row carries the day label in publishedAt instead of the
                    // timestamp.
                    publishedAt = formattedDate
                })

                // item row
                article.typeDisplay = 1
                if (!article.publishedAt.isNullOrEmpty()) {
                    // Item rows show the date as yyyy/MM/dd.
                    article.publishedAt = formatDateSlash(article.publishedAt!!)
                }
                newData.add(article)
                // Remembered across calls, so the next page compares its first article with the
                // last day shown.
                lastDate = formattedDate
            } else {
                // item row
                article.typeDisplay = 1
                if (!article.publishedAt.isNullOrEmpty()) {
                    article.publishedAt = formatDateSlash(article.publishedAt!!)
                }
                newData.add(article)
            }
            position++
        }


        return newData
    }

    fun formatDateSlash(date: String): String {
        // Parses a timestamp with a colon-style offset such as +09:00 and keeps only
        // year/month/day.
        return DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy/MM/dd")
    }

    fun formatDateJapanese(date: String): String {
        // Produces month and day with an abbreviated weekday in parentheses, used as the header
        // label and as the grouping key.
        return DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "M月d日(EE)")
    }

    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }

}
