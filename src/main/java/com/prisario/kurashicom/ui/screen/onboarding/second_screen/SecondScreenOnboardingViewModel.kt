/*
 * Adds no state or behavior to BaseViewModel.
 */
package com.prisario.kurashicom.ui.screen.onboarding.second_screen

import com.prisario.kurashicom.ui.base.BaseViewModel

class SecondScreenOnboardingViewModel : BaseViewModel() {

}
