package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.headers.Qualifier
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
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
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> Fragment.getSharedViewModel(
        clazz: KClass<T>,
        qualifier: Qualifier? = null,
        parameters: (() -> Any?)? = null
): T = resolveViewModel(
        clazz,
        requireActivity().viewModelStore,
        null,
        requireActivity().defaultExtras(),
        qualifier,
        getKoin().scopeRegistry.rootScope,
        parameters.asDefinition()
)

/**
 * The same lookup with the fragment passed first.
 */
@JvmName("getSharedViewModelOf")
fun <T : ViewModel> getSharedViewModel(
        fragment: Fragment,
        clazz: KClass<T>,
        qualifier: Qualifier? = null,
        parameters: (() -> Any?)? = null
): T = fragment.getSharedViewModel(clazz, qualifier, parameters)
