/*
 * Empty view model giving PolicyFragment the BaseViewModel type it binds to.
 */
package com.prisario.kurashicom.ui.screen.slidebar.policy

import com.prisario.kurashicom.ui.base.BaseViewModel

class PolicyViewModel : BaseViewModel()
