package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val resourcesModule = module {
    // One Resources instance from the application context, shared by all injections.
    single {
        androidContext().resources
    }
}
