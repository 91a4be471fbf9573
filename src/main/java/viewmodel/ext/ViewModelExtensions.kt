/*
 * Retrieves Koin-defined view models through AndroidX ViewModelProvider. The owner-based overload
 * packs its arguments into a ViewModelParameter with no state and no saved-state owner. The
 * parameter-based overload builds a provider from the owner's store and a DefaultViewModelFactory
 * bound to this scope. An instance already stored under the key is returned; otherwise the factory
 * creates one.
 */
package viewmodel.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.asDefinition
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@Suppress("DEPRECATION")
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> Scope.getViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parameters: (() -> Any?)?
): T = getViewModel(
    ViewModelParameter(clazz, qualifier, null, parameters.asDefinition(), owner, null)
)

@Suppress("DEPRECATION")
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> Scope.getViewModel(
    viewModelParameters: ViewModelParameter<T>
): T {
    val provider = ViewModelProvider(viewModelParameters.viewModelStoreOwner, DefaultViewModelFactory(this, viewModelParameters))
    // A qualified definition is kept in the store under the qualifier's text, as Koin keys it.
    val qualifier = viewModelParameters.qualifier
    return if (qualifier != null) {
        provider.get(qualifier.toString(), viewModelParameters.clazz.java)
    } else {
        // Without a qualifier, the provider falls back to its default key derived from the class.
        provider.get(viewModelParameters.clazz.java)
    }
}
