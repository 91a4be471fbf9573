package app.di

import com.prisario.kurashicom.ui.screen.cart.CartViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.UserRepository

internal object CartViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> CartViewModel {
    /**
     * Needs only the user repository. The cart repository goes to other view models, not this one.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): CartViewModel = CartViewModel(
        userRepo = scope.get(UserRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): CartViewModel = createViewModel(scope, parameters)
}
