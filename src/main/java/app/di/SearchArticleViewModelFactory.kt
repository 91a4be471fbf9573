/*
 * Builds a SearchArticleViewModel around the SearchRepository resolved from the given Koin Scope,
 * ignoring the ParametersHolder.
 */
package app.di

import com.prisario.kurashicom.ui.screen.search.search_article.SearchArticleViewModel
import repository.SearchRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object SearchArticleViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): SearchArticleViewModel {
        val searchRepository = viewModel.get(SearchRepository::class, null, null) as SearchRepository
        
        // create returns a new view model each time it is called.
        return SearchArticleViewModel(searchRepository)
    }
}
