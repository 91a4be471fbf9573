/*
 * Adds nothing to BaseViewModel; it gives HomeWrapperFragment a view model type of its own.
 */
package com.prisario.kurashicom.ui.screen.home

import com.prisario.kurashicom.ui.base.BaseViewModel

class HomeWrapperViewModel : BaseViewModel()
