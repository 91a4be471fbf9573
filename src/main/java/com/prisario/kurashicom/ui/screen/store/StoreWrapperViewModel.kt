/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.prisario.kurashicom.ui.screen.store

import com.prisario.kurashicom.ui.base.BaseViewModel

class StoreWrapperViewModel : BaseViewModel() {
}
