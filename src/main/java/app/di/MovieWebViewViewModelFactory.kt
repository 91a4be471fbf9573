/*
 * Supplies Koin with a MovieWebViewViewModel wired to the media, user and bookmarks repositories
 * of the calling scope, the same wiring as the article web view factory.
 */
package app.di

import com.prisario.kurashicom.ui.screen.media.media_movie.movie_detail.MovieWebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.BookmarksRepository
import repository.MediaRepository
import repository.UserRepository

internal object MovieWebViewViewModelFactory : (
    Scope,
    ParametersHolder,
) -> MovieWebViewViewModel {
    /**
     * Three default lookups run in the order written and fill the constructor by position.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): MovieWebViewViewModel = MovieWebViewViewModel(
        scope.get(MediaRepository::class, null, null),
        scope.get(UserRepository::class, null, null),
        scope.get(BookmarksRepository::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MovieWebViewViewModel = createViewModel(scope, parameters)
}
