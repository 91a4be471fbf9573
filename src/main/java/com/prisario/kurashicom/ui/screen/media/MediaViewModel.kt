/*
 * Holds two Boolean signals set by MediaFragment: appBarLiveData on a full app bar collapse and
 * tabLiveData on each tab selection.
 */
package com.prisario.kurashicom.ui.screen.media

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.ui.base.BaseViewModel

class MediaViewModel : BaseViewModel() {
    val appBarLiveData = MutableLiveData<Boolean>()
    val tabLiveData = MutableLiveData<Boolean>()
}
