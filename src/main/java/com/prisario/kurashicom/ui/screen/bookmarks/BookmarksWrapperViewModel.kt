/*
 * A view model that adds no members of its own to BaseViewModel.
 */
package com.prisario.kurashicom.ui.screen.bookmarks

import com.prisario.kurashicom.ui.base.BaseViewModel

class BookmarksWrapperViewModel : BaseViewModel()
