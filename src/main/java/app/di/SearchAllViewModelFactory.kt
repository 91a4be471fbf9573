package app.di

import com.prisario.kurashicom.ui.screen.search.search_all.SearchAllViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.SearchRepository

internal object SearchAllViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> SearchAllViewModel {
    /**
     * Same wiring as the search view model: one search repository bound to repo, with a new
     * instance created on every call.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): SearchAllViewModel = SearchAllViewModel(
        repo = scope.get(SearchRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): SearchAllViewModel = createViewModel(scope, parameters)
}
