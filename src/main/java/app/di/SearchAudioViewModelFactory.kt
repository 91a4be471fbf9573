/*
 * Creates a SearchAudioViewModel from a MediaRepository and a SearchRepository taken from the Koin
 * Scope; params is unused.
 */
package app.di

import com.prisario.kurashicom.ui.screen.search.search_audio.SearchAudioViewModel
import repository.MediaRepository
import repository.SearchRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object SearchAudioViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): SearchAudioViewModel {
        val mediaRepository = viewModel.get(MediaRepository::class, null, null) as MediaRepository
        val searchRepository = viewModel.get(SearchRepository::class, null, null) as SearchRepository
        
        // Media comes before search here because the order must follow the view model's
        // constructor parameters.
        return SearchAudioViewModel(mediaRepository, searchRepository)
    }
}
