package app.viewmodel

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import app.headers.Qualifier
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import kotlin.reflect.KClass

/**
 * Throws ClassCastException when the owner does not also implement ComponentCallbacks.
 */
private fun LifecycleOwner.asComponentCallbacks() = (this as ComponentCallbacks).getKoin()

/**
 * Resolves a ViewModel with saved state: related to the current owner
 *
 * @param clazz - class of the ViewModel
 * @param qualifier - qualifier of the ViewModel definition
 * @param bundle - the initial state; an empty [Bundle] when null
 * @param parameters - parameters to provide more data to construct the ViewModel
 *
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> SavedStateRegistryOwner.getStateViewModel(
        clazz: KClass<T>,
        qualifier: Qualifier? = null,
        bundle: Bundle? = null,
        parameters: (() -> Any?)? = null
): T {
    // The resolver never receives a null bundle; a missing state becomes a fresh empty Bundle.
    val bundleDefault = bundle ?: Bundle()
    // The owner must also be a ViewModelStoreOwner (an activity or a fragment); the state reaches
    // the view model as its creation extras.
    val storeOwner = this as ViewModelStoreOwner
    return resolveViewModel(
            clazz,
            storeOwner.viewModelStore,
            null,
            bundleDefault.toExtras(storeOwner) ?: storeOwner.defaultExtras(),
            qualifier,
            asComponentCallbacks().scopeRegistry.rootScope,
            parameters.asDefinition()
    )
}
