/*
 * Supplies Koin with a SearchViewModel built from the calling scope's default SearchRepository
 * binding, creating a new instance per call.
 */
package app.di

import com.prisario.kurashicom.ui.screen.search.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.SearchRepository

internal object SearchViewModelFactory : (
    Scope,
    ParametersHolder,
) -> SearchViewModel {
    /**
     * The search repository is passed by position, as the only argument.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchViewModel = SearchViewModel(
        scope.get(SearchRepository::class, null, null),
    )

    /**
     * Matches the (Scope, ParametersHolder) function type that Koin expects and forwards both
     * arguments to createViewModel.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchViewModel = createViewModel(scope, parameters)
}
