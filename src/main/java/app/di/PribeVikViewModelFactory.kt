package app.di

import com.prisario.kurashicom.ui.screen.store.store_gift.PribeVikViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.MediaRepository

internal object PribeVikViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> PribeVikViewModel {
    /**
     * The store gift view model takes the media repository. Renaming its mediaRepo parameter
     * breaks this named argument at compile time.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): PribeVikViewModel = PribeVikViewModel(
        mediaRepo = scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): PribeVikViewModel = createViewModel(scope, parameters)
}
