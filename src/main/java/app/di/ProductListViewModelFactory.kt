/*
 * Creates a ProductListViewModel from a ProductRepository and a PrefHelper, both resolved by type
 * from the Koin Scope; params is not read.
 */
package app.di

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.product.list_product.ProductListViewModel
import repository.ProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object ProductListViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): ProductListViewModel {
        // The repository is resolved before PrefHelper, so a failure here skips the PrefHelper
        // lookup.
        val productRepository = viewModel.get(ProductRepository::class, null, null) as ProductRepository
        val prefHelper = viewModel.get(PrefHelper::class, null, null) as PrefHelper
        
        return ProductListViewModel(productRepository, prefHelper)
    }
}
