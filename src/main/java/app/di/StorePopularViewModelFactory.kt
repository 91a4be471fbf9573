package app.di

import com.prisario.kurashicom.ui.screen.store.store_popular.StorePopularViewModel
import repository.ProductRepository

/**
 * params is accepted to match the other factories but never read here.
 */
@Suppress("UNUSED_PARAMETER")
internal object StorePopularViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): StorePopularViewModel {
        val productRepository = viewModel.h(ProductRepository::class, null, null) as ProductRepository
        
        return StorePopularViewModel(productRepository)
    }
}
