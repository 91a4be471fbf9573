/*
 * Drives a paged list through shared state. firstLoad, refreshData and loadMoreData each set page
 * and the indicator flags, then call the subclass's loadData, which reads page. onLoadSuccess and
 * onLoadFail both end in stopAnimation, which clears the flags that refreshData and loadMoreData
 * check before they start.
 */
package com.prisario.kurashicom.ui.base

import androidx.lifecycle.MutableLiveData

/**
 * A paged list: loadData fetches `page`, onLoadSuccess puts page one in place of the list and
 * appends later pages. eTag is the Etag of page one, which a refresh sends back so that the server
 * can answer 304. Paging stops at the first empty page.
 */
abstract class BaseLoadMoreRefreshViewModel<T> : BaseViewModel() {
    val defaultFirstPage = 1
    var page = defaultFirstPage
    var eTag = ""

    /**
     * Both flags start false, so the `== true` guards read them as idle. A true isLoadMore or
     * isRefreshing blocks the other entry point until stopAnimation runs.
     */
    val isRefreshing = MutableLiveData<Boolean>().apply { value = false }
    val isLoadMore = MutableLiveData<Boolean>().apply { value = false }
    val listItem = MutableLiveData<MutableList<T>>()

    /** Whether another page may follow. */
    abstract var isApiLoadMore: Boolean

    abstract fun loadData()

    /** The first load of the screen, with the loading indicator when showProgress. */
    open fun firstLoad(showProgress: Boolean) {
        page = defaultFirstPage
        if (showProgress) showLoading()
        loadData()
    }

    /** Loads page one again; refresh shows the pull-to-refresh indicator. */
    open fun refreshData(refresh: Boolean) {
        // A running load-more would otherwise land its page as page one.
        if (isRefreshing.value == true || isLoading.value == true || isLoadMore.value == true) return
        isRefreshing.value = refresh
        page = defaultFirstPage
        loadData()
    }

    open fun refreshData() {
        refreshData(true)
    }

    open fun loadMoreData() {
        if (!isApiLoadMore || isLoadMore.value == true || isRefreshing.value == true) return
        isLoadMore.value = true
        // Incremented before loadData so that it reads the next page; for example, 3 becomes 4.
        // onLoadFail steps it back.
        page++
        loadData()
    }

    /** A null page counts as an empty one. */
    open fun onLoadSuccess(items: List<T>?) {
        if (page == defaultFirstPage) {
            listItem.value = items.orEmpty().toMutableList()
        } else {
            // Appends to the held list and sets it again, because setting value is what notifies
            // observers. A missing list starts empty.
            listItem.value = (listItem.value ?: mutableListOf()).apply { addAll(items.orEmpty()) }
        }
        if (items.isNullOrEmpty()) isApiLoadMore = false
        obsLoadSuccess.value = true
        stopAnimation()
    }

    override fun onLoadFail(throwable: Throwable) {
        super.onLoadFail(throwable)
        // A failed later page rolls page back. If page 4 fails, page becomes 3 and the next
        // loadMoreData asks for 4 again. A failed refresh is already on page one.
        if (isLoadMore.value == true && page > defaultFirstPage) page--
        stopAnimation()
    }

    /**
     * Runs after every success and failure, and is what releases the guards in refreshData and
     * loadMoreData.
     */
    fun stopAnimation() {
        isRefreshing.value = false
        isLoadMore.value = false
        hideLoading()
    }
}
