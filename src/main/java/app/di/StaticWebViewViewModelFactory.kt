package app.di

import com.prisario.kurashicom.ui.screen.static_web_view.StaticWebViewViewModel
import repository.UserRepository

@Suppress("UNUSED_PARAMETER")
internal object StaticWebViewViewModelFactory {
    
    fun create(
        viewModel: vh.a_2,
        params: sh.a_2
    ): StaticWebViewViewModel {
        // The cast throws if h returns null or anything other than UserRepository.
        val userRepository = viewModel.h(UserRepository::class, null, null) as UserRepository
        
        return StaticWebViewViewModel(userRepository)
    }
}
