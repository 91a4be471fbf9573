/*
 * Base class for the Robolectric tests. Before each test it resets the static Firebase and
 * WorkManager state that the sandbox would otherwise carry over and starts a new StandInServer;
 * after each test it stops the server and Koin. Subclasses drive the app with waitFor, which
 * alternates idling the main looper with short sleeps so that background threads can finish, and
 * find screens through all, which walks the fragment tree. deviceHasFcmToken and
 * startReturningUser seed preferences, so they must run before the activity is built.
 */
package com.prisario.kurashicom

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.main.MainContainerFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The app under Robolectric against the stand-in API server, which each test starts afresh.
 */
abstract class StandInTest {
    /**
     * Assigned anew in startServer, so each test talks to its own server.
     */
    lateinit var server: StandInServer

    @Before
    fun startServer() {
        // Robolectric does not run the manifest's providers, so Firebase's init provider is done
        // here, on this test's application. The messaging token store is static in the sandbox: it
        // is set on this application, so that an earlier test's late thread cannot make it on its own.
        val store = Class.forName("com.google.firebase.messaging.Store").getDeclaredConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(RuntimeEnvironment.getApplication())
        // The field is static, so null is passed as the receiver.
        FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.set(null, store)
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
        // Stopping Koin lets the next test's application start its own container.
        stopKoin()
        // The sandbox keeps static state between tests; each test starts a Firebase of its own.
        FirebaseApp.clearInstancesForTest()
    }

    /** The API base URL as the remote config serves it: the stand-in server on this machine. */
    fun apiUrl(): String {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The returned task is not awaited; getString returns whatever value is active at that
        // moment.
        remoteConfig.fetchAndActivate()
        return remoteConfig.getString("api_url")
    }

    /**
     * A returning user's start, up to the main container: the session is known, so the start's
     * first requests, sent together, all carry it (each would otherwise open one, and the app keeps
     * whichever answer comes last).
     */
    fun startReturningUser(): MainActivity {
        get<PrefHelper>(PrefHelper::class.java).setSessionId("returning-user")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is MainContainerFragment } }
        val container = container(activity)
        // The container's isInitFragment is polled until it reports true.
        waitFor { container.isInitFragment() }
        return activity
    }

    fun container(activity: MainActivity) =
        activity.supportFragmentManager.fragments.first { it is MainContainerFragment } as MainContainerFragment

    /** A token Firebase Messaging issued earlier, as it keeps it on the device. */
    fun deviceHasFcmToken(token: String) {
        // The stored value is JSON holding the token, an app version and the current time.
        val value = JSONObject().put("token", token).put("appVersion", "1")
            .put("timestamp", System.currentTimeMillis()).toString()
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before the activity starts.
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
            .edit().putString("|T|123456789000|*", value).commit()
    }

    /** The added fragments under a fragment manager, with their children, depth first. */
    fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + (if (it.isAdded) all(it.childFragmentManager) else emptyList()) }

    /** Waits for the last fragment of a class that has its view and passes the test. */
    inline fun <reified T : Fragment> waitForFragment(
        activity: FragmentActivity,
        crossinline test: (T) -> Boolean = { true }
    ): T {
        // found is written inside the lambda and read after waitFor returns; because waitFor
        // throws on timeout, the !! only ever sees a fragment that was found.
        var found: T? = null
        waitFor {
            found = all(activity.supportFragmentManager).filterIsInstance<T>()
                .lastOrNull { it.isAdded && it.view != null && test(it) }
            found != null
        }
        return found!!
    }

    /** The texts of the shown text views under a view, depth first. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        // A TextView adds its own text, and a ViewGroup adds its children's texts after its own.
        val own = listOfNotNull((view as? TextView)?.text?.toString())
        return if (view is ViewGroup) own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else own
    }

    /** Runs the main looper until the condition holds, while the app's io threads work. */
    fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        // The deadline is checked only after the condition fails, so a condition that holds at
        // once never times out; a timeout throws IllegalStateException from check.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs every main-looper task that is due, and the sleep then gives the io
            // threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
