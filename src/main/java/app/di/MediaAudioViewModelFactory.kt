package app.di

import com.prisario.kurashicom.ui.screen.media.media_audio.MediaAudioViewModel
import repository.MediaRepository

@Suppress("UNUSED_PARAMETER")
internal object MediaAudioViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): MediaAudioViewModel {
        // The compiler cannot verify this cast, so a mismatched type throws at runtime.
        val mediaRepository = viewModel.h(MediaRepository::class, null, null) as MediaRepository
        
        return MediaAudioViewModel(mediaRepository)
    }
}
