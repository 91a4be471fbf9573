package app.di

import com.prisario.kurashicom.ui.screen.main.MainContainerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.CartRepository
import repository.MediaRepository

internal object MainContainerViewModelFactory : (
    Scope,
    ParametersHolder,
) -> MainContainerViewModel {
    /**
     * Receives both the cart and media repositories, looked up in that order since Kotlin
     * evaluates arguments as written.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): MainContainerViewModel = MainContainerViewModel(
        scope.get(CartRepository::class, null, null),
        scope.get(MediaRepository::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MainContainerViewModel = createViewModel(scope, parameters)
}
