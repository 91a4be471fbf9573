package app.di

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.popup.dob.DateOfBirthViewModel
import sh.ParametersHolder
import vh.ViewModelScope

internal object DateOfBirthViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> DateOfBirthViewModel {
    /**
     * Only the preference helper is passed. No repository is involved in building this popup's
     * view model.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): DateOfBirthViewModel = DateOfBirthViewModel(
        prefHelper = scope.get(PrefHelper::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): DateOfBirthViewModel = createViewModel(scope, parameters)
}
