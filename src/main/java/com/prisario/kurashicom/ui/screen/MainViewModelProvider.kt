package com.prisario.kurashicom.ui.screen

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MainViewModel> {
    /**
     * Resolved through Koin on each call; the owner's ViewModelStore hands back the existing
     * instance while it holds one.
     */
    override fun invoke(): MainViewModel =
        owner.getViewModel(MainViewModel::class, qualifier, parameters)
}
