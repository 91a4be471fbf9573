/*
 * Supplies Koin with a ReplaceUrlViewModel whose constructor takes no arguments, so creating one
 * needs no scope lookups.
 */
package app.di

import com.prisario.kurashicom.ui.screen.update_urls.dialog.ReplaceUrlViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReplaceUrlViewModelFactory : (
    Scope,
    ParametersHolder,
) -> ReplaceUrlViewModel {
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReplaceUrlViewModel = ReplaceUrlViewModel(
    )

    /**
     * Koin's definition entry point, which delegates to createViewModel.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReplaceUrlViewModel = createViewModel(scope, parameters)
}
