package com.prisario.kurashicom

import android.app.Application
import com.gu.toolargetool.TooLargeTool
import app.di.AppModules
import app.di.AppModules2
import app.di.NetworkModule
import app.di.ResourcesModule
import koin.startKoin
import koinandroid.attachContext
import plugins.GlobalErrorHooks

class MainApplication : Application() {
    var startTimeMillis: Long = 0

    override fun onCreate() {
        // Taken before super.onCreate and Koin startup, so it marks the earliest point this class
        // sees.
        startTimeMillis = System.currentTimeMillis()

        super.onCreate()
        TooLargeTool.startLogging(this)
        // Errors reaching the global handler are ignored
        GlobalErrorHooks.setErrorHandler { }
        // KoinInjector.inject in the messaging service depends on these modules having been loaded
        // here.
        startKoin {
            attachContext(this@MainApplication)
            loadModules(
                ResourcesModule.getModule(),
                AppModules2.getCoreModule(),
                AppModules.getPrefModule(),
                NetworkModule.getModule(),
                AppModules.getDomainModule(),
                AppModules2.getScreenModule(),
            )
        }
    }
}
