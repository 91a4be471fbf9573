package app.di

import com.prisario.kurashicom.ui.screen.main.MainContainerViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.CartRepository
import repository.MediaRepository

internal object MainContainerViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> MainContainerViewModel {
    /**
     * Receives both the cart and media repositories, looked up in that order since Kotlin
     * evaluates named arguments as written.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): MainContainerViewModel = MainContainerViewModel(
        cartRepo = scope.get(CartRepository::class, null, null),
        mediaRepo = scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): MainContainerViewModel = createViewModel(scope, parameters)
}
