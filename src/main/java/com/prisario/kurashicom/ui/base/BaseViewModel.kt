/*
 * Shared base for screen view models that exposes loading, navigation and error state as LiveData
 * for views to observe. Subclasses register their Rx subscriptions through addDisposable, so
 * clearDisposable cancels them all at once. Failed loads go through onLoadFail, which turns the
 * failure into a baseErrorEvent value or a generic errorMessage and then hides loading.
 */
package com.prisario.kurashicom.ui.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prisario.kurashicom.utils.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.network.ApiException
import org.koin.java.KoinJavaComponent
import resources.StringIds
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseViewModel : ViewModel() {
    /**
     * Set only for a 503 response, before UNAVAILABLE is emitted, so observers can read the
     * server's message.
     */
    var bodyMessage: String? = null

    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    val isBackClick = SingleLiveEvent<Boolean>().apply { value = false }
    val headerNavDrawerClick = SingleLiveEvent<Boolean>().apply { value = false }
    val errorMessage = MutableLiveData<String?>()
    val obsLoadSuccess = MutableLiveData<Boolean>().apply { value = false }
    private val compositeDisposable = CompositeDisposable()
    val baseErrorEvent = SingleLiveEvent<ErrorType>()

    fun addDisposable(disposable: Disposable) = compositeDisposable.add(disposable)

    fun headerNavDrawerClick() {
        headerNavDrawerClick.value = true
    }

    fun clearDisposable() {
        compositeDisposable.clear()
    }

    fun showLoading() {
        // postValue can be called off the main thread, and observers get the value later on the
        // main thread.
        isLoading.postValue(true)
    }

    fun hideLoading() {
        isLoading.postValue(false)
    }

    open fun showError(e: Throwable) {
        errorMessage.value = e.message
    }

    open fun onLoadFail(throwable: Throwable) {
        // Only the wrapped cause is matched here, so an UnknownHostException thrown directly,
        // rather than as a cause, falls through to the else branch.
        when (throwable.cause) {
            is UnknownHostException -> {
                baseErrorEvent.value = ErrorType.NO_INTERNET
            }
            is SocketTimeoutException -> {
                baseErrorEvent.value = ErrorType.CONNECT_TIME_OUT
            }
            else -> {
                // Koin resolves this lazily, the first time getString needs it.
                val context: Context by KoinJavaComponent.inject<Context>(Context::class.java)

                if (throwable is ApiException) {
                    when (throwable.code) {
                        400 -> {
                            // A 400 whose error field matches the constant below forces an update,
                            // and any other 400 shows the generic text.
                            if (throwable.serverResponse?.error == UNSUPPORTED_MOBILE_APP_VERSION) {
                                baseErrorEvent.value = ErrorType.FORCE_UPDATE
                            } else {
                                errorMessage.value = context.getString(StringIds.genericError)
                            }
                        }
                        503 -> {
                            bodyMessage = throwable.serverResponse?.message
                            baseErrorEvent.value = ErrorType.UNAVAILABLE
                        }
                        else -> {
                            errorMessage.value = context.getString(StringIds.genericError)
                        }
                    }
                } else {
                    errorMessage.value = context.getString(StringIds.genericError)
                }
            }
        }
        // Runs after every branch, so loading is cleared whatever the failure was.
        hideLoading()
    }

    fun onBack() {
        isBackClick.value = true
    }

    companion object {
        private const val UNSUPPORTED_MOBILE_APP_VERSION = "UNSUPPORTED_MOBILE_APP_VERSION"
    }
}
