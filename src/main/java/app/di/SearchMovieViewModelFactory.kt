/*
 * Supplies a SearchMovieViewModel built on a MediaRepository and a SearchRepository, each resolved
 * by type with no qualifier from the Koin Scope.
 */
package app.di

import com.prisario.kurashicom.ui.screen.search.search_movie.SearchMovieViewModel
import repository.MediaRepository
import repository.SearchRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object SearchMovieViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): SearchMovieViewModel {
        // If this lookup throws, the search repository is never requested.
        val mediaRepository = viewModel.get(MediaRepository::class, null, null) as MediaRepository
        val searchRepository = viewModel.get(SearchRepository::class, null, null) as SearchRepository
        
        return SearchMovieViewModel(mediaRepository, searchRepository)
    }
}
