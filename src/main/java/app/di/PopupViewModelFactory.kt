package app.di

import com.prisario.kurashicom.ui.screen.popup.PopupViewModel
import repository.UserRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Whatever get returns for UserRepository is cast with as, so another type throws
 * ClassCastException.
 */
val PopupViewModelFactory: Function2<Scope, ParametersHolder, PopupViewModel> =
    { vmScope, it -> PopupViewModel(vmScope.get(UserRepository::class, null, null) as UserRepository) }
