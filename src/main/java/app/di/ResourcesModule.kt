package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The Koin module that provides the app's Resources. */
object ResourcesModule {
    val module = module {
        // One Resources instance from the application context, shared by all injections.
        single {
            androidContext().resources
        }
    }
}
