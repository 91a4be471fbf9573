/*
 * Supplies Koin with an AddToCartViewModel built from the scope's cart and bookmarks repositories,
 * creating a new instance on every call.
 */
package app.di

import com.prisario.kurashicom.ui.screen.product.detail.dialog.AddToCartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.BookmarksRepository
import repository.CartRepository

internal object AddToCartViewModelFactory : (
    Scope,
    ParametersHolder,
) -> AddToCartViewModel {
    /**
     * Lookups run left to right and bind by position, cart first and bookmarks second.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): AddToCartViewModel = AddToCartViewModel(
        scope.get(CartRepository::class, null, null),
        scope.get(BookmarksRepository::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AddToCartViewModel = createViewModel(scope, parameters)
}
