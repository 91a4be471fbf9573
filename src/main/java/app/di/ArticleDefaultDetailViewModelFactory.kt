/*
 * Builds an ArticleDefaultDetailViewModel by resolving its two repositories from the given Koin
 * Scope and passing them to its constructor.
 */
package app.di

import com.prisario.kurashicom.ui.screen.search.search_article.article_default_detail.ArticleDefaultDetailViewModel
import repository.MediaRepository
import repository.SearchRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object ArticleDefaultDetailViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): ArticleDefaultDetailViewModel {
        // Resolved by type with no qualifier or parameters; if this lookup or its cast throws, the
        // media repository is never requested.
        val searchRepository = viewModel.get(SearchRepository::class, null, null) as SearchRepository
        val mediaRepository = viewModel.get(MediaRepository::class, null, null) as MediaRepository
        
        return ArticleDefaultDetailViewModel(searchRepository, mediaRepository)
    }
}
