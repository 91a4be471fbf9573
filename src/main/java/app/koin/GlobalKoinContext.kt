/*
 * Holds a single process-wide KoinContext. startContext sets it once under a lock and throws on a
 * second call, and getKoin and startApplication throw until a context is set.
 */
package app.koin

import org.koin.core.Koin
import org.koin.core.KoinApplication

object GlobalKoinContext {
    private var context: KoinContext? = null

    private fun requireContext(): KoinContext {
        return checkNotNull(context) {
            "No Koin Context configured. Please use startKoin or koinApplication DSL. "
        }
    }

    fun getKoin(): Koin {
        return requireContext().get()
    }

    fun startContext(koinContext: KoinContext) {
        synchronized(this) {
            check(context == null) { "A KoinContext is already started" }
            context = koinContext
        }
    }

    fun startApplication(koinApplication: KoinApplication) {
        requireContext().startKoin(koinApplication)
    }
}
