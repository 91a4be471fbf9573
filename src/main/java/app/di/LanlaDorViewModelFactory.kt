/*
 * Creates a LanlaDorViewModel from the ProductRepository held in the Koin Scope passed to create;
 * params is never read.
 */
package app.di

import com.prisario.kurashicom.ui.screen.store.store_limited.LanlaDorViewModel
import repository.ProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object LanlaDorViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): LanlaDorViewModel {
        // A null or non-ProductRepository result from get throws before construction.
        val productRepository = viewModel.get(ProductRepository::class, null, null) as ProductRepository
        
        // Each call constructs a new view model around the resolved repository.
        return LanlaDorViewModel(productRepository)
    }
}
