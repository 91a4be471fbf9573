package app.di

import com.prisario.kurashicom.ui.screen.slidebar.policy.PolicyViewModel

/**
 * Both parameters are unused because PolicyViewModel needs no injected dependencies.
 */
@Suppress("UNUSED_PARAMETER")
internal object PolicyViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): PolicyViewModel {
        
        return PolicyViewModel()
    }
}
