package app.di

import com.prisario.kurashicom.ui.screen.popup.PopupViewModel
import repository.UserRepository

/**
 * Whatever h returns for UserRepository is cast with as, so another type throws
 * ClassCastException.
 */
val PopupViewModelFactory: Function2<vh.a_2, sh.a_2, PopupViewModel> =
    { vmScope, it -> PopupViewModel(vmScope.h(UserRepository::class, null, null) as UserRepository) }
