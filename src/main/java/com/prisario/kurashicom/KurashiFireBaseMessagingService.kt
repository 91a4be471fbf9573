/*
 * Handles Firebase Cloud Messaging callbacks for new tokens and incoming messages. On a new token
 * it subscribes to a topic, stores the token in the saved registration request and posts that
 * request to the backend, keeping the login state the backend returns. On a message with a
 * notification part, it copies the title, body and data fields into an Intent for MainActivity. It
 * then either loads the image with Glide and shows the notification once the load finishes or
 * fails, or shows it at once. Messages without a notification part instead log widget placement to
 * analytics and refresh the widgets.
 */
package com.prisario.kurashicom

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.RemoteException
import androidx.core.app.NotificationCompat
import analytics.AnalyticsBundle
import analytics.getAnalytics
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.remote.request.RegistrationTokenRequest
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.widget.SmallWidgetProvider
import app.di.NetworkModule
import app.display.DisplayUtils
import io.reactivex.disposables.CompositeDisposable
import app.util.ids.UniqueIdGenerator
import org.koin.java.KoinJavaComponent
import app.network.ApiService
import app.network.ErrorMappingCallAdapterFactory
import res.BindingColorIds
import res.StringIds
import scheduler.SchedulerProvider
import java.text.SimpleDateFormat
import java.util.Locale

class KurashiFireBaseMessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * Reading the Lazy value runs the Koin lookup on first access and returns the same
         * PrefHelper to every later call.
         */
        private fun prefsOf(lazyPrefs: Lazy<PrefHelper>) = lazyPrefs.value
    }

    /**
     * Builds a new cache, OkHttp client, Retrofit instance and ApiService from NetworkModule's
     * factory functions on each call.
     */
    private fun getApi(): ApiService =
        NetworkModule.createApiService(
            NetworkModule.createRetrofit(
                NetworkModule.createOkHttpClient(
                    NetworkModule.createCache(this),
                    NetworkModule.createLoggingInterceptor(),
                    NetworkModule.createHeaderInterceptor(),
                ),
                ErrorMappingCallAdapterFactory(),
            ),
        )

    /**
     * Reuses the stored registration request when one exists, so its other fields are kept, and
     * replaces only the FCM token. The request is persisted before the network call, then posted
     * on the io scheduler.
     */
    private fun registerToken(token: String) {
        val prefs = KoinJavaComponent.inject<PrefHelper>(PrefHelper::class.java)
        val registrationRequest = prefsOf(prefs).getRegistrationToken() ?: RegistrationTokenRequest()

        registrationRequest.fcmToken = token
        prefsOf(prefs).saveRegistrationToken(registrationRequest)

        val registerDisposable =
            getApi()
                .registerDevice(registrationRequest)
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { response ->
                        response?.let {
                            // The backend's response sets the stored logged-in flag. The empty
                            // error handler means a failed call leaves the new token saved and the
                            // previous flag unchanged.
                            prefsOf(prefs).setLoggedIn(response.isLoggedIn)
                        }
                    },
                    {},
                )
        CompositeDisposable().add(registerDisposable)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The topic subscription is repeated for every new token before the token is sent to the
        // backend.
        FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
        registerToken(token)
    }

    /**
     * Builds a notification that uses the default notification sound, cancels itself on tap and
     * opens the given intent. A large icon is set only when a loaded bitmap is passed in.
     */
    private fun buildNotification(
        intent: Intent,
        title: String,
        body: String,
        channelId: String,
        bitmap: Bitmap?,
        requestCode: Int,
    ): NotificationCompat.Builder {
        // Each notification's own request code gives it its own PendingIntent, so a tap opens the
        // extras of that message. S and later require an explicit mutability flag.
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        return NotificationCompat
            .Builder(applicationContext, channelId)
            .setSmallIcon(BindingColorIds.notificationIcon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .also { notificationBuilder ->
                if (bitmap != null) {
                    notificationBuilder.setLargeIcon(bitmap)
                }
            }
    }

    private fun showNotification(
        intent: Intent,
        title: String,
        body: String,
        channelId: String,
        bitmap: Bitmap?,
    ) {
        // One generated id is used both as the notification id and as the PendingIntent request
        // code in buildNotification, so each message gets its own tap target.
        val notificationId = UniqueIdGenerator.nextId()
        val notificationBuilder =
            if (bitmap != null) {
                buildNotification(intent, title, body, channelId, bitmap, notificationId)
            } else {
                buildNotification(intent, title, body, channelId, null, notificationId)
            }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val channel =
            NotificationChannel(
                channelId,
                getString(StringIds.notificationChannelName),
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        // Re-creating a channel whose id already exists leaves the user's settings for it in
        // place, so calling this before every notify makes sure the channel exists.
        notificationManager.createNotificationChannel(channel)

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val intent =
            Intent(this, MainActivity::class.java).apply {
                // With SINGLE_TOP, a MainActivity already at the top of the stack gets these
                // extras through onNewIntent rather than a second instance being launched.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

        // Messages without a notification part only trigger widget reporting
        val notification =
            remoteMessage.notification ?: run {
                reportWidgetState()
                return@onMessageReceived
            }

        // A missing title, body or image stays empty or null rather than the text "null".
        val title = notification.title.orEmpty()
        val body = notification.body.orEmpty()
        val imageUrl = notification.imageUrl?.toString()

        // A notification with neither a title nor a body is dropped without being shown.
        if (title.isEmpty() && body.isEmpty()) return

        val data = remoteMessage.data
        // The string template turns a missing data key into the text "null", so these extras are
        // never null.
        val hokuohkurashiId = "${data["hokuohkurashi.id"]}"
        val hokuohkurashiRef = "${data["hokuohkurashi.ref"]}"
        // message_time is read as milliseconds since the epoch and formatted in the device's
        // default locale and time zone, with the zone offset appended. An empty, missing or
        // non-numeric value gives "null".
        val messageDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
        val messageTime =
            data["message_time"]
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        // SimpleDateFormat.format accepts a Number and treats it as epoch
                        // milliseconds.
                        messageDateFormat.format(data["message_time"]?.toLong())
                    } catch (e: NumberFormatException) {
                        "null"
                    }
                } ?: "null"
        with(intent) {
            putExtra("title", title)
            putExtra("body", body)
            putExtra("hokuohkurashi.id", hokuohkurashiId)
            putExtra("hokuohkurashi.ref", hokuohkurashiRef)
            putExtra("message_time", messageTime)
        }
        try {
            val channelId = getString(StringIds.defaultNotificationChannelId)
            // With an image URL the notification is shown later from Glide's callback. Without one
            // it is shown immediately with no large icon.
            imageUrl?.let { url ->
                loadImageThenNotify(intent, title, body, channelId, url)
            } ?: showNotification(intent, title, body, channelId, null)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    private fun loadImageThenNotify(
        intent: Intent,
        title: String,
        body: String,
        channelId: String,
        imageUrl: String,
    ) {
        // submit() starts the load without blocking this method. Both listener paths show the
        // notification, so an image that fails to load only drops the large icon. Returning false
        // leaves Glide's own handling of the result unchanged.
        Glide
            .with(applicationContext)
            .asBitmap()
            .load(imageUrl)
            .listener(
                object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        showNotification(intent, title, body, channelId, resource)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        showNotification(intent, title, body, channelId, null)
                        return false
                    }
                },
            ).submit()
    }

    // Logs whether the app widget is placed, then refreshes the widgets
    private fun reportWidgetState() {
        val firebaseAnalytics = Firebase.getAnalytics()
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val providerList =
            appWidgetManager.getInstalledProvidersForPackage(packageName, null)

        try {
            // Only the first provider installed for this package is checked for placed widgets;
            // with none installed, no widget is placed.
            val widgetIds = providerList.firstOrNull()
                ?.let { appWidgetManager.getAppWidgetIds(it.provider) } ?: IntArray(0)
            val eventName: String
            val params: AnalyticsBundle

            // No placed widget logs app_launch_time with widget_status off, and any placed widget
            // logs widget_set with status on. The size and type parameters are the same in both
            // cases.
            if (widgetIds.isEmpty()) {
                eventName = "app_launch_time"
                params =
                    AnalyticsBundle().apply {
                        putString("widget_status", "off")
                        putString("widget_size", "small")
                        putString("widget_type", "notification")
                    }
            } else {
                eventName = "widget_set"
                params =
                    AnalyticsBundle().apply {
                        putString("widget_status", "on")
                        putString("widget_size", "small")
                        putString("widget_type", "notification")
                    }
            }

            firebaseAnalytics.logEvent(eventName, params.build())
        } catch (e: RemoteException) {
        }

        // The widget refresh runs even when the analytics step ended in a RemoteException.
        DisplayUtils.refreshAppWidgets(this, SmallWidgetProvider::class.java)
    }
}
