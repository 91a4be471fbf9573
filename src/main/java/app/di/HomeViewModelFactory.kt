package app.di

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.home.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.ContentRepository
import repository.UserRepository

internal object HomeViewModelFactory : (
    Scope,
    ParametersHolder,
) -> HomeViewModel {
    /**
     * Mixes two repositories with the preference helper. The arguments are bound by position, so
     * check the constructor before reordering.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): HomeViewModel = HomeViewModel(
        scope.get(UserRepository::class, null, null),
        scope.get(ContentRepository::class, null, null),
        scope.get(PrefHelper::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): HomeViewModel = createViewModel(scope, parameters)
}
