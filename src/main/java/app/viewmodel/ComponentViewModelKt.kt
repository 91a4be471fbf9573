package app.viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.headers.Qualifier
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import kotlin.reflect.KClass

/**
 * Throws ClassCastException when the store owner does not also implement ComponentCallbacks.
 */
private fun ViewModelStoreOwner.asComponentCallbacks() = (this as ComponentCallbacks).getKoin()

/**
 * Resolves a ViewModel: related to the current owner
 *
 * @param clazz - class of the ViewModel
 * @param qualifier - qualifier of the ViewModel definition
 * @param parameters - parameters to provide more data to construct the ViewModel
 *
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ViewModelStoreOwner.getViewModel(
        clazz: KClass<T>,
        qualifier: Qualifier? = null,
        parameters: (() -> Any?)? = null
) : T = resolveViewModel(
        clazz,
        viewModelStore,
        null,
        defaultExtras(),
        qualifier,
        asComponentCallbacks().scopeRegistry.rootScope,
        parameters.asDefinition()
)

/**
 * The same lookup with the owner passed first.
 */
@JvmName("getViewModelOf")
fun <T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        clazz: KClass<T>,
        qualifier: Qualifier? = null,
        parameters: (() -> Any?)? = null
) : T = owner.getViewModel(clazz, qualifier, parameters)

/**
 * The owner's default creation extras, or none when it has no default factory.
 */
internal fun ViewModelStoreOwner.defaultExtras(): CreationExtras =
        (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty

/**
 * The parameters block must return Koin's ParametersHolder; it is passed on as Koin's definition.
 */
@Suppress("UNCHECKED_CAST")
internal fun (() -> Any?)?.asDefinition(): ParametersDefinition? = this as ParametersDefinition?
