package app.di

import com.prisario.kurashicom.ui.screen.product.detail.dialog.AddToCartViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.BookmarksRepository
import repository.CartRepository

internal object AddToCartViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> AddToCartViewModel {
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): AddToCartViewModel = AddToCartViewModel(
        cartRepo = scope.get(CartRepository::class, null, null),
        bookmarksRepo = scope.get(BookmarksRepository::class, null, null),
    )

    /**
     * Callers may use the object as a function. invoke just forwards, so changes belong in
     * createViewModel to keep both paths identical.
     */
    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): AddToCartViewModel = createViewModel(scope, parameters)
}
