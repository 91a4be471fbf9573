/*
 * Returns a StoreWrapperViewModel built without dependencies, so both parameters of create go
 * unused and the unused-parameter warning is suppressed.
 */
package app.di

import com.prisario.kurashicom.ui.screen.store.StoreWrapperViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object StoreWrapperViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): StoreWrapperViewModel {
        
        return StoreWrapperViewModel()
    }
}
