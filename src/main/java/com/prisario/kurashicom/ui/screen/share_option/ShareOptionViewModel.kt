package com.prisario.kurashicom.ui.screen.share_option

import androidx.lifecycle.MutableLiveData

import com.prisario.kurashicom.ui.base.BaseViewModel

class ShareOptionViewModel : BaseViewModel() {
    /**
     * Untyped event holder; observers receive any posted value, including null.
     */
    val shareOptionEvent = MutableLiveData<Any?>()

    /** The sheet's heading; the layout hides it while it is empty. */
    val title = MutableLiveData<String>()
}
