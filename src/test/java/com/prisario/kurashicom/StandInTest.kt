package com.prisario.kurashicom

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The app under Robolectric against the stand-in API server, which each test starts afresh.
 */
abstract class StandInTest {
    lateinit var server: StandInServer

    @Before
    fun startServer() {
        // Robolectric does not run the manifest's providers, so Firebase's init provider is done
        // here, on this test's application: the messaging token store is static in the sandbox.
        FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, null)
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // WorkManager starts once per process; each test has its own, on its own application.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        server = StandInServer()
        server.start()
    }

    @After
    fun stopAll() {
        server.stop()
        stopKoin()
        // The sandbox keeps static state between tests; each test starts a Firebase of its own.
        FirebaseApp.clearInstancesForTest()
    }

    /** The API base URL as the remote config serves it: the stand-in server on this machine. */
    fun apiUrl(): String {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate()
        return remoteConfig.getString("api_url")
    }

    /** Runs the main looper until the condition holds, while the app's io threads work. */
    fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
