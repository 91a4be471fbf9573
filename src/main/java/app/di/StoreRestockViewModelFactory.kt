package app.di

import com.prisario.kurashicom.ui.screen.store.store_restock.StoreRestockViewModel
import repository.ProductRepository

@Suppress("UNUSED_PARAMETER")
internal object StoreRestockViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): StoreRestockViewModel {
        // Throws if h returns null or something that is not a ProductRepository.
        val productRepository = viewModel.h(ProductRepository::class, null, null) as ProductRepository
        
        return StoreRestockViewModel(productRepository)
    }
}
