package app.di

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.product.list_product.ProductListViewModel
import repository.ProductRepository

@Suppress("UNUSED_PARAMETER")
internal object ProductListViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): ProductListViewModel {
        val productRepository = viewModel.h(ProductRepository::class, null, null) as ProductRepository
        // If this cast throws, productRepository is dropped and no view model is returned.
        val prefHelper = viewModel.h(PrefHelper::class, null, null) as PrefHelper
        
        return ProductListViewModel(productRepository, prefHelper)
    }
}
