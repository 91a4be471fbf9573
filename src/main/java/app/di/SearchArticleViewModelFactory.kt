package app.di

import com.prisario.kurashicom.ui.screen.search.search_article.SearchArticleViewModel
import repository.SearchRepository

@Suppress("UNUSED_PARAMETER")
internal object SearchArticleViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): SearchArticleViewModel {
        // A null or wrongly typed result throws here instead of reaching the constructor.
        val searchRepository = viewModel.h(SearchRepository::class, null, null) as SearchRepository
        
        return SearchArticleViewModel(searchRepository)
    }
}
