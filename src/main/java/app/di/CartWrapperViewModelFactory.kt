package app.di

import com.prisario.kurashicom.ui.screen.cart.CartWrapperViewModel
import sh.ParametersHolder
import vh.ViewModelScope

internal object CartWrapperViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> CartWrapperViewModel {
    /**
     * Takes no constructor arguments, unlike the cart view model, which is given the user
     * repository.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): CartWrapperViewModel = CartWrapperViewModel(
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): CartWrapperViewModel = createViewModel(scope, parameters)
}
