/*
 * Supplies Koin with a CartWrapperViewModel; its constructor takes no arguments, so building one
 * needs no lookups in the scope.
 */
package app.di

import com.prisario.kurashicom.ui.screen.cart.CartWrapperViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CartWrapperViewModelFactory : (
    Scope,
    ParametersHolder,
) -> CartWrapperViewModel {
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): CartWrapperViewModel = CartWrapperViewModel(
    )

    /**
     * Fits the Koin definition shape and forwards to createViewModel.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CartWrapperViewModel = createViewModel(scope, parameters)
}
