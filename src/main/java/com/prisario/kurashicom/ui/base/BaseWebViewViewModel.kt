/*
 * Base for web view screens that ask the server, through UserRepository, how a tapped link should
 * open. checkClickUrl sends the link together with the remembered origin URL. checkResponse then
 * loads the link in the web view through obsUrlWebView, or hands the response to obsRepApp for the
 * app to route. Failures go to onLoadFail.
 */
package com.prisario.kurashicom.ui.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.remote.response.MobileAppScreenResponse
import repository.UserRepository
import scheduler.SchedulerProvider

abstract class BaseWebViewViewModel<Item>(val userRepository: UserRepository) :
    BaseViewModel() {
    var item: Item? = null
    val obsShowLoading = MutableLiveData<Any?>()
    var fromUrl = ""
    var obsLittlePressTmp = MutableLiveData<Any?>()

    // The first URL that is loaded is remembered as the origin URL
    var obsUrlWebView = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            super.setValue(value)
            // Only the first non-empty value is kept, so fromUrl stays at the origin after later
            // navigation.
            if (fromUrl.isEmpty() && !value.isNullOrEmpty()) {
                fromUrl = value
            }
        }
    }
    var obsTextTitle = MutableLiveData<String>().apply { value = "" }
    var obsClickShare = MutableLiveData<Any?>()
    var obsProgressBar = MutableLiveData<Int>().apply { value = 0 }
    var obsRepApp = MutableLiveData<MobileAppScreenResponse>()

    // Same-screen targets open in the web view, all others are handed over to the app
    internal fun checkResponse(url: String, res: MobileAppScreenResponse, domain: String) {
        // Both alternatives need isSameScreen == true, so the choice rests on that alone: null or
        // false sends res to obsRepApp whatever isPreferredWebView is.
        if (res.isPreferredWebView == true && res.isSameScreen == true ||
            res.isPreferredWebView != true && res.isSameScreen == true
        ) {
            obsUrlWebView.value = url
        } else {
            obsRepApp.value = res
        }
    }

    fun checkClickUrl(webUrl: String, domain: String) {
        userRepository.getMobileAppScreen(webUrl, fromUrl)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(
                {
                    Log.d("TAG1", "$webUrl: $it")
                    checkResponse(webUrl, it, domain)
                },
                {
                    it?.let(::onLoadFail)
                }
            )
            .let(::addDisposable)
    }

    /**
     * Fetch data from server if id is valid.
     */
    fun loadData(id: Int) {
        // A zero or negative id is ignored and no request is made.
        if (id > 0) {
            loadDataServer(id)
        }
    }

    open fun loadDataServer(id: Int) {}

    fun onLoadDataSuccess(url: String?) {
        obsUrlWebView.value = url
    }
}
