package viewmodel.ext

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

fun <T : ViewModel> vh.a_2.getStateViewModel(
    owner: j1.d_2,
    clazz: yf.c_2<T>,
    qualifier: th.a_2?,
    state: Bundle?,
    parameters: (() -> Any?)?
): T {
    // A null state becomes an empty Bundle, so this call never passes a null bundle.
    val bundle = state ?: Bundle()
    return getViewModel(gh.b_2(clazz, qualifier, parameters, bundle, owner.getViewModelStore(), owner))
}

private fun j1.d_2.getViewModelStore(): ViewModelStore {
    val store = if (this is ViewModelStoreOwner) {
        this.viewModelStore
    } else {
        // error throws IllegalStateException, so an owner that is not a ViewModelStoreOwner fails
        // here.
        error("getStateViewModel error - Can't get ViewModelStore from $this")
    }
    return store
}
