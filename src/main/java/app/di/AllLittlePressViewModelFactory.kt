/*
 * Supplies Koin with an AllLittlePressViewModel whose single dependency, the media repository, is
 * resolved from the calling scope.
 */
package app.di

import com.prisario.kurashicom.ui.screen.media.media_little_press.all_little_press.AllLittlePressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.MediaRepository

internal object AllLittlePressViewModelFactory : (
    Scope,
    ParametersHolder,
) -> AllLittlePressViewModel {
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): AllLittlePressViewModel = AllLittlePressViewModel(
        scope.get(MediaRepository::class, null, null),
    )

    /**
     * Lets the object stand in as a Koin definition function, and delegates straight to
     * createViewModel.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AllLittlePressViewModel = createViewModel(scope, parameters)
}
