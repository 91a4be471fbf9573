package com.prisario.kurashicom.ui.screen.tutorial

import com.prisario.kurashicom.ui.base.BaseViewModel

/**
 * The model of the tutorial layouts. The bindings only hold it; they read nothing from it.
 */
class TutorialViewModel : BaseViewModel()
