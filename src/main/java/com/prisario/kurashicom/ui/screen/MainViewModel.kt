/*
 * View model that registers the device's FCM token with the server and loads a mobile app screen
 * by URL, publishing results through LiveData. registerFcmToken merges the token into the saved
 * registration request, persists it, then sends it, and the response's login flag lands in
 * loggedIn. Each Rx call runs on SchedulerProvider's schedulers, and its subscription is handed to
 * addDisposable.
 */
package com.prisario.kurashicom.ui.screen

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.remote.request.RegistrationTokenRequest
import com.prisario.kurashicom.data.remote.response.MobileAppScreenResponse
import com.prisario.kurashicom.ui.base.BaseViewModel
import com.prisario.kurashicom.utils.SingleLiveEvent
import org.koin.java.KoinJavaComponent.inject
import repository.UserRepository
import scheduler.SchedulerProvider

class MainViewModel : BaseViewModel() {

    private val loggedIn = MutableLiveData<Boolean>()
    private val mobileAppScreen = SingleLiveEvent<MobileAppScreenResponse>()

    fun registerDevice(userRepository: UserRepository, request: RegistrationTokenRequest) {
        userRepository.registerToken(request)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(
                {
                    it?.let {
                        loggedIn.setValue(it.isLoggedIn)
                    }
                },
                IgnoreErrorHandler
            )
            .apply { addDisposable(this) }
    }

    fun fetchMobileAppScreen(userRepository: UserRepository, url: String) {
        Log.d("TAG1", url)
        userRepository.getMobileAppScreen(url, null)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(
                {
                    it?.let {
                        mobileAppScreen.setValue(it)
                    }
                },
                {
                    // Load failures go to BaseViewModel's onLoadFail, and a null throwable is
                    // skipped.
                    it?.let {
                        onLoadFail(it)
                    }
                }
            )
            .apply { addDisposable(this) }
    }

    fun getLoggedIn(): MutableLiveData<Boolean> = loggedIn

    fun getMobileAppScreen(): SingleLiveEvent<MobileAppScreenResponse> = mobileAppScreen

    fun loadMobileAppScreen(url: String) {
        val userRepository by inject<UserRepository>(UserRepository::class.java)
        fetchMobileAppScreen(userRepository, url)
    }

    fun registerFcmToken(token: String?) {
        // A null or empty token stops here, before anything is saved or sent.
        if (token.isNullOrEmpty()) return
        val pref by inject<PrefHelper>(PrefHelper::class.java)
        // Reusing the saved request keeps its other fields, so only fcmToken changes.
        val request = pref.getRegistrationToken() ?: RegistrationTokenRequest()
        request.fcmToken = token
        // The request is saved before the network call, so the new token persists even if
        // registration fails.
        pref.saveRegistrationToken(request)

        val userRepository by inject<UserRepository>(UserRepository::class.java)
        registerDevice(userRepository, request)
    }
}
