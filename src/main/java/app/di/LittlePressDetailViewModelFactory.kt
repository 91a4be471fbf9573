package app.di

import com.prisario.kurashicom.ui.screen.media.media_little_press.little_press_detail.LittlePressDetailViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.MediaRepository
import repository.UserRepository

internal object LittlePressDetailViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> LittlePressDetailViewModel {
    /**
     * The detail view model needs the user repository besides media, unlike the little press list,
     * which takes the media repository alone.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): LittlePressDetailViewModel = LittlePressDetailViewModel(
        mediaRepo = scope.get(MediaRepository::class, null, null),
        userRepo = scope.get(UserRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): LittlePressDetailViewModel = createViewModel(scope, parameters)
}
