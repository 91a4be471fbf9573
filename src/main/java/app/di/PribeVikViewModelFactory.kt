/*
 * Supplies Koin with a PribeVikViewModel, resolving its dependency from the calling scope each
 * time the definition runs.
 */
package app.di

import com.prisario.kurashicom.ui.screen.store.store_gift.PribeVikViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.MediaRepository

internal object PribeVikViewModelFactory : (
    Scope,
    ParametersHolder,
) -> PribeVikViewModel {
    /**
     * The store gift view model takes the media repository as its only argument.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): PribeVikViewModel = PribeVikViewModel(
        scope.get(MediaRepository::class, null, null),
    )

    /**
     * Makes the object usable as a Koin definition function, so each invocation builds a new view
     * model through createViewModel.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PribeVikViewModel = createViewModel(scope, parameters)
}
