/*
 * Koin definition lambda that ignores its scope and parameters and builds a new TutorialViewModel
 * each time.
 */
package app.di

import com.prisario.kurashicom.ui.screen.tutorial.TutorialViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val TutorialViewModelFactory: Function2<Scope, ParametersHolder, TutorialViewModel> =
    { _, _ -> TutorialViewModel() }
