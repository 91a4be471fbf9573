package app.di

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.view_fcm_token.ViewFCMTokenViewModel
import sh.ParametersHolder
import vh.ViewModelScope

internal object ViewFcmTokenViewModelFactory : (
    ViewModelScope,
    ParametersHolder,
) -> ViewFCMTokenViewModel {
    /**
     * Takes the preference helper rather than a repository. It is fetched from scope by its class,
     * like the other dependencies.
     */
    fun createViewModel(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): ViewFCMTokenViewModel = ViewFCMTokenViewModel(
        prefHelper = scope.get(PrefHelper::class, null, null),
    )

    override fun invoke(
        scope: ViewModelScope,
        parameters: ParametersHolder,
    ): ViewFCMTokenViewModel = createViewModel(scope, parameters)
}
