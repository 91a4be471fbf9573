package app.di

import com.prisario.kurashicom.ui.screen.store.store_new_arrival.StoreNewArrivalViewModel
import repository.ProductRepository

@Suppress("UNUSED_PARAMETER")
internal object StoreNewArrivalViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): StoreNewArrivalViewModel {
        // A failed cast throws here, so StoreNewArrivalViewModel is never built with a bad
        // repository.
        val productRepository = viewModel.h(ProductRepository::class, null, null) as ProductRepository
        
        return StoreNewArrivalViewModel(productRepository)
    }
}
