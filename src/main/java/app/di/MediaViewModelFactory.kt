/*
 * Creates a MediaViewModel that needs no dependencies, so neither argument to create is read.
 */
package app.di

import com.prisario.kurashicom.ui.screen.media.MediaViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object MediaViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): MediaViewModel {
        
        // A new instance is returned on every call.
        return MediaViewModel()
    }
}
