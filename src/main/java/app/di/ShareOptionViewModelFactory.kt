package app.di

import com.prisario.kurashicom.ui.screen.share_option.ShareOptionViewModel
import sh.ParametersHolder
import vh.ViewModelScope

/**
 * Implements the factory function type so this object itself can be handed over wherever a builder
 * is expected.
 */
internal object ShareOptionViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> ShareOptionViewModel {
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): ShareOptionViewModel = ShareOptionViewModel(
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): ShareOptionViewModel = createViewModel(scope, parameters)
}
