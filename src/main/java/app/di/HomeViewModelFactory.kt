package app.di

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.home.HomeViewModel
import sh.ParametersHolder
import vh.ViewModelScope
import repository.ContentRepository
import repository.UserRepository

internal object HomeViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> HomeViewModel {
    /**
     * Mixes two repositories with the preference helper. ContentRepository binds to the generic
     * name repo, so check the constructor before reordering or renaming.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): HomeViewModel = HomeViewModel(
        userRepo = scope.get(UserRepository::class, null, null),
        repo = scope.get(ContentRepository::class, null, null),
        prefHelper = scope.get(PrefHelper::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): HomeViewModel = createViewModel(scope, parameters)
}
