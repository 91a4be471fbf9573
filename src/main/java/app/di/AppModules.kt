/*
 * Groups dependency bindings into two Koin modules: one binds each repository interface to a
 * remote-source class, the other supplies preference helpers, and every binding is a single shared
 * instance.
 */
package app.di

import app.remote.CartRemoteSource
import app.remote.CatalogRemoteSource
import app.remote.CategoryRemoteSource
import app.remote.ProductRemoteSource
import app.remote.ScreenRemoteSource
import app.remote.SearchRemoteSource
import app.remote.UserRemoteSource
import repository.BookmarksRepository
import repository.CartRepository
import repository.ContentRepository
import repository.MediaRepository
import repository.ProductRepository
import repository.SearchRepository
import repository.UserRepository
import com.prisario.kurashicom.data.local.pref.AppPreferencesImpl
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.local.pref.SharedPrefsApi
import org.koin.dsl.module

/** The data-layer Koin modules that MainApplication loads. */
object AppModules {
    /**
     * Each get() is resolved by type from the loaded modules, so each constructor argument needs
     * its own binding or creation fails on first request.
     */
    val domainModule = module {
        single<UserRepository> { UserRemoteSource(get(), get()) }
        single<ContentRepository> { ScreenRemoteSource(get()) }
        single<ProductRepository> { CategoryRemoteSource(get()) }
        single<CartRepository> { CartRemoteSource(get()) }
        single<BookmarksRepository> { ProductRemoteSource(get()) }
        single<MediaRepository> { CatalogRemoteSource(get()) }
        single<SearchRepository> { SearchRemoteSource(get(), get()) }
    }

    val prefModule = module {
        // PrefHelper injections receive AppPreferencesImpl, while SharedPrefsApi is bound under
        // its own class.
        single<PrefHelper> { AppPreferencesImpl(get()) }
        single { SharedPrefsApi(get()) }
    }
}
