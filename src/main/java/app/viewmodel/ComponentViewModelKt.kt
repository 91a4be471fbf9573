package app.viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * Throws ClassCastException when the store owner does not also implement ComponentCallbacks.
 */
private fun ViewModelStoreOwner.asComponentCallbacks() = eh.a_2.a(this as ComponentCallbacks)

/**
 * Resolves a ViewModel: related to the current owner
 *
 * @param clazz - class of the ViewModel
 * @param qualifier - qualifier of the ViewModel definition
 * @param parameters - parameters to provide more data to construct the ViewModel
 *
 */
fun ViewModelStoreOwner.getViewModel(
        clazz: KClass<out ViewModel>,
        qualifier: th.a_2?,
        parameters: (() -> Any?)?
) : ViewModel = jh.a_2.a(
        asComponentCallbacks(),
        this,
        clazz,
        qualifier,
        parameters
)
