/*
 * Adds two untyped LiveData holders for bookmarks on top of BaseViewModel.
 */
package com.prisario.kurashicom.ui.screen.bookmarks

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.ui.base.BaseViewModel

class BookmarksViewModel : BaseViewModel() {
    val bookmarksState: MutableLiveData<Any?> = MutableLiveData()
    val bookmarksResult = MutableLiveData<Any?>()
}
