package app.di

import com.prisario.kurashicom.ui.screen.store.store_limited.LanlaDorViewModel
import repository.ProductRepository

@Suppress("UNUSED_PARAMETER")
internal object LanlaDorViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): LanlaDorViewModel {
        // A null or non-ProductRepository result from h throws before construction.
        val productRepository = viewModel.h(ProductRepository::class, null, null) as ProductRepository
        
        return LanlaDorViewModel(productRepository)
    }
}
