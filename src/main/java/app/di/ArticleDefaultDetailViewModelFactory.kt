package app.di

import com.prisario.kurashicom.ui.screen.search.search_article.article_default_detail.ArticleDefaultDetailViewModel
import repository.MediaRepository
import repository.SearchRepository

@Suppress("UNUSED_PARAMETER")
internal object ArticleDefaultDetailViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): ArticleDefaultDetailViewModel {
        // Search is looked up before media, matching the constructor's parameter order, and either
        // cast throws on null or mismatch.
        val searchRepository = viewModel.h(SearchRepository::class, null, null) as SearchRepository
        val mediaRepository = viewModel.h(MediaRepository::class, null, null) as MediaRepository
        
        return ArticleDefaultDetailViewModel(searchRepository, mediaRepository)
    }
}
