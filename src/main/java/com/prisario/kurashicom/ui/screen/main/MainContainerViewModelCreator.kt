/*
 * Supplies MainContainerViewModel lazily as a zero-argument function. Each invoke asks
 * ViewModelProvider for the owner's stored instance. Only when none exists does the factory build
 * one from Koin's global context with the given qualifier and parameters. Repeated calls on the
 * same owner therefore return the same view model.
 */
package com.prisario.kurashicom.ui.screen.main

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MainContainerViewModelCreator(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<MainContainerViewModel>(0), Function0<MainContainerViewModel> {

    override fun invoke(): MainContainerViewModel {
        return ViewModelProvider(owner, object : ViewModelProvider.Factory {
            // The cast holds because the provider is only ever asked for
            // MainContainerViewModel::class.java.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GlobalContext.get().get<MainContainerViewModel>(MainContainerViewModel::class, qualifier, parameters) as T
        })[MainContainerViewModel::class.java]
    }

}
