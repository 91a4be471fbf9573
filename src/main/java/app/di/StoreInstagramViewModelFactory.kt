package app.di

import com.prisario.kurashicom.ui.screen.store.store_instagram.StoreInstagramViewModel
import repository.ProductRepository

@Suppress("UNUSED_PARAMETER")
internal object StoreInstagramViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): StoreInstagramViewModel {
        // The cast throws on null or the wrong type, so the view model never gets null.
        val productRepository = viewModel.h(ProductRepository::class, null, null) as ProductRepository
        
        return StoreInstagramViewModel(productRepository)
    }
}
