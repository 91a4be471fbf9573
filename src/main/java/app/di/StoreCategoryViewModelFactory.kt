package app.di

import com.prisario.kurashicom.ui.screen.store.store_category.StoreCategoryViewModel
import repository.ProductRepository

@Suppress("UNUSED_PARAMETER")
internal object StoreCategoryViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): StoreCategoryViewModel {
        // Throws if h yields null or a type other than ProductRepository.
        val productRepository = viewModel.h(ProductRepository::class, null, null) as ProductRepository
        
        return StoreCategoryViewModel(productRepository)
    }
}
