/*
 * Creates a StoreCategoryViewModel wrapping the ProductRepository that the Koin Scope provides;
 * create never reads params, so the unused-parameter warning is suppressed.
 */
package app.di

import com.prisario.kurashicom.ui.screen.store.store_category.StoreCategoryViewModel
import repository.ProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object StoreCategoryViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): StoreCategoryViewModel {
        // Throws if get yields null or a type other than ProductRepository.
        val productRepository = viewModel.get(ProductRepository::class, null, null) as ProductRepository
        
        // A separate view model is built on every call to create.
        return StoreCategoryViewModel(productRepository)
    }
}
