/*
 * Loading and unloading modules go through the global Koin, so they need an application that is
 * already started.
 */
package app.koin

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.module.Module

fun loadModules(modules: List<Module>) {
    val koin: Koin = GlobalKoinContext.getKoin()
    koin.loadModules(modules)
}

fun unloadModules(modules: List<Module>) {
    val koin: Koin = GlobalKoinContext.getKoin()
    koin.unloadModules(modules)
}

fun createKoinApplication(
    koinContext: KoinContext = SingleKoinContext(),
    appDeclaration: (KoinApplication) -> Unit
): KoinApplication {
    // The order matters: the context is registered first, then the application is started in it,
    // and only after that do the declarations run and the eager instances get created.
    GlobalKoinContext.startContext(koinContext)
    val koinApplication: KoinApplication = KoinApplication.init()
    GlobalKoinContext.startApplication(koinApplication)
    appDeclaration(koinApplication)
    koinApplication.createEagerInstances()
    return koinApplication
}
