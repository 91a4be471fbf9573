package app.di

import com.prisario.kurashicom.ui.screen.popup.short_movies.ShortMoviesViewModel

/**
 * Both arguments are ignored, and every call builds a new ShortMoviesViewModel.
 */
val ShortMoviesViewModelFactory: Function2<vh.a_2, sh.a_2, ShortMoviesViewModel> =
    { _, _ -> ShortMoviesViewModel() }
