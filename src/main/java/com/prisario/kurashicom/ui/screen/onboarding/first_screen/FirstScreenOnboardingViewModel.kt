/*
 * Finishes onboarding by saving two preferences, in this order: the onboarding-shown flag, then
 * the time the app was first opened.
 */
package com.prisario.kurashicom.ui.screen.onboarding.first_screen

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.base.BaseViewModel
import java.util.Calendar
import java.util.Locale

class FirstScreenOnboardingViewModel(private val prefs: PrefHelper) : BaseViewModel() {
    fun completeOnboarding() {

        prefs.setShowedOnboarding(true)

        // timeInMillis is epoch milliseconds, so the Japan locale does not change the stored
        // value.
        val now = Calendar.getInstance(Locale.JAPAN).timeInMillis
        prefs.setFirstTimeOpenApp(now)
    }
}
