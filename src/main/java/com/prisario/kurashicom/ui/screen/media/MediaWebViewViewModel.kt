/*
 * Base view model for paged media web views. It tracks the page, the URL and the loading flags,
 * and leaves the page loading to subclasses. onShareClick raises the share signal only when a URL
 * is set.
 */
package com.prisario.kurashicom.ui.screen.media

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseWebViewViewModel
import com.prisario.kurashicom.utils.SingleLiveEvent
import repository.UserRepository

abstract class MediaWebViewViewModel(userRepository: UserRepository) :
    BaseWebViewViewModel<Article>(userRepository) {
    var page: Int = 0
    var url: String? = null
    val singleLiveEvent = SingleLiveEvent<Boolean>().apply { value = false }
    val loadingLiveData = MutableLiveData<Boolean>().apply { value = false }
    var loadRequested: Boolean = false

    abstract fun isRefreshable(): Boolean

    abstract fun isLoadable(): Boolean

    fun loadIfNeeded() {
        // Page 0 never loads, and once loadRequested is set, later calls do nothing. For example,
        // page 3 with singleLiveEvent false calls onPageLoad(3) once.
        if (loadRequested || page == 0) return
        loadRequested = true
        if (singleLiveEvent.value == true) {
            onPageLoadShown(page)
        } else {
            onPageLoad(page)
        }
    }

    open fun onPageLoadShown(currentPage: Int) {}

    open fun onPageLoad(currentPage: Int) {}

    fun onShareClick() {
        if (url.isNullOrEmpty()) return
        obsClickShare.value = true
    }
}
