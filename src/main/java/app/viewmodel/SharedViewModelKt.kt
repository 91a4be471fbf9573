package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Resolves a ViewModel shared in the scope of the (parent) Activity:
 * Shared within Activity and its Fragments
 *
 * @param clazz - class of the ViewModel
 * @param qualifier - qualifier of the ViewModel definition
 * @param parameters - parameters to provide more data to construct the ViewModel
 *
 */
fun Fragment.getSharedViewModel(
        clazz: KClass<out ViewModel>,
        qualifier: th.a_2?,
        parameters: (() -> Any?)?
): ViewModel = jh.a_2.a(
        eh.a_2.a(this),
        requireActivity(),
        clazz,
        qualifier,
        parameters
)
