package app.di

import com.prisario.kurashicom.ui.screen.search.SearchViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.SearchRepository

internal object SearchViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> SearchViewModel {
    /**
     * The search repository is passed to the parameter named repo, so it is bound by name, not by
     * position.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): SearchViewModel = SearchViewModel(
        repo = scope.get(SearchRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): SearchViewModel = createViewModel(scope, parameters)
}
