package app.di

import com.prisario.kurashicom.ui.screen.search.search_all.SearchAllViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.SearchRepository

internal object SearchAllViewModelFactory : (
    Scope,
    ParametersHolder,
) -> SearchAllViewModel {
    /**
     * Same wiring as the search view model: one search repository as the only argument, with a new
     * instance created on every call.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchAllViewModel = SearchAllViewModel(
        scope.get(SearchRepository::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchAllViewModel = createViewModel(scope, parameters)
}
