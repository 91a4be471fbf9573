package app.di

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.product.detail.ProductDetailWebViewViewModel
import repository.BookmarksRepository
import repository.CartRepository
import repository.ProductRepository
import repository.UserRepository

@Suppress("UNUSED_PARAMETER")
internal object ProductDetailWebViewViewModelFactory {
    
    /**
     * params is never read, and all five dependencies come from viewModel.
     */
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): ProductDetailWebViewViewModel {
        // The five lookups run in constructor order, and the first cast that throws stops the
        // rest.
        val productRepository = viewModel.h(ProductRepository::class, null, null) as ProductRepository
        val cartRepository = viewModel.h(CartRepository::class, null, null) as CartRepository
        val bookmarksRepository = viewModel.h(BookmarksRepository::class, null, null) as BookmarksRepository
        val prefHelper = viewModel.h(PrefHelper::class, null, null) as PrefHelper
        val userRepository = viewModel.h(UserRepository::class, null, null) as UserRepository
        
        return ProductDetailWebViewViewModel(productRepository, cartRepository, bookmarksRepository, prefHelper, userRepository)
    }
}
