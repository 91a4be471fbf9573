/*
 * Supplies Koin with a ViewFCMTokenViewModel backed by the PrefHelper resolved from the calling
 * scope, creating one new instance per call.
 */
package app.di

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.view_fcm_token.ViewFCMTokenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewFcmTokenViewModelFactory : (
    Scope,
    ParametersHolder,
) -> ViewFCMTokenViewModel {
    /**
     * The default, unqualified PrefHelper binding is passed as the only argument.
     */
    fun createViewModel(
        scope: Scope,
        parameters: ParametersHolder,
    ): ViewFCMTokenViewModel = ViewFCMTokenViewModel(
        scope.get(PrefHelper::class, null, null),
    )

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ViewFCMTokenViewModel = createViewModel(scope, parameters)
}
