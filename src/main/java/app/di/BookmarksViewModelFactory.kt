/*
 * Koin definition lambda that ignores its scope and parameters and builds a new BookmarksViewModel
 * each time.
 */
package app.di

import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val BookmarksViewModelFactory: Function2<Scope, ParametersHolder, BookmarksViewModel> =
    { _, _ -> BookmarksViewModel() }
