/*
 * Sets up the process at startup. It records the start time, starts TooLargeTool logging, installs
 * a global RxJava error handler and starts Koin with the app's modules, and it also supplies
 * WorkManager's configuration.
 */
package com.prisario.kurashicom

import android.app.Application
import androidx.work.Configuration
import com.gu.toolargetool.TooLargeTool
import app.di.AppModules
import app.di.AppModules2
import app.di.NetworkModule
import app.di.ResourcesModule
import app.di.ViewModelModule
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

class MainApplication : Application(), Configuration.Provider {
    /**
     * Zero until onCreate sets it as the very first step, before super.onCreate.
     */
    var startTimeMillis: Long = 0

    override fun onCreate() {
        startTimeMillis = System.currentTimeMillis()

        super.onCreate()
        TooLargeTool.startLogging(this)
        // Errors reaching the global handler are ignored
        RxJavaPlugins.setErrorHandler { }
        startKoin {
            androidContext(this@MainApplication)
            // ViewModelModule is passed as the declaration block of a new module, while the other
            // entries are ready-made modules.
            modules(
                ResourcesModule.module,
                AppModules2.getCoreModule(),
                AppModules.prefModule,
                NetworkModule.module,
                AppModules.domainModule,
                AppModules2.getScreenModule(),
                module(moduleDeclaration = ViewModelModule),
            )
        }
    }

    /** WorkManager starts on first use with its default settings (BaseActivity's data-usage worker). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
