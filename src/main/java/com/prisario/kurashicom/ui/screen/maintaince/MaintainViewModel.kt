/*
 * Only fixes BaseWebViewViewModel's type parameter to String and forwards the user repository.
 */
package com.prisario.kurashicom.ui.screen.maintaince

import com.prisario.kurashicom.ui.base.BaseWebViewViewModel
import repository.UserRepository

class MaintainViewModel(userRepository: UserRepository) :
    BaseWebViewViewModel<String>(userRepository)
