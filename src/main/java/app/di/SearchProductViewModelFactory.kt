package app.di

import com.prisario.kurashicom.ui.screen.search.search_product.SearchProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.MediaRepository
import repository.ProductRepository
import repository.SearchRepository

internal object SearchProductViewModelFactory : (
    Scope,
    ParametersHolder,
) -> SearchProductViewModel {
    /**
     * The product, search and media repositories are passed by position, in the constructor's
     * order. All three lookups run in the order written before construction.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchProductViewModel = SearchProductViewModel(
        scope.get(ProductRepository::class, null, null),
        scope.get(SearchRepository::class, null, null),
        scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchProductViewModel = createViewModel(scope, parameters)
}
