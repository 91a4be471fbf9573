/*
 * Empty view model that gives the cart wrapper its base view-model type.
 */
package com.prisario.kurashicom.ui.screen.cart

import com.prisario.kurashicom.ui.base.BaseViewModel

class CartWrapperViewModel : BaseViewModel()
