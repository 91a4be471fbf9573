/*
 * Holds two untyped LiveData values, primaryState and secondaryState, which start out unset.
 */
package com.prisario.kurashicom.ui.screen.store

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.ui.base.BaseViewModel

class StoreViewModel : BaseViewModel() {
    val primaryState = MutableLiveData<Any>()
    val secondaryState = MutableLiveData<Any>()
}
