/*
 * Builds the HTTP stack for the app's API calls: a disk cache, a header interceptor, a logging
 * interceptor, an OkHttpClient that combines them, and a Retrofit instance that implements
 * ApiService with Gson conversion and ErrorMappingCallAdapterFactory. The Koin module wires these
 * as singletons, while createApi builds the same chain by hand for a caller-chosen base URL. On
 * each request the header interceptor reads the session id from PrefHelper, and it stores any new
 * id the server returns, so Koin must be started before the first call.
 */
package app.di

import android.content.Context
import android.os.Build
import app.display.DisplayUtils
import app.network.ApiService
import app.network.ErrorMappingCallAdapterFactory
import com.prisario.kurashicom.data.local.pref.PrefHelper
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.inject
import retrofit2.Retrofit

/** The OkHttp and Retrofit set-up; module is the Koin module that MainApplication loads. */
object NetworkModule {
    val module = module {
        single { createCache(get()) }
        single(named("logging")) { createLoggingInterceptor() }
        single(named("header")) { createHeaderInterceptor() }
        single {
            createOkHttpClient(get(), get(named("logging")), get(named("header")))
        }
        // Both arguments are resolved from this module: the client singleton above and the call
        // adapter factory declared below, since Koin resolves definitions when they are requested
        // rather than in declaration order.
        single { createRetrofit(get(), get()) }
        single {
            createApiService(get())
        }
        single {
            ErrorMappingCallAdapterFactory()
        }
    }

    fun createApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Builds a client and Retrofit outside the Koin singletons, but it still pulls Context from
     * Koin, so Koin must already be started.
     */
    fun createApi(baseUrl: String): ApiService {
        val client =
            createOkHttpClient(
                createCache(inject<Context>(Context::class.java).value),
                createLoggingInterceptor(),
                createHeaderInterceptor()
            )
        val rxErrorHandlingFactory = ErrorMappingCallAdapterFactory()

        return Retrofit.Builder()
            .addCallAdapterFactory(rxErrorHandlingFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    fun createRetrofit(
        okHttpClient: OkHttpClient,
        rxErrorHandlingFactory: ErrorMappingCallAdapterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .addCallAdapterFactory(rxErrorHandlingFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(DisplayUtils.getApiBaseUrl())
            .client(okHttpClient)
            .build()
    }

    fun createHeaderInterceptor(): Interceptor = Interceptor { applyAuthHeaders(it) }

    private fun applyAuthHeaders(chain: Interceptor.Chain): Response {
        // PrefHelper is looked up through Koin on every intercepted request rather than once.
        val sessionPreferences = inject<PrefHelper>(PrefHelper::class.java).value
        val newRequest = chain.request()
            .newBuilder()
            .url(chain.request().url.newBuilder().build())
            .header("Authorization", Credentials.basic("YOUR_API_USER", "YOUR_API_PASSWORD"))
            .header("x-hokuohkurashi-session-id", sessionPreferences.getSessionId().orEmpty())
            .header(
                "x-hokuohkurashi-mobile-app-version",
                "android/1.6.0"
            )
            .addHeader(
                "User-Agent", "sampleshop- (" + Build.DEVICE + " " + Build.MODEL
                        + "; Android " + Build.VERSION.SDK_INT + "; android/ 1.6.0)"
            )
            .header("Accept", "*/*")
            .method(chain.request().method, chain.request().body)
            .build()
        // If the response header is absent, the stored id is left alone; if it is stored "a" and
        // returned "b", "b" is saved.
        val response = chain.proceed(newRequest)
        // Keep the session id the server sends back whenever it differs from the stored one.
        if (sessionPreferences.getSessionId() != response.header("x-hokuohkurashi-session-id") &&
            response.header("x-hokuohkurashi-session-id") != null
        ) {
            // The non-null test just above ensures the header exists here.
            sessionPreferences.setSessionId(response.header("x-hokuohkurashi-session-id")!!)
        }
        return response
    }

    fun createLoggingInterceptor(): Interceptor {
        val interceptor = HttpLoggingInterceptor()
        // At level NONE this interceptor logs nothing, although it stays in the chain.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        return interceptor
    }

    fun createCache(context: Context): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes, computed as Int and then widened to Long.
        return Cache(context.cacheDir, (10 * 1024 * 1024).toLong())
    }

    fun createOkHttpClient(
        cache: Cache,
        loggingInterceptor: Interceptor,
        headerInterceptor: Interceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees the request after the auth and session headers are set.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .cache(cache)
        return builder.build()
    }
}
