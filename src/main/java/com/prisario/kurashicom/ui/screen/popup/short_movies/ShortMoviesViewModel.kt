/*
 * Adds no state or behavior to BaseViewModel.
 */
package com.prisario.kurashicom.ui.screen.popup.short_movies

import com.prisario.kurashicom.ui.base.BaseViewModel

class ShortMoviesViewModel : BaseViewModel() {

}
