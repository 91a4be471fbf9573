package app.di

import com.prisario.kurashicom.ui.screen.tutorial.TutorialViewModel

/**
 * Both arguments are ignored, and every call builds a new TutorialViewModel.
 */
val TutorialViewModelFactory: Function2<vh.a_2, sh.a_2, TutorialViewModel> =
    { _, _ -> TutorialViewModel() }
