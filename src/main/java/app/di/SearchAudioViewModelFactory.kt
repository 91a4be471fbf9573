package app.di

import com.prisario.kurashicom.ui.screen.search.search_audio.SearchAudioViewModel
import repository.MediaRepository
import repository.SearchRepository

@Suppress("UNUSED_PARAMETER")
internal object SearchAudioViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): SearchAudioViewModel {
        // Either cast throwing stops construction, so no view model is built with a missing
        // repository.
        val mediaRepository = viewModel.h(MediaRepository::class, null, null) as MediaRepository
        val searchRepository = viewModel.h(SearchRepository::class, null, null) as SearchRepository
        
        return SearchAudioViewModel(mediaRepository, searchRepository)
    }
}
