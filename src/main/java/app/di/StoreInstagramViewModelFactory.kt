/*
 * Builds a StoreInstagramViewModel on the ProductRepository resolved from the Koin Scope; the
 * ParametersHolder is accepted but unused.
 */
package app.di

import com.prisario.kurashicom.ui.screen.store.store_instagram.StoreInstagramViewModel
import repository.ProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object StoreInstagramViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): StoreInstagramViewModel {
        // A null qualifier asks the scope for the default ProductRepository definition.
        val productRepository = viewModel.get(ProductRepository::class, null, null) as ProductRepository
        
        return StoreInstagramViewModel(productRepository)
    }
}
