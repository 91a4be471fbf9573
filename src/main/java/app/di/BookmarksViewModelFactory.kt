package app.di

import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel

/**
 * Both arguments are ignored, and every call builds a new BookmarksViewModel.
 */
val BookmarksViewModelFactory: Function2<vh.a_2, sh.a_2, BookmarksViewModel> =
    { _, _ -> BookmarksViewModel() }
