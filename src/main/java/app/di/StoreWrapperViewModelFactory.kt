package app.di

import com.prisario.kurashicom.ui.screen.store.StoreWrapperViewModel

/**
 * Neither parameter is read because the view model takes no dependencies.
 */
@Suppress("UNUSED_PARAMETER")
internal object StoreWrapperViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): StoreWrapperViewModel {
        
        return StoreWrapperViewModel()
    }
}
