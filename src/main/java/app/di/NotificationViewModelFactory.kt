/*
 * Produces a NotificationViewModel that needs no dependencies, so create ignores both its Scope
 * and its ParametersHolder.
 */
package app.di

import com.prisario.kurashicom.ui.screen.slidebar.notification.NotificationViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object NotificationViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): NotificationViewModel {
        
        // Each call yields a separate instance.
        return NotificationViewModel()
    }
}
