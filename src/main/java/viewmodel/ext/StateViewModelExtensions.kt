/*
 * Looks up a view model whose construction receives a saved-state bundle. The owner serves as both
 * the view model store owner and the saved-state registry owner, and the lookup goes through
 * Scope.getViewModel(ViewModelParameter).
 */
package viewmodel.ext

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import app.viewmodel.asDefinition
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@Suppress("DEPRECATION")
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> Scope.getStateViewModel(
    owner: SavedStateRegistryOwner,
    clazz: KClass<T>,
    qualifier: Qualifier?,
    state: Bundle?,
    parameters: (() -> Any?)?
): T {
    // A null state becomes an empty Bundle, so the supplier below never yields null.
    val bundle = state ?: Bundle()
    return getViewModel(ViewModelParameter(clazz, qualifier, { bundle }, parameters.asDefinition(), owner.getViewModelStoreOwner(), owner))
}

private fun SavedStateRegistryOwner.getViewModelStoreOwner(): ViewModelStoreOwner {
    val store = if (this is ViewModelStoreOwner) {
        this
    } else {
        // error throws IllegalStateException, so an owner that is not also a ViewModelStoreOwner
        // fails here before any lookup.
        error("getStateViewModel error - Can't get ViewModelStore from $this")
    }
    return store
}
