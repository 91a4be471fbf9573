/*
 * Runs the combined search: each page comes from searchRepository.searchAll with the current query
 * and page. Item dates are rewritten to yyyy/MM/dd, and the first page gets a header item holding
 * the total count before it goes to onLoadSuccess. loadHistory puts titleSearchAllDefault at index
 * 0 of histories, so it must run before moveHistoryToTop or removeHistory, which save only the
 * entries after index 0.
 */
package com.prisario.kurashicom.ui.screen.search.search_all

import androidx.lifecycle.MutableLiveData
import app.display.DateUtils
import com.prisario.kurashicom.data.models.ItemBookmarkAll
import com.prisario.kurashicom.data.models.SearchHistory
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import scheduler.SchedulerProvider
import repository.SearchRepository

class SearchAllViewModel(
    private val searchRepository: SearchRepository
) : BaseLoadMoreRefreshViewModel<ItemBookmarkAll>() {

    /**
     * Set in loadData before buildItemList runs, so the header item reads the current response's
     * total.
     */
    var totalCount = ""

    val histories = MutableLiveData<MutableList<String>>()
    val query = MutableLiveData<String>()
    val resultCount = MutableLiveData<Int>()

    lateinit var titleSearchAllDefault: String

    override var isApiLoadMore: Boolean = true

    /**
     * query.value must be set before this runs, or the !! throws; resultCount counts only the
     * returned items, not the header.
     */
    override fun loadData() {
        addDisposable(
            searchRepository.searchAll(query.value!!, page)
                .map { response ->
                    totalCount = response.totalCount.toString()
                    resultCount.postValue(response.items?.size ?: 0)
                    response.items?.let { buildItemList(it, true) } ?: arrayListOf()
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({
                    obsLoadSuccess.value = true
                    onLoadSuccess(it)
                }, {
                    obsLoadSuccess.value = false
                    it?.let(::onLoadFail)
                })
        )
    }

    /**
     * Unlike loadData, no header is added, and a failure leaves obsLoadSuccess unchanged.
     */
    override fun loadMoreData() {
        addDisposable(
            searchRepository.searchAll(query.value!!, page)
                .compose(SchedulerProvider.applySchedulers())
                .map { response -> response.items?.let { buildItemList(it) } ?: arrayListOf() }
                .subscribe({
                    obsLoadSuccess.value = true
                    onLoadSuccess(it)
                }, {
                    it?.let(::onLoadFail)
                })
        )
    }

    fun buildItemList(
        productAlls: List<ItemBookmarkAll>, isFirst: Boolean = false
    ): List<ItemBookmarkAll> {
        // Edits the passed items in place; null or empty dates are kept as they are.
        productAlls.forEach {
            if (!it.createdAt.isNullOrEmpty()) {
                it.createdAt = formatDate(it.createdAt!!)
            }
        }
        val itemBookmarkAll = ArrayList<ItemBookmarkAll>()
        // Header item carrying the total result count
        if (isFirst) itemBookmarkAll.add(ItemBookmarkAll(name = totalCount))
        itemBookmarkAll.addAll(productAlls)
        return itemBookmarkAll
    }

    fun formatDate(date: String) = DateUtils.reformatDate(
        date,
        "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
        "yyyy/MM/dd"
    )

    fun loadHistory() {
        val list = arrayListOf<String>()
        // The first entry is the default title, not a saved query
        list.add(titleSearchAllDefault)
        searchRepository.getSearchHistory()?.histories?.let {
            list.addAll(it)
        }
        histories.value = list
    }

    /**
     * Example: with [default, a, b, c] and position 3, c is inserted at index 1, giving [default,
     * c, a, b, c]; removing index 4 leaves [default, c, a, b].
     */
    fun moveHistoryToTop(position: Int) {
        if (position < 0 || position >= (histories.value?.size ?: 0)) return
        histories.value?.run {
            val historyReceived = get(position)
            add(1, historyReceived)
            removeAt(position + 1)
            searchRepository.saveSearchHistory(SearchHistory(subList(1, size)))
            // Setting the same list again notifies observers of the change made in place.
            histories.value = this
        }
    }

    fun removeHistory(position: Int) {
        if (position < 0 || position >= (histories.value?.size ?: 0)) return
        histories.value?.run {
            removeAt(position)
            searchRepository.saveSearchHistory(SearchHistory(subList(1, size)))
            histories.value = this
        }
    }
}
