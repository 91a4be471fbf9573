package app.di

import com.prisario.kurashicom.ui.screen.static_web_view.StaticWebViewViewModel
import repository.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

@Suppress("UNUSED_PARAMETER")
internal object StaticWebViewViewModelFactory {
    
    fun create(
        viewModel: Scope,
        params: ParametersHolder
    ): StaticWebViewViewModel {
        // The cast throws if get returns null or anything other than UserRepository.
        val userRepository = viewModel.get(UserRepository::class, null, null) as UserRepository
        
        return StaticWebViewViewModel(userRepository)
    }
}
