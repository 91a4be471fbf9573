/*
 * Supplies Koin with a MovieTitleListViewModel, resolving the media repository from the calling
 * scope and building a new instance on each call.
 */
package app.di

import com.prisario.kurashicom.ui.screen.media.media_movie.list_movie_title.MovieTitleListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.MediaRepository

internal object MovieTitleListViewModelFactory : (
    Scope,
    ParametersHolder,
) -> MovieTitleListViewModel {
    /**
     * The unqualified lookup picks the scope's default MediaRepository binding.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): MovieTitleListViewModel = MovieTitleListViewModel(
        scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MovieTitleListViewModel = createViewModel(scope, parameters)
}
