/*
 * Supplies Koin with an UpdateUrlsViewModel that needs no dependencies, creating a fresh instance
 * whenever the definition is invoked.
 */
package app.di

import com.prisario.kurashicom.ui.screen.update_urls.UpdateUrlsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateUrlsViewModelFactory : (
    Scope,
    ParametersHolder,
) -> UpdateUrlsViewModel {
    /**
     * No scope lookups are made because the constructor is empty.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpdateUrlsViewModel = UpdateUrlsViewModel(
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpdateUrlsViewModel = createViewModel(scope, parameters)
}
