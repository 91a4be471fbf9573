package app.di

import com.prisario.kurashicom.ui.screen.store.StoreViewModel

/**
 * The suppression is needed because neither viewModel nor params is used here.
 */
@Suppress("UNUSED_PARAMETER")
internal object StoreViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): StoreViewModel {
        
        return StoreViewModel()
    }
}
