/*
 * Supplies Koin with a FeatureDetailViewModel that depends only on the calling scope's media
 * repository.
 */
package app.di

import com.prisario.kurashicom.ui.screen.media.media_feature.feature_detail.FeatureDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.MediaRepository

internal object FeatureDetailViewModelFactory : (
    Scope,
    ParametersHolder,
) -> FeatureDetailViewModel {
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): FeatureDetailViewModel = FeatureDetailViewModel(
        scope.get(MediaRepository::class, null, null),
    )

    /**
     * Matches the (Scope, ParametersHolder) definition signature that Koin calls, and returns the
     * fresh instance from createViewModel.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FeatureDetailViewModel = createViewModel(scope, parameters)
}
