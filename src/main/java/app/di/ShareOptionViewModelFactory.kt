/*
 * Supplies Koin with a ShareOptionViewModel; the constructor takes no arguments, so each call only
 * allocates a new instance.
 */
package app.di

import com.prisario.kurashicom.ui.screen.share_option.ShareOptionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShareOptionViewModelFactory : (
    Scope,
    ParametersHolder,
) -> ShareOptionViewModel {
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): ShareOptionViewModel = ShareOptionViewModel(
    )

    /**
     * Entry point that Koin invokes, which forwards to createViewModel.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ShareOptionViewModel = createViewModel(scope, parameters)
}
