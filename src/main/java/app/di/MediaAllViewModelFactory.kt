/*
 * Supplies a MediaAllViewModel built on the MediaRepository that the given Koin Scope resolves;
 * params goes unused.
 */
package app.di

import com.prisario.kurashicom.ui.screen.media.media_all.MediaAllViewModel
import repository.MediaRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object MediaAllViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): MediaAllViewModel {
        // A null qualifier and null parameters ask the scope for its unqualified definition.
        val mediaRepository = viewModel.get(MediaRepository::class, null, null) as MediaRepository
        
        return MediaAllViewModel(mediaRepository)
    }
}
