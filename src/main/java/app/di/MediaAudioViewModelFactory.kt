/*
 * Builds a MediaAudioViewModel around a MediaRepository resolved from the Koin Scope; the
 * ParametersHolder is accepted but ignored.
 */
package app.di

import com.prisario.kurashicom.ui.screen.media.media_audio.MediaAudioViewModel
import repository.MediaRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object MediaAudioViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): MediaAudioViewModel {
        val mediaRepository = viewModel.get(MediaRepository::class, null, null) as MediaRepository
        
        // Returns a fresh instance on every call to create.
        return MediaAudioViewModel(mediaRepository)
    }
}
