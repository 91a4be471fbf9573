package app.di

import com.prisario.kurashicom.ui.screen.media.media_movie.list_movie_title.MovieTitleListViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.MediaRepository

internal object MovieTitleListViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> MovieTitleListViewModel {
    /**
     * Built the same way as the movie title detail view model: one media repository looked up in
     * scope, a new instance per call.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): MovieTitleListViewModel = MovieTitleListViewModel(
        mediaRepo = scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): MovieTitleListViewModel = createViewModel(scope, parameters)
}
