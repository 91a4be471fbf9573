/*
 * Produces a StoreNewArrivalViewModel from the ProductRepository supplied by the Koin Scope and
 * leaves the params argument unread.
 */
package app.di

import com.prisario.kurashicom.ui.screen.store.store_new_arrival.StoreNewArrivalViewModel
import repository.ProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object StoreNewArrivalViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): StoreNewArrivalViewModel {
        // Any exception from the resolution or the cast propagates out of create.
        val productRepository = viewModel.get(ProductRepository::class, null, null) as ProductRepository
        
        return StoreNewArrivalViewModel(productRepository)
    }
}
