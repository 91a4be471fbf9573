/*
 * Creates a StorePopularViewModel around a ProductRepository resolved by type from the given Koin
 * Scope; params is ignored.
 */
package app.di

import com.prisario.kurashicom.ui.screen.store.store_popular.StorePopularViewModel
import repository.ProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object StorePopularViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): StorePopularViewModel {
        val productRepository = viewModel.get(ProductRepository::class, null, null) as ProductRepository
        
        // Each call returns a new instance of the view model.
        return StorePopularViewModel(productRepository)
    }
}
