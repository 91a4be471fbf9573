/*
 * Keeps the Koin of the first application that is started. Under a lock, a second startKoin throws
 * KoinAppAlreadyStartedException, and get() raises an error until an application has been started.
 */
package app.koin

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

class SingleKoinContext : KoinContext {
    private var koinApplication: Koin? = null

    override fun startKoin(koinApplication: KoinApplication) {
        synchronized(this) {
            // takeIf yields this only when a Koin is already stored, which makes the let throw.
            // Otherwise the new application's Koin is stored.
            takeIf { this.koinApplication != null }
                ?.let { throw KoinAppAlreadyStartedException("A Koin Application has already been started") }
            koinApplication.let {
                this.koinApplication = it.koin
                return
            }
        }
    }

    override fun get(): Koin {
        return koinApplication ?: error("KoinApplication has not been started")
    }
}
