package app.di

import com.prisario.kurashicom.ui.screen.media.MediaViewModel

/**
 * Both parameters go unused because MediaViewModel is built without arguments.
 */
@Suppress("UNUSED_PARAMETER")
internal object MediaViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): MediaViewModel {
        
        return MediaViewModel()
    }
}
