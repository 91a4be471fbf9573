package koin.ext

import android.content.ComponentCallbacks
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Returns the receiver's own getKoin() when it is a KoinComponent, and GlobalContext.get() otherwise.
 */
fun ComponentCallbacks.getKoin(): Koin =
    if (this is KoinComponent) getKoin() else GlobalContext.get()
