/*
 * Koin definition lambda that ignores both the scope and the parameters and returns a fresh
 * ForceUpdateViewModel on every call.
 */
package app.di

import com.prisario.kurashicom.ui.screen.force_update.ForceUpdateViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ForceUpdateViewModelFactory: Function2<Scope, ParametersHolder, ForceUpdateViewModel> =
    { _, _ -> ForceUpdateViewModel() }
