package app.di

import com.prisario.kurashicom.ui.screen.search.search_movie.SearchMovieViewModel
import repository.MediaRepository
import repository.SearchRepository

@Suppress("UNUSED_PARAMETER")
internal object SearchMovieViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): SearchMovieViewModel {
        val mediaRepository = viewModel.h(MediaRepository::class, null, null) as MediaRepository
        // Lookups run in constructor argument order, and a throwing cast on either aborts
        // construction.
        val searchRepository = viewModel.h(SearchRepository::class, null, null) as SearchRepository
        
        return SearchMovieViewModel(mediaRepository, searchRepository)
    }
}
