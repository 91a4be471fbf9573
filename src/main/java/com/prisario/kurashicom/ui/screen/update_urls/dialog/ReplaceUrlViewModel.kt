/*
 * Holds both texts as MutableLiveData starting out empty, which the dialog's fields bind to and
 * read back.
 */
package com.prisario.kurashicom.ui.screen.update_urls.dialog

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.ui.base.BaseViewModel

/**
 * The two texts of the find-and-replace dialog, kept while the dialog is recreated.
 */
class ReplaceUrlViewModel : BaseViewModel() {
    val fromText = MutableLiveData("")
    val toText = MutableLiveData("")
}
