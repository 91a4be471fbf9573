package app.di

import com.prisario.kurashicom.ui.screen.media.media_all.MediaAllViewModel
import repository.MediaRepository

/**
 * The suppression covers params, which is accepted for the common signature but never read.
 */
@Suppress("UNUSED_PARAMETER")
internal object MediaAllViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): MediaAllViewModel {
        val mediaRepository = viewModel.h(MediaRepository::class, null, null) as MediaRepository
        
        return MediaAllViewModel(mediaRepository)
    }
}
