/*
 * Holds each editable URL as MutableLiveData for the screen's fields to bind to, and signals a
 * save only by setting completed to true. It does not check or store the URLs itself; whoever
 * observes completed must read the fields.
 */
package com.prisario.kurashicom.ui.screen.update_urls

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.ui.base.BaseViewModel

/**
 * The nine endpoint URLs of the update-URLs screen, and its save request.
 */
class UpdateUrlsViewModel : BaseViewModel() {
    val completed = MutableLiveData<Boolean>()

    val productionUrl = MutableLiveData<String>()
    val devUrl = MutableLiveData<String>()
    val webUrl = MutableLiveData<String>()
    val apiUrl = MutableLiveData<String>()
    val resetUrl = MutableLiveData<String>()
    val socketUrl = MutableLiveData<String>()
    val imageUrl = MutableLiveData<String>()
    val cdnUrl = MutableLiveData<String>()
    val stagingUrl = MutableLiveData<String>()

    fun onSaveClick() {
        completed.value = true
    }
}
