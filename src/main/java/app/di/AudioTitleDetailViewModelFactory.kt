package app.di

import com.prisario.kurashicom.ui.screen.media.media_audio.audio_title_detail.AudioTitleDetailViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.MediaRepository

internal object AudioTitleDetailViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> AudioTitleDetailViewModel {
    /**
     * Only the media repository is passed. A new constructor parameter without a default needs its
     * own scope lookup here to compile.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): AudioTitleDetailViewModel = AudioTitleDetailViewModel(
        mediaRepo = scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): AudioTitleDetailViewModel = createViewModel(scope, parameters)
}
