/*
 * Supplies Koin with a DateOfBirthViewModel backed by the PrefHelper resolved from the calling
 * scope, rather than by a repository.
 */
package app.di

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.popup.dob.DateOfBirthViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DateOfBirthViewModelFactory : (
    Scope,
    ParametersHolder,
) -> DateOfBirthViewModel {
    /**
     * The default PrefHelper binding is fetched once per call and passed to a fresh view model.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): DateOfBirthViewModel = DateOfBirthViewModel(
        scope.get(PrefHelper::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DateOfBirthViewModel = createViewModel(scope, parameters)
}
