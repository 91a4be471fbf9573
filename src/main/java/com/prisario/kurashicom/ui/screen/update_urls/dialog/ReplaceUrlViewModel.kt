package com.prisario.kurashicom.ui.screen.update_urls.dialog

import com.prisario.kurashicom.ui.base.BaseViewModel

/**
 * The model of the find-and-replace dialog of the URL editor. It is built without arguments and
 * holds no state of its own.
 */
class ReplaceUrlViewModel : BaseViewModel()
