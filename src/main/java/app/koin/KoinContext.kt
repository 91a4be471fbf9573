/*
 * Declares how the app reaches its dependency container: one call stores the started application
 * and later calls read back its Koin.
 */
package app.koin

import org.koin.core.Koin
import org.koin.core.KoinApplication

/**
 * Holds the one started Koin of a process: startKoin takes the application, get hands its Koin
 * back.
 */
interface KoinContext {
    fun get(): Koin

    fun startKoin(koinApplication: KoinApplication)
}
