package app.di

import com.prisario.kurashicom.ui.screen.search.search_product.SearchProductViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.MediaRepository
import repository.ProductRepository
import repository.SearchRepository

internal object SearchProductViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> SearchProductViewModel {
    /**
     * The search repository goes to repo, while the product and media repositories use their own
     * names. All three lookups run in the order written before construction.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): SearchProductViewModel = SearchProductViewModel(
        productRepo = scope.get(ProductRepository::class, null, null),
        repo = scope.get(SearchRepository::class, null, null),
        mediaRepo = scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): SearchProductViewModel = createViewModel(scope, parameters)
}
