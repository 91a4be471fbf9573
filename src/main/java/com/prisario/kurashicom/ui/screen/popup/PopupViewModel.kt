/*
 * Backs a popup with three observable values: the Popup to show, a visibility flag that starts
 * true, and a ref string. loadMobileAppScreen fetches ref for a screen id through UserRepository.
 * On any response or failure, ref is left as a string, and it is empty when the response has no
 * ref or the request fails.
 */
package com.prisario.kurashicom.ui.screen.popup

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Popup
import com.prisario.kurashicom.ui.base.BaseViewModel
import repository.UserRepository
import scheduler.SchedulerProvider

class PopupViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    val popup = MutableLiveData<Popup?>()

    val ref = MutableLiveData<String>()

    val visible = MutableLiveData<Boolean>().apply {
        value = true
    }

    fun loadMobileAppScreen(screenId: String?) {
        // A null or empty id sends no request and leaves ref as it was.
        if (screenId.isNullOrEmpty()) return

        val disposable = userRepository.getMobileAppScreen(screenId, null)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({ response ->
                ref.value = response.ref ?: ""
            }, {
                ref.value = ""
            })
        addDisposable(disposable)
    }

    fun setPopup(popup: Popup?) {
        this.popup.value = popup
    }
}
