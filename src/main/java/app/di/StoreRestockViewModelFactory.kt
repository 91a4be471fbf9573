/*
 * Builds a StoreRestockViewModel from the ProductRepository resolved out of the Koin Scope passed
 * to create; the ParametersHolder is never read.
 */
package app.di

import com.prisario.kurashicom.ui.screen.store.store_restock.StoreRestockViewModel
import repository.ProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object StoreRestockViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): StoreRestockViewModel {
        // Throws if get returns null or something that is not a ProductRepository.
        val productRepository = viewModel.get(ProductRepository::class, null, null) as ProductRepository
        
        // The view model is constructed only after the lookup succeeds, once per call.
        return StoreRestockViewModel(productRepository)
    }
}
