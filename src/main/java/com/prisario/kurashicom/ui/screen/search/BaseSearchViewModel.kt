/*
 * Runs article searches through SearchRepository for a paged, refreshable list and hands the
 * results to the base list logic. loadData fetches a page, saves the total count in headerText and
 * puts a header row built from it first, while loadMoreData adds later pages without one. Both
 * pass the items through addHeader, which rewrites createdAt in place, then report through
 * onLoadSuccess or onLoadFail. searchQuery and searchType are read on every call.
 */
package com.prisario.kurashicom.ui.screen.search

import androidx.lifecycle.MutableLiveData
import app.display.DateUtils
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.remote.response.SearchArticleResponse
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import scheduler.SchedulerProvider
import repository.SearchRepository

open class BaseSearchViewModel(private val searchRepository: SearchRepository) :
    BaseLoadMoreRefreshViewModel<Article>() {

    val typeFilter = MutableLiveData<List<Article>>()

    val searchQuery = MutableLiveData<String>()

    val resultCount = MutableLiveData<Int>()

    var headerText = ""

    var searchType = ""

    var loading = false

    var noMoreData = false

    lateinit var title: String

    private var apiLoadMore = true

    public override fun loadData() {
        // A movie search without a query is not sent.
        if (searchType == "movie" && searchQuery.value.isNullOrEmpty()) {
            // Clears the refresh state so it ends even though no request goes out.
            isRefreshing.value = false
            return
        }
        addDisposable(
            searchRepository.searchArticles(
                searchQuery.value ?: "",
                searchType,
                page,
                ""
            ).map { response: SearchArticleResponse ->
                headerText = response.totalCount.toString() + ""
                // This is the size of the returned page, not totalCount.
                resultCount.postValue(response.items?.size ?: 0)

                // Null items give an empty list, and the first page gets the header row.
                response.items?.let { addHeader(it, true) } ?: ArrayList()
            }.compose(SchedulerProvider.applySchedulers()).subscribe({
                obsLoadSuccess.value = true
                onLoadSuccess(it)
            }, {
                obsLoadSuccess.value = false
                it?.let { onLoadFail(it) }
            })
        )
    }

    public override fun loadMoreData() {
        // Same guard as loadData, but isRefreshing is left alone here.
        if (searchType == "movie" && searchQuery.value.isNullOrEmpty()) {
            return
        }
        addDisposable(
            searchRepository.searchArticles(
                searchQuery.value ?: "",
                searchType,
                page,
                ""
            )
                .compose(SchedulerProvider.applySchedulers())
                .map { response -> response.items?.let { addHeader(it) } ?: ArrayList() }
                .subscribe({
                    obsLoadSuccess.value = true
                    onLoadSuccess(it)
                }, {
                    it?.let { error -> onLoadFail(error) }
                })
        )
    }

    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }

    // Reformats the dates and, when asked, puts a header row holding the total count first.
    fun addHeader(articles: List<Article>, insertHeader: Boolean = false): List<Article> {
        articles.forEach { if (it.createdAt?.isNotEmpty() == true) it.createdAt = formatDate(it.createdAt!!) }
        return ArrayList<Article>().apply {
            // With totalCount 42, the list becomes a header Article named "42" followed by the
            // page's articles.
            if (insertHeader) add(Article(name = headerText))
            addAll(articles)
        }
    }

    /**
     * Turns an ISO timestamp with a zone offset into a slash-separated year/month/day string.
     */
    fun formatDate(date: String): String =
        DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy/MM/dd")
}
