/*
 * Supplies the ShareViewModel scoped to the given ViewModelStoreOwner. Because ViewModelProvider
 * reuses an instance already in that store, owners sharing a store get the same object. Koin
 * builds a new instance only on first request.
 */
package com.prisario.kurashicom.ui.screen

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShareViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ShareViewModel> {
    override fun invoke(): ShareViewModel =
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            // The cast is valid only while this provider requests ShareViewModel::class.java.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get<ShareViewModel>(ShareViewModel::class, qualifier, parameters) as T
        })[ShareViewModel::class.java]
}
