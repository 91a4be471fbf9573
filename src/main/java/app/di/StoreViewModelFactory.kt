/*
 * Creates a StoreViewModel with no constructor arguments; create reads neither its Scope nor its
 * params.
 */
package app.di

import com.prisario.kurashicom.ui.screen.store.StoreViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object StoreViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): StoreViewModel {
        
        // Every call gets a new instance.
        return StoreViewModel()
    }
}
