/*
 * Supplies Koin with a CartViewModel whose only dependency is the user repository from the calling
 * scope.
 */
package app.di

import com.prisario.kurashicom.ui.screen.cart.CartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository

internal object CartViewModelFactory : (
    Scope,
    ParametersHolder,
) -> CartViewModel {
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): CartViewModel = CartViewModel(
        scope.get(UserRepository::class, null, null),
    )

    /**
     * Koin invokes this as the definition function, and it forwards to createViewModel.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CartViewModel = createViewModel(scope, parameters)
}
