/*
 * Holds one shared LiveData slot for onboarding data, typed Any? and initially unset.
 */
package com.prisario.kurashicom.ui.screen.onboarding

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.ui.base.BaseViewModel

class OnboardingViewModel : BaseViewModel() {
    val onboardingLiveData: MutableLiveData<Any?> = MutableLiveData()
}
