package com.prisario.kurashicom.ui.screen.popup.dob

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.base.BaseViewModel

class DateOfBirthViewModel(private val pefHelper: PrefHelper) : BaseViewModel() {

    val visible = MutableLiveData<String>()

    /**
     * Always writes true, and nothing here resets the flag to false.
     */
    fun markDobShown() {
        pefHelper.hideCollectBirthOfDate()
        // The survey's visibility reads the completed flag: an answered survey is not asked again.
        pefHelper.setSurveyCompleted(true)
    }

    fun dismiss() {
    }
}
