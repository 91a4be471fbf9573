package app.di

import com.prisario.kurashicom.ui.screen.media.media_movie.movie_title_detail.MovieTitleDetailViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.MediaRepository

internal object MovieTitleDetailViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> MovieTitleDetailViewModel {
    /**
     * This factory holds no state and returns a new instance per call, so any reuse of the view
     * model must happen in the caller.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): MovieTitleDetailViewModel = MovieTitleDetailViewModel(
        mediaRepo = scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): MovieTitleDetailViewModel = createViewModel(scope, parameters)
}
