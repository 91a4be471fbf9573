/*
 * An empty view model that only gives MediaWrapperFragment a BaseViewModel type.
 */
package com.prisario.kurashicom.ui.screen.media

import com.prisario.kurashicom.ui.base.BaseViewModel

class MediaWrapperViewModel : BaseViewModel()
