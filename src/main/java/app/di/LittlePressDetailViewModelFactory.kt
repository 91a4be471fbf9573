/*
 * Supplies Koin with a LittlePressDetailViewModel built from the media and user repositories of
 * the calling scope, creating one new instance per call.
 */
package app.di

import com.prisario.kurashicom.ui.screen.media.media_little_press.little_press_detail.LittlePressDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.MediaRepository
import repository.UserRepository

internal object LittlePressDetailViewModelFactory : (
    Scope,
    ParametersHolder,
) -> LittlePressDetailViewModel {
    /**
     * Media is resolved before user, matching the constructor's positional order.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): LittlePressDetailViewModel = LittlePressDetailViewModel(
        scope.get(MediaRepository::class, null, null),
        scope.get(UserRepository::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LittlePressDetailViewModel = createViewModel(scope, parameters)
}
