package viewmodel.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's ViewModelStore. It passes null where the state variant passes a bundle and the
 * owner.
 */
fun <T : ViewModel> vh.a_2.getViewModel(
    owner: ViewModelStoreOwner,
    clazz: yf.c_2<T>,
    qualifier: th.a_2?,
    parameters: (() -> Any?)?
): T = getViewModel(
    gh.b_2(clazz, qualifier, parameters, null, owner.viewModelStore, null)
)

fun <T : ViewModel> vh.a_2.getViewModel(
    viewModelParameters: gh.b_2<T>
): T = gh.c_2.c(gh.c_2.a(this, viewModelParameters), viewModelParameters)
