package app.di

import com.prisario.kurashicom.ui.screen.product.categories.ProductCategoriesViewModel
import repository.ProductRepository

@Suppress("UNUSED_PARAMETER")
internal object ProductCategoriesViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): ProductCategoriesViewModel {
        // Throws on a null or mismatched result instead of passing it to the constructor.
        val productRepository = viewModel.h(ProductRepository::class, null, null) as ProductRepository
        
        return ProductCategoriesViewModel(productRepository)
    }
}
