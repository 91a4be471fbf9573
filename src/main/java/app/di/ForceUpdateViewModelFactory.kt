package app.di

import com.prisario.kurashicom.ui.screen.force_update.ForceUpdateViewModel

/**
 * Both arguments are ignored, and every call builds a new ForceUpdateViewModel.
 */
val ForceUpdateViewModelFactory: Function2<vh.a_2, sh.a_2, ForceUpdateViewModel> =
    { _, _ -> ForceUpdateViewModel() }
