package app.di

import com.prisario.kurashicom.ui.screen.media.media_movie.movie_detail.MovieWebViewViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.BookmarksRepository
import repository.MediaRepository
import repository.UserRepository

internal object MovieWebViewViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> MovieWebViewViewModel {
    /**
     * Builds a fresh view model on each call. Repositories are looked up in scope and passed by
     * name, so their order can differ from the constructor's.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): MovieWebViewViewModel = MovieWebViewViewModel(
        mediaRepo = scope.get(MediaRepository::class, null, null),
        userRepo = scope.get(UserRepository::class, null, null),
        bookmarksRepo = scope.get(BookmarksRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): MovieWebViewViewModel = createViewModel(scope, parameters)
}
