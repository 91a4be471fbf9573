package app.di

import com.prisario.kurashicom.ui.screen.update_urls.UpdateUrlsViewModel
import sh.ParametersHolder
import vh.ViewModelScope

internal object UpdateUrlsViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> UpdateUrlsViewModel {
    /**
     * The constructor takes no arguments, so nothing is fetched from scope for this screen.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): UpdateUrlsViewModel = UpdateUrlsViewModel(
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): UpdateUrlsViewModel = createViewModel(scope, parameters)
}
