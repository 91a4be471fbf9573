/*
 * Drives the app under Robolectric through its push, widget and WorkManager paths against the
 * StandInServer that StandInTest starts. Each test first calls startApp, which seeds a cached FCM
 * token and waits for the main container, so the app's startup requests have already gone out
 * before the test acts. Push messages are built as RemoteMessage bundles and handed straight to a
 * KurashiFireBaseMessagingService that Robolectric creates. The test then polls with waitFor for
 * the notification, server request, widget view or preference that results. The Before method here
 * runs after the base class's and clears more static state, so each test sees a fresh process.
 */
package com.prisario.kurashicom

import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.TrafficStats
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.main.MainContainerFragment
import com.prisario.kurashicom.ui.screen.widget.SmallWidgetProvider
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
class PushWidgetWorkerTest : StandInTest() {

    /**
     * A getter rather than a stored value, because Robolectric gives each test its own
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * JUnit runs a superclass's Before methods first, so this runs after StandInTest.startServer
     * has set up Firebase and WorkManager.
     */
    @Before
    fun freshProcessState() {
        // Firebase Messaging keeps its topic store statically too.
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference")
            .apply { isAccessible = true }.set(null, null)
        // The app runs in its own (default) process, where WorkManager runs its work.
        app.applicationInfo.processName = app.packageName
        // Both the application info and Robolectric's process name are set, so any check of the
        // current process against the package name agrees.
        ShadowApplication.setProcessName(app.packageName)
    }

    @Test
    fun aNewTokenIsRegisteredAndANotificationWithImageOpensItsRef() {
        // The controller is kept so the notification's tap can later be delivered to this same
        // activity.
        val controller = startApp()
        val service = Robolectric.buildService(KurashiFireBaseMessagingService::class.java).create().get()

        // The new token is expected to reach the server and to queue a subscription to the PUSH_RC
        // topic in Firebase Messaging's own preferences.
        service.onNewToken("new-token-of-this-device")
        // The body is checked rather than just the path, because startApp's registration already
        // posted the older token to the same endpoint.
        waitFor { server.lastBody("/api/devices")?.contains("new-token-of-this-device") == true }
        waitFor { topicQueue().contains("PUSH_RC") }

        // The image URL is on the StandInServer, so the large icon can only appear if the download
        // succeeds; "cart" is the ref the tap is later routed on.
        service.onMessageReceived(notificationMessage("Spring sale", "Until Sunday", imageUrl(), "cart"))
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }
        // single() also proves that one message posted exactly one notification.
        val posted = notifications.allNotifications.single()
        assertEquals("Spring sale", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Until Sunday", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // A non-null large icon shows that the image was fetched and attached.
        assertNotNull(posted.getLargeIcon())

        // savedIntent is the Intent that Robolectric recorded inside the PendingIntent, so the tap
        // can be replayed without the system.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        // As Android does, the activity on screen pauses for the new intent and resumes.
        controller.pause().newIntent(tap).resume()
        val bottomNav = controller.get().findViewById<BottomNavigationView>(R.id.bottomNav)
        // The "cart" ref must switch the bottom navigation to the cart tab; waitFor allows the
        // switch to happen in posted work.
        waitFor { bottomNav.selectedItemId == R.id.navigationCart }
    }

    @Test
    fun theWidgetShowsTheServersListAndADataOnlyPushRefreshesIt() {
        startApp()
        // Robolectric's shadow lets the test bind a widget id without a launcher; id 7 is the
        // single bound widget throughout.
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val provider = ComponentName(app, SmallWidgetProvider::class.java)
        widgets.addBoundWidget(7, AppWidgetProviderInfo().apply { this.provider = provider })
        // The expected titles are read from the server's widget endpoint itself, so the check
        // follows whatever the server serves.
        val listed = JSONObject(URL(apiUrl() + "widget").readText()).getJSONArray("notifications")

        // The launcher places the widget and asks the provider for its views.
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7))
        )
        // The shadow keeps the RemoteViews that the provider passed for the id, and getViewFor
        // returns them applied to a View.
        waitFor { widgets.getViewFor(7) != null }
        val view = widgets.getViewFor(7)
        // The first three server entries are compared, in order, with the three item slots.
        val titles = listOf(R.id.widget_item_1_title, R.id.widget_item_2_title, R.id.widget_item_3_title)
        titles.forEachIndexed { i, id ->
            assertEquals(listed.getJSONObject(i).getString("title"), view.findViewById<TextView>(id).text.toString())
        }
        // With items present, the empty-state view must be gone.
        assertEquals(View.GONE, view.findViewById<View>(R.id.widget_empty).visibility)

        val firstTitle = view.findViewById<TextView>(R.id.widget_item_1_title)
        // Blanking the first title gives the refresh a visible effect: only a new update applied
        // to this same view can put the title back.
        firstTitle.text = ""
        // This is the widget fetch count before the push, so the test can show the push causes
        // exactly one more fetch.
        val fetched = widgetFetches()
        val service = Robolectric.buildService(KurashiFireBaseMessagingService::class.java).create().get()
        // A data-only message: only the kind key, with no notification part.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("kind", "widget") }))
        waitFor { firstTitle.text.toString() == listed.getJSONObject(0).getString("title") }
        // Exactly one extra GET, so the refresh fetches once per push.
        assertEquals(fetched + 1, widgetFetches())
    }

    @Test
    fun theDataUsageWorkerIsScheduledOnceAndEachRunStoresTheTraffic() {
        startApp()
        // WorkManagerImpl is used instead of the public API to reach its work database and
        // rescheduling.
        val workManager = WorkManagerImpl.getInstance(app)
        // single() checks that the app enqueued this unique work exactly once.
        val scheduled = workManager.getWorkInfosForUniqueWork("TAG_WORKER_SEND_DATA_USED").get()
        val id = scheduled.single().id.toString()
        // The WorkSpec read from the database holds the period and flex the app set.
        val spec = onWorkThread { workManager.workDatabase.workSpecDao().getWorkSpec(id)!! }
        // The expected schedule is a 60-minute period with a 5-minute flex window.
        assertEquals(TimeUnit.MINUTES.toMillis(60), spec.intervalDuration)
        assertEquals(TimeUnit.MINUTES.toMillis(5), spec.flexDuration)

        // The app started again keeps the work it scheduled.
        Robolectric.buildActivity(MainActivity::class.java).create()
        // Running the start path again must leave the same work id, so the app's enqueue keeps the
        // existing work instead of replacing it.
        val again = workManager.getWorkInfosForUniqueWork("TAG_WORKER_SEND_DATA_USED").get()
        assertEquals(listOf(id), again.map { it.id.toString() })

        // An hour on, the period is due and WorkManager runs the worker.
        onWorkThread {
            // Moving the last enqueue time back one full period makes the next run due now, and
            // rescheduleEligibleWork hands the due work to the scheduler without waiting an hour.
            workManager.workDatabase.workSpecDao()
                .setLastEnqueuedTime(id, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(60))
            workManager.rescheduleEligibleWork()
        }
        val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
        // The worker's result lands under DATA_USED in the preferences named after the package.
        waitFor { prefs.contains("DATA_USED") }
        val uid = app.applicationInfo.uid
        // The expected value is received plus sent bytes for this uid, each divided by 1024 as a
        // float; for example, 2048 and 1024 bytes give 2.0 + 1.0 = 3.0.
        val traffic = TrafficStats.getUidRxBytes(uid) / 1024f + TrafficStats.getUidTxBytes(uid) / 1024f
        // A delta of 0 demands the exact float, and the NaN default would fail any comparison if
        // the key were missing.
        assertEquals(traffic, prefs.getFloat("DATA_USED", Float.NaN), 0f)
    }

    @Test
    fun aNotificationWithoutImageIsPostedPlainAndADataOnlyPushWithoutWidgetsStillRefreshes() {
        startApp()
        val service = Robolectric.buildService(KurashiFireBaseMessagingService::class.java).create().get()

        // With no image and no ref, the notification must post without a large icon.
        service.onMessageReceived(notificationMessage("News", "A new article", null, null))
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }
        assertNull(notifications.allNotifications.single().getLargeIcon())

        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("kind", "widget") }))
        // With no widget bound, the data-only push must still send the widget update broadcast,
        // which shadowOf(app) records among all broadcasts sent.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE })
    }

    /**
     * Seeds a cached FCM token so the start path has one to register, runs the activity through
     * setup, and waits until MainContainerFragment is among the activity's fragments.
     */
    private fun startApp(): ActivityController<MainActivity> {
        deviceHasFcmToken("token-of-this-device")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { controller.get().supportFragmentManager.fragments.any { it is MainContainerFragment } }
        return controller
    }

    /** A push with a notification part, as FCM hands it to the service. */
    private fun notificationMessage(title: String, body: String, image: String?, ref: String?) =
        RemoteMessage(Bundle().apply {
            // The gcm.n.* keys are the fields RemoteMessage reads its notification part from;
            // image and ref are added only when they are not null.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
            image?.let { putString("gcm.n.image", it) }
            ref?.let { putString("hokuohkurashi.ref", it) }
            putString("message_time", "0")
        })

    /**
     * Counts the logged request lines that start with GET /api/widget, with or without a query
     * string.
     */
    private fun widgetFetches() = server.requests().count { it.startsWith("GET /api/widget") }

    /**
     * The base URL is cut before /api and /images/push-1.png is appended, so the image is served
     * by the same server.
     */
    private fun imageUrl() = apiUrl().substringBefore("/api") + "/images/push-1.png"

    /** Firebase Messaging's queue of topic operations still to sync with its server. */
    private fun topicQueue() =
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
            .getString("topic_operation_queue", "").orEmpty()

    /** WorkManager's database refuses the main thread. */
    private fun <T> onWorkThread(block: () -> T): T {
        var result: T? = null
        // thread starts at once, and join blocks until block returns, so result is set and visible
        // before it is read.
        thread { result = block() }.join()
        // The cast is unchecked because T is erased, so a null returned by block passes through as
        // null.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
