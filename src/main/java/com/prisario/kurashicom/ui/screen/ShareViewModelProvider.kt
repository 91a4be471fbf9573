package com.prisario.kurashicom.ui.screen

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShareViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ShareViewModel> {
    /**
     * Resolved through Koin on each call; the owner's ViewModelStore hands back the existing
     * instance while it holds one.
     */
    override fun invoke(): ShareViewModel =
        resolveViewModel(
            ShareViewModel::class, owner.viewModelStore, extras = CreationExtras.Empty, qualifier = qualifier,
            scope = GlobalContext.get().scopeRegistry.rootScope, parameters = parameters
        )
}
