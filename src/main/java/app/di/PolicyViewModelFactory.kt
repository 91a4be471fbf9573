/*
 * Returns a new PolicyViewModel on each call to create; the view model takes no constructor
 * arguments, so neither parameter is used.
 */
package app.di

import com.prisario.kurashicom.ui.screen.slidebar.policy.PolicyViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object PolicyViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): PolicyViewModel {
        
        return PolicyViewModel()
    }
}
