/*
 * Supplies Koin with an AudioTitleDetailViewModel built around the media repository resolved from
 * the calling scope.
 */
package app.di

import com.prisario.kurashicom.ui.screen.media.media_audio.audio_title_detail.AudioTitleDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.MediaRepository

internal object AudioTitleDetailViewModelFactory : (
    Scope,
    ParametersHolder,
) -> AudioTitleDetailViewModel {
    /**
     * A new view model is constructed on each call, while the repository comes from whatever
     * binding the scope holds.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): AudioTitleDetailViewModel = AudioTitleDetailViewModel(
        scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AudioTitleDetailViewModel = createViewModel(scope, parameters)
}
