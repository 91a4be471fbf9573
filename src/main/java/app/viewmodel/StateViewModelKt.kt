package app.viewmodel

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.restarter.SavedStateOwner
import kotlin.reflect.KClass

/**
 * Throws ClassCastException when the owner does not also implement ComponentCallbacks.
 */
private fun LifecycleOwner.asComponentCallbacks() = eh.a_2.a(this as ComponentCallbacks)

/**
 * Resolves a ViewModel with saved state: related to the current owner
 *
 * @param clazz - class of the ViewModel
 * @param qualifier - qualifier of the ViewModel definition
 * @param bundle - the initial state; an empty [Bundle] when null
 * @param parameters - parameters to provide more data to construct the ViewModel
 *
 */
fun SavedStateOwner.getStateViewModel(
        clazz: KClass<out ViewModel>,
        qualifier: th.a_2?,
        bundle: Bundle?,
        parameters: (() -> Any?)?
): ViewModel {
    // The resolver never receives a null bundle; a missing state becomes a fresh empty Bundle.
    val bundleDefault = bundle ?: Bundle()
    return jh.b_2.a(
            asComponentCallbacks(),
            this,
            clazz,
            qualifier,
            bundleDefault,
            parameters
    )
}
