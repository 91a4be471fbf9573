/*
 * Holds a one-shot Boolean event that requestUpdate sets to true; the force-update fragment
 * observes it to open the store.
 */
package com.prisario.kurashicom.ui.screen.force_update

import com.prisario.kurashicom.ui.base.BaseViewModel
import com.prisario.kurashicom.utils.SingleLiveEvent

class ForceUpdateViewModel : BaseViewModel() {

    val event = SingleLiveEvent<Boolean>()

    fun requestUpdate() {
        event.value = true
    }
}
