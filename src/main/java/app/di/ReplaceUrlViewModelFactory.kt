package app.di

import com.prisario.kurashicom.ui.screen.update_urls.dialog.ReplaceUrlViewModel
import sh.ParametersHolder
import vh.ViewModelScope

internal object ReplaceUrlViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> ReplaceUrlViewModel {
    /**
     * No dependencies are passed, matching the update URLs view model, which is also built without
     * arguments.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): ReplaceUrlViewModel = ReplaceUrlViewModel(
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): ReplaceUrlViewModel = createViewModel(scope, parameters)
}
