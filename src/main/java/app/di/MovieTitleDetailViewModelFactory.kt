/*
 * Supplies Koin with a MovieTitleDetailViewModel whose one dependency is the media repository from
 * the calling scope.
 */
package app.di

import com.prisario.kurashicom.ui.screen.media.media_movie.movie_title_detail.MovieTitleDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.MediaRepository

internal object MovieTitleDetailViewModelFactory : (
    Scope,
    ParametersHolder,
) -> MovieTitleDetailViewModel {
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): MovieTitleDetailViewModel = MovieTitleDetailViewModel(
        scope.get(MediaRepository::class, null, null),
    )

    /**
     * Koin calls this as the definition, and it simply forwards to createViewModel.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MovieTitleDetailViewModel = createViewModel(scope, parameters)
}
