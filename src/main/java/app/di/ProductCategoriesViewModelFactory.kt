/*
 * Builds a ProductCategoriesViewModel from the ProductRepository that the Koin Scope resolves; the
 * params argument is ignored.
 */
package app.di

import com.prisario.kurashicom.ui.screen.product.categories.ProductCategoriesViewModel
import repository.ProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object ProductCategoriesViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): ProductCategoriesViewModel {
        // If resolution or the cast throws, no view model is created.
        val productRepository = viewModel.get(ProductRepository::class, null, null) as ProductRepository
        
        return ProductCategoriesViewModel(productRepository)
    }
}
