package app.di

import com.prisario.kurashicom.ui.screen.media.media_little_press.all_little_press.AllLittlePressViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.MediaRepository

internal object AllLittlePressViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> AllLittlePressViewModel {
    /**
     * The media repository is looked up on every call rather than cached in this object, which
     * keeps no fields.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): AllLittlePressViewModel = AllLittlePressViewModel(
        mediaRepo = scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): AllLittlePressViewModel = createViewModel(scope, parameters)
}
