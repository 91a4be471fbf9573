/*
 * Assembles a ProductDetailWebViewViewModel by resolving five dependencies from the Koin Scope,
 * four repositories and a PrefHelper, and then passing them positionally to its constructor;
 * params is unused.
 */
package app.di

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.product.detail.ProductDetailWebViewViewModel
import repository.BookmarksRepository
import repository.CartRepository
import repository.ProductRepository
import repository.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object ProductDetailWebViewViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): ProductDetailWebViewViewModel {
        // The lookups run one after another, so the first one that throws prevents the rest from
        // being requested.
        val productRepository = viewModel.get(ProductRepository::class, null, null) as ProductRepository
        val cartRepository = viewModel.get(CartRepository::class, null, null) as CartRepository
        val bookmarksRepository = viewModel.get(BookmarksRepository::class, null, null) as BookmarksRepository
        val prefHelper = viewModel.get(PrefHelper::class, null, null) as PrefHelper
        val userRepository = viewModel.get(UserRepository::class, null, null) as UserRepository
        
        // The arguments are positional, so this order must follow the constructor's parameter
        // order.
        return ProductDetailWebViewViewModel(productRepository, cartRepository, bookmarksRepository, prefHelper, userRepository)
    }
}
