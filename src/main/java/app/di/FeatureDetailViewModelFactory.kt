package app.di

import com.prisario.kurashicom.ui.screen.media.media_feature.feature_detail.FeatureDetailViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.MediaRepository

internal object FeatureDetailViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> FeatureDetailViewModel {
    /**
     * Fetches the media repository by class from scope. The two trailing nulls are passed the same
     * way in every factory here.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): FeatureDetailViewModel = FeatureDetailViewModel(
        mediaRepo = scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): FeatureDetailViewModel = createViewModel(scope, parameters)
}
