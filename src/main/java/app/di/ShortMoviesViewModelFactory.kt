/*
 * Koin definition lambda that ignores both the scope and the parameters and returns a fresh
 * ShortMoviesViewModel on every call.
 */
package app.di

import com.prisario.kurashicom.ui.screen.popup.short_movies.ShortMoviesViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ShortMoviesViewModelFactory: Function2<Scope, ParametersHolder, ShortMoviesViewModel> =
    { _, _ -> ShortMoviesViewModel() }
