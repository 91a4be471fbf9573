/*
 * Reads the saved registration only when loadToken is called and publishes its fcmToken. With no
 * saved registration or no token, token becomes an empty string rather than null.
 */
package com.prisario.kurashicom.ui.screen.view_fcm_token

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.base.BaseViewModel

/**
 * The push token this device registered with the server, as saved with the registration.
 */
class ViewFCMTokenViewModel(private val prefHelper: PrefHelper) : BaseViewModel() {
    val token = MutableLiveData<String>()

    fun loadToken() {
        token.value = prefHelper.getRegistrationToken()?.fcmToken.orEmpty()
    }
}
