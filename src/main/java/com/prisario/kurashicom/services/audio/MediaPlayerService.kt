/*
 * Plays one remote audio stream in a foreground service, keeping a single MediaPlayer, a media
 * session and a custom two-layout notification in step. Commands reach it by several routes:
 * in-app broadcasts (new item, play/pause/seek action, seek to a time), notification buttons that
 * restart the service with an action string, media session callbacks, audio focus changes,
 * headphone unplug and call state. Every route ends in the same helpers (createPlayer,
 * startPlayback, pausePlaybackInternal, seekForward, seekBackward). Those helpers change the
 * player, redraw the notification and send status broadcasts stamped with mediaId so listeners can
 * tell which item they concern. The prepared flag orders the work: createPlayer prepares
 * asynchronously, and onPrepared sets the flag, seeks to the saved position and starts playback,
 * while earlier seeks only move playbackPosition. onDestroy undoes what onCreate set up: player,
 * focus, call listener, notification and the four receivers.
 */
package com.prisario.kurashicom.services.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.ShareViewModel

import java.util.Timer
import java.util.TimerTask

import org.koin.java.KoinJavaComponent.inject

import app.util.ids.UniqueIdGenerator

/**
 * The service implements the player callbacks and the focus listener itself, so each MediaPlayer
 * built here reports to this one instance and can reach its state directly.
 */
class MediaPlayerService : Service(),
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnSeekCompleteListener,
    MediaPlayer.OnBufferingUpdateListener,
    AudioManager.OnAudioFocusChangeListener {

    /**
     * Hands out this very instance, so a bound component can call setMediaId, getMediaPlayer and
     * setShareViewModel directly.
     */
    private val binder = MediaPlayerBinder(this)
    /**
     * Id of the current item. It is stamped on every outgoing status and compared in
     * handlePlaybackAction, which ignores broadcasts for other ids. A missing id extra reads as 0
     * there, so it matches only while this value is also 0.
     */
    private var mediaId = 0
    /**
     * Position in ms recorded when pausePlaybackInternal really pauses; resumePlayback seeks back
     * to it before starting.
     */
    private var pausedPosition = 0
    private var mediaPlayer: MediaPlayer? = null
    private var mediaSessionManager: MediaSessionManager? = null
    private var mediaSession: MediaSessionCompat? = null

    /**
     * The four item fields below are restored from preferences in onCreate and replaced by
     * playNewAudioReceiver; they feed the player source, the notification texts, the session
     * metadata and the analytics parameters.
     */
    private var mediaUrl: String? = null
    private var imageUrl: String? = null
    private var title: String? = null
    private var description: String? = null
    /**
     * Start target in ms. onPrepared seeks here when it is positive, seeks made before preparation
     * add to or subtract from it, and onSeekComplete and handleSeekFromApp write the latest
     * position back.
     */
    private var playbackPosition = 0

    /**
     * Set only when a call or focus loss paused a stream that was playing, so call-idle and
     * focus-gain resume that case and leave a user pause alone.
     */
    private var pausedByInterruption = false
    /**
     * True from onPrepared until the player is replaced or the service is destroyed. It decides
     * whether onStartCommand actions run, whether seeks go to the player or to playbackPosition,
     * and whether onError reports anything.
     */
    private var prepared = false
    /**
     * Set by onError after preparation; the next startPlayback then builds a fresh player instead
     * of starting the current one.
     */
    private var playerError = false
    /**
     * Built once in requestAudioFocus and reused, so abandonAudioFocus releases the same request
     * that was granted.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    private var audioManager: AudioManager? = null

    private var notificationManager: NotificationManager? = null
    /**
     * Both layouts are kept because the builder holds these same objects; image, text and button
     * changes are made on them and then shown by building and posting the notification again.
     */
    private var remoteViewsSmall: RemoteViews? = null
    private var remoteViewsBig: RemoteViews? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Replaced in onCreate by UniqueIdGenerator.nextId(), and every notify and startForeground call
     * uses it.
     */
    private var notificationId = 1221
    /**
     * Must be read before buildNotification, which passes it to the builder.
     */
    private var channelId = ""
    private var channelName = ""
    /**
     * Stays null until the last step of onCreate, so logPlaybackEvent records nothing before then.
     */
    private var analytics: FirebaseAnalytics? = null
    /**
     * Supplied by a bound client; startPlayback reads it on every call.
     */
    private var shareViewModel: ShareViewModel? = null

    private var telephonyManager: TelephonyManager? = null
    /**
     * Kept so onDestroy can unregister the same listener with LISTEN_NONE.
     */
    private var phoneStateListener: PhoneStateListener? = null

    /**
     * One shared timer; startProgressTimer cancels the old one before creating the next.
     */
    private var progressTimer: Timer? = null

    /**
     * Fires when output is about to become noisy, such as when headphones are unplugged. It pauses
     * and sends the app a status in the same shape as broadcastPlaybackStatus, built by hand here.
     */
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            pausePlaybackInternal()
            Intent("PLAYBACK_ACTION_FROM_NOTIFICATION_FILTER").apply {
                putExtra("ARG_PLAYBACK_ACTION_FROM_NOTIFICATION", PLAYBACK_PAUSE)
                putExtra("ARG_ID_FROM_NOTIFICATION", mediaId)
                sendBroadcast(this)
            }
        }
    }

    /**
     * Switches the service to another item without restarting it: stores the new metadata, drops
     * the old player and prepares a new one.
     */
    private val playNewAudioReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Sent before mediaId is replaced, so the pause status is stamped with the outgoing
            // item's id.
            broadcastPlaybackStatus(PLAYBACK_PAUSE)
            val mediaUrlKey = intent.extras?.getString("ARG_MEDIA_URL_KEY")
            // Asking for the url already loaded ends here, after the pause status; the player is
            // left as it is. Example: "A" is loaded and "A" is requested, so nothing is reloaded.
            if (!mediaUrlKey.isNullOrEmpty() && mediaUrlKey == mediaUrl) return
            // Strings are copied only when present, so a missing title keeps the old one.
            intent.extras?.getString("ARG_MEDIA_URL_KEY")?.let { mediaUrl = it }
            intent.extras?.getString("ARG_MEDIA_IMG_KEY")?.let { imageUrl = it }
            intent.extras?.getString("ARG_MEDIA_TITLE_KEY")?.let { title = it }
            intent.extras?.getString("ARG_MEDIA_DESCRIPTION_KEY")?.let { description = it }
            // Bundle.getInt yields 0 for a missing key, so position and id fall back to 0 whenever
            // the intent carries extras without them.
            intent.extras?.getInt("ARG_MEDIA_CURRENT_TIME_KEY")?.let { playbackPosition = it }
            intent.extras?.getInt("ARG_MEDIA_ID_KEY")?.let { mediaId = it }
            stopPlayerIfPlaying()
            // The old player is released whether or not it was playing, so nothing of it lingers
            // once createPlayer assigns the new one.
            mediaPlayer?.release()
            // This is cleared before the new player exists, so onStartCommand actions are dropped
            // and seeks are stored in playbackPosition until onPrepared.
            prepared = false
            updateMediaSessionMetadata(title ?: "", description ?: "")
            createPlayer()
            // rebuildUI is true so the new image, title and description are loaded into both
            // layouts along with the pause button.
            rebuildNotification(NOTIFICATION_PLAYING, true)
        }
    }

    /**
     * Receives in-app play, pause, forward and rewind requests.
     */
    private val playbackActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handlePlaybackAction(intent)
        }
    }

    /**
     * Receives in-app seeks to an absolute time.
     */
    private val updateTimeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleSeekFromApp(intent)
        }
    }

    /**
     * Handles action codes sent by the app; all of them are ignored unless the id matches the
     * current item.
     */
    private fun handlePlaybackAction(intent: Intent) {
        if (mediaId != intent.getIntExtra("ARG_MEDIA_ID_KEY", 0)) return

        // A missing action extra reads as -1 and matches no branch. Forward and rewind here send
        // only the LOADING status from the seek helpers, unlike handleAction.
        when (intent.getIntExtra(
            "ARG_PLAYBACK_ACTION_FROM_APP", -1
        )
        ) {
            PLAYBACK_PLAY -> {
                startPlayback()
                broadcastPlaybackStatus(PLAYBACK_PLAY)
            }

            PLAYBACK_PAUSE -> {
                pausePlaybackInternal()
                broadcastPlaybackStatus(PLAYBACK_PAUSE)
            }

            PLAYBACK_FORWARD -> {
                seekForward()
            }

            PLAYBACK_REWIND -> {
                seekBackward()
            }

        }
    }

    /**
     * Seeks straight to the given ms and also stores it in playbackPosition, so a later
     * preparation starts there. A missing extra means 0, the start. LOADING is followed by READY
     * and the real position from onSeekComplete.
     */
    private fun handleSeekFromApp(intent: Intent) {
        val currentTime = intent.getIntExtra("ARG_CURRENT_TIME_FROM_APP", 0)
        mediaPlayer?.seekTo(currentTime.toLong(), MediaPlayer.SEEK_CLOSEST)
        playbackPosition = currentTime
        broadcastPlaybackStatus(PLAYBACK_LOADING)
    }

    /**
     * Does nothing until initMediaSession has created the session.
     */
    private fun updateMediaSessionMetadata(title: String, description: String) {
        mediaSession?.setMetadata(
            MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, description)
                .build()
        )
    }

    /**
     * Sends one of the PLAYBACK_* codes with the current id; receivers use the id to tell which
     * item the status belongs to.
     */
    private fun broadcastPlaybackStatus(action: Int) {
        val playbackStatusIntent =
            Intent("PLAYBACK_ACTION_FROM_NOTIFICATION_FILTER").apply {
                putExtra("ARG_ID_FROM_NOTIFICATION", mediaId)
                putExtra("ARG_PLAYBACK_ACTION_FROM_NOTIFICATION", action)
            }
        sendBroadcast(playbackStatusIntent)
    }

    fun setMediaId(mediaId: Int) {
        this.mediaId = mediaId
    }

    fun getMediaId(): Int {
        return mediaId
    }

    /**
     * The timer task and the call listener go through this getter, so each check reads whatever
     * player is current at that moment.
     */
    fun getMediaPlayer(): MediaPlayer? {
        return mediaPlayer
    }

    /**
     * Binding is in-process: the binder simply returns this object.
     */
    override fun onBind(intent: Intent?): MediaPlayerBinder {
        return binder
    }

    fun setShareViewModel(viewModel: ShareViewModel?) {
        this.shareViewModel = viewModel
    }

    /**
     * Audio focus is abandoned only when the player was actually playing. An IllegalStateException
     * from querying or stopping the player is printed and swallowed, so callers carry on with
     * release or stopSelf.
     */
    private fun stopPlayerIfPlaying() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
                abandonAudioFocus()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * mediaSessionManager doubles as the once-only guard; onStartCommand tests the same field to
     * decide whether first-start work is still due.
     */
    private fun initMediaSession() {
        if (mediaSessionManager != null) return
        mediaSessionManager = getSystemService(MEDIA_SESSION_SERVICE) as MediaSessionManager
        mediaSession =
            MediaSessionCompat(applicationContext, "AudioPlayer").apply {
                isActive = true
            }
        updateMediaSessionMetadata(title ?: "", description ?: "")
        mediaSession?.setCallback(
            object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    super.onPlay()
                    // Session play goes to resumePlayback, which restarts from pausedPosition.
                    resumePlayback()
                }

                override fun onPause() {
                    super.onPause()
                    // purge only clears cancelled tasks from the queue; the progress task keeps
                    // running and simply sends nothing while the player is paused.
                    progressTimer?.purge()
                    pausePlaybackInternal()
                }

                override fun onStop() {
                    super.onStop()
                    cancelNotification()
                    // Stop from the session removes the notification and ends the service, and
                    // onDestroy does the rest of the cleanup.
                    stopSelf()
                }
            }
        )
    }

    /**
     * The order here matters: the channel id is read before the builder is made, the channel
     * exists before startForeground, and notificationId is fixed before any notification is
     * posted.
     */
    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        channelId = getString(R.string.radio_notification_channel_id)
        channelName = getString(R.string.native_radio_channel)
        // Koin resolves the helper lazily on first access, which is the next line.
        val prefHelper: PrefHelper by inject(PrefHelper::class.java)
        imageUrl = prefHelper.getMediaImage()
        mediaUrl = prefHelper.getMediaUrl()
        title = prefHelper.getMediaTitle()
        description = prefHelper.getMediaDescription()
        playbackPosition = prefHelper.getMediaCurrentTime()
        mediaId = prefHelper.getMediaId()
        buildNotificationChannel().apply {
            notificationManager?.createNotificationChannel(this)
        }
        notificationId = UniqueIdGenerator.nextId()
        buildNotification().apply {
            notificationBuilder = this
            notificationManager?.let {
                // With notifications disabled, startForeground is skipped here; the first
                // rebuildNotification with NOTIFICATION_PLAYING calls it later.
                if (it.areNotificationsEnabled()) {
                    startForeground(notificationId, build())
                }
            }
        }

        // The logo loads asynchronously, cropped and rounded to the logo size; when it arrives,
        // both layouts get the bitmap and the notification is posted again.
        Glide.with(applicationContext)
            .asBitmap()
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(resources.getDimension(R.dimen.rounded_dp).toInt())
                    )
                    .override(
                        resources.getDimension(R.dimen.image_logo_dp).toInt(),
                        resources.getDimension(R.dimen.image_logo_dp).toInt()
                    )
            )
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    remoteViewsSmall?.setImageViewBitmap(R.id.image_logo, resource)
                    remoteViewsBig?.setImageViewBitmap(R.id.image_logo, resource)
                    notificationManager?.notify(notificationId, notificationBuilder?.build())
                }

                // Nothing to clear: the views keep the last bitmap they were given.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        // The receivers are registered once here and unregistered once in onDestroy, so the two
        // lists must stay matched.
        listenForPhoneState()
        registerNoisyReceiver()
        registerPlayNewAudioReceiver()
        registerPlaybackActionReceiver()
        registerUpdateTimeReceiver()
        analytics = Firebase.analytics
    }

    /**
     * Replaces both RemoteViews fields, so it must run before anything updates them.
     * Only-alert-once keeps the frequent re-posts from alerting again.
     */
    private fun buildNotification(): NotificationCompat.Builder {
        remoteViewsSmall = createCompactViews()
        remoteViewsBig = createExpandedViews()
        val largeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round)
        return NotificationCompat.Builder(applicationContext, channelId).setOngoing(false)
            .setSmallIcon(R.drawable.ic_notification).setLargeIcon(largeIcon)
            .setCustomContentView(remoteViewsSmall)
            .setCustomBigContentView(remoteViewsBig)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT).setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }

    /**
     * Redraws the notification for a state: rebuildUI reloads the logo and texts, and the action
     * picks the play button's icon and the intent it sends; the notification is posted at the end
     * in every case.
     */
    private fun rebuildNotification(action: Int, rebuildUI: Boolean = false) {
        if (rebuildUI) {
            Glide.with(applicationContext)
                .asBitmap()
                .load(imageUrl)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                resources.getDimension(R.dimen.rounded_dp).toInt()
                            )
                        )
                        .override(
                            resources.getDimension(R.dimen.image_logo_dp).toInt(),
                            resources.getDimension(R.dimen.image_logo_dp).toInt()
                        )
                )
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        remoteViewsSmall?.setImageViewBitmap(R.id.image_logo, resource)
                        remoteViewsBig?.setImageViewBitmap(R.id.image_logo, resource)
                        notificationManager?.notify(notificationId, notificationBuilder?.build())
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            remoteViewsSmall?.apply {
                setTextViewText(R.id.txt_title_audio, title)
                setTextViewText(R.id.txt_title_time, description)
            }
            remoteViewsBig?.apply {
                setTextViewText(R.id.txt_title_audio, title)
                setTextViewText(R.id.txt_title_time, description)
            }
        }

        when (action) {
            // Playing shows a pause button that sends PLAYBACK_PAUSE, and startForeground keeps
            // the service in the foreground while audio runs.
            NOTIFICATION_PLAYING -> {
                remoteViewsSmall?.apply {
                    setImageViewResource(R.id.play_button, R.drawable.ic_pause)
                    setOnClickPendingIntent(
                        R.id.play_button, createActionIntent(PLAYBACK_PAUSE)
                    )
                }
                remoteViewsBig?.apply {
                    setImageViewResource(R.id.play_button, R.drawable.ic_pause)
                    setOnClickPendingIntent(
                        R.id.play_button, createActionIntent(PLAYBACK_PAUSE)
                    )
                }
                notificationBuilder?.setAutoCancel(false)
                startForeground(notificationId, notificationBuilder?.build())
            }

            // Paused shows a play button and makes the notification dismissible. setTimeoutAfter
            // removes it after NOTIFICATION_TIMEOUT, 300000 ms or five minutes, unless it is
            // replaced or cancelled first.
            NOTIFICATION_PAUSED -> {
                remoteViewsSmall?.apply {
                    setImageViewResource(R.id.play_button, R.drawable.ic_play)
                    setOnClickPendingIntent(
                        R.id.play_button, createActionIntent(PLAYBACK_PLAY)
                    )
                }
                remoteViewsBig?.apply {
                    setImageViewResource(R.id.play_button, R.drawable.ic_play)
                    setOnClickPendingIntent(
                        R.id.play_button, createActionIntent(PLAYBACK_PLAY)
                    )
                }
                notificationBuilder?.setAutoCancel(true)
                notificationBuilder?.setTimeoutAfter(NOTIFICATION_TIMEOUT)
            }
        }
        // Any other action value only reposts the notification with whatever changed above.
        notificationManager?.notify(notificationId, notificationBuilder?.build())
    }

    /**
     * Collapsed layout. Tapping the body opens MainActivity as single-top, and the transport
     * buttons send service actions; the play button starts out as pause because a notification is
     * built on the way to playback.
     */
    private fun createCompactViews(): RemoteViews {
        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT is shared with the expanded layout, so both use
        // the same PendingIntent to the activity.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return RemoteViews(packageName, R.layout.layout_notification_small).apply {
            setOnClickPendingIntent(R.id.container, pendingIntent)
            setOnClickPendingIntent(R.id.play_button, createActionIntent(PLAYBACK_PAUSE))
            setOnClickPendingIntent(R.id.next_button, createActionIntent(PLAYBACK_FORWARD))
            setOnClickPendingIntent(R.id.rew_button, createActionIntent(PLAYBACK_REWIND))
            setOnClickPendingIntent(R.id.root_notification, pendingIntent)
            setTextViewText(R.id.txt_title_audio, title)
            setTextViewText(R.id.txt_title_time, description)
            // From Android 12 on, the layout's close control is hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setViewVisibility(R.id.close_btn, View.GONE)
            }
        }
    }

    /**
     * Expanded layout, wired the same way as the collapsed one, with its own close control id.
     */
    private fun createExpandedViews(): RemoteViews {
        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return RemoteViews(packageName, R.layout.layout_notification).apply {
            setOnClickPendingIntent(R.id.container, pendingIntent)
            setOnClickPendingIntent(R.id.play_button, createActionIntent(PLAYBACK_PAUSE))
            setOnClickPendingIntent(R.id.next_button, createActionIntent(PLAYBACK_FORWARD))
            setOnClickPendingIntent(R.id.rew_button, createActionIntent(PLAYBACK_REWIND))
            setOnClickPendingIntent(R.id.root_notification, pendingIntent)
            setTextViewText(R.id.txt_title_audio, title)
            setTextViewText(R.id.txt_title_time, description)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setViewVisibility(R.id.close_button, View.GONE)
            }
        }
    }

    /**
     * The channel has default importance, public lock-screen visibility and no badge; onCreate
     * registers it before any notification is posted.
     */
    private fun buildNotificationChannel(): NotificationChannel {
        return NotificationChannel(
            getString(R.string.radio_notification_channel_id),
            getString(R.string.native_radio_channel),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            vibrationPattern = longArrayOf(0L)
            enableVibration(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            setShowBadge(false)
        }
    }

    /**
     * Maps a PLAYBACK_* code to an action string on an explicit intent to this service, which
     * reaches onStartCommand. The code also serves as the request code, so the four actions keep
     * separate PendingIntents: PAUSE uses 1 and FORWARD uses 2. Any other code yields null.
     */
    private fun createActionIntent(action: Int): PendingIntent? {
        val intent = Intent(this, MediaPlayerService::class.java)
        when (action) {
            PLAYBACK_PLAY -> intent.action =
                ACTION_PLAY

            PLAYBACK_PAUSE -> intent.action =
                ACTION_PAUSE

            PLAYBACK_FORWARD -> intent.action =
                ACTION_FORWARD

            PLAYBACK_REWIND -> intent.action =
                ACTION_REWIND

            else -> return null
        }
        return PendingIntent.getService(
            applicationContext, action, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun registerNoisyReceiver() {
        // From Android 14 the flagged overload is used, and older releases take the plain
        // two-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            )
        } else {
            registerReceiver(
                noisyReceiver,
                IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY),
                RECEIVER_EXPORTED
            )
        }
    }

    /**
     * The three in-app receivers are registered not exported through ContextCompat, so only this
     * app and the system can deliver to them.
     */
    private fun registerPlayNewAudioReceiver() {
        ContextCompat.registerReceiver(
            this,
            playNewAudioReceiver,
            IntentFilter("com.prisario.kurashicom.PlayNewAudioFilter"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun registerPlaybackActionReceiver() {
        ContextCompat.registerReceiver(
            this,
            playbackActionReceiver,
            IntentFilter("com.prisario.kurashicom.PlaybackActionFilter"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun registerUpdateTimeReceiver() {
        ContextCompat.registerReceiver(
            this,
            updateTimeReceiver,
            IntentFilter("com.prisario.kurashicom.UpdateCurrentTimeActionFilter"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Does nothing until requestAudioFocus has built a request.
     */
    private fun abandonAudioFocus() {
        if (audioFocusRequest != null) {
            audioManager?.abandonAudioFocusRequest(audioFocusRequest!!)
        }
    }

    /**
     * Removes the notification posted under the current notificationId.
     */
    private fun cancelNotification() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    /**
     * Builds and prepares a player for mediaUrl with this service as every listener. mediaPlayer
     * is assigned only after setup succeeds; any exception is printed and the service stops.
     */
    private fun createPlayer() {
        try {
            val player = MediaPlayer()
            player.apply {
                setOnCompletionListener(this@MediaPlayerService)
                setOnErrorListener(this@MediaPlayerService)
                setOnPreparedListener(this@MediaPlayerService)
                setOnSeekCompleteListener(this@MediaPlayerService)
                setOnBufferingUpdateListener(this@MediaPlayerService)
                // reset puts the new player in the idle state before its attributes and data
                // source are set.
                reset()
                setAudioAttributes(
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA).build()
                )
                // An empty url skips setDataSource, but prepareAsync is still called.
                if (mediaUrl.isNullOrEmpty().not()) {
                    setDataSource(mediaUrl)
                }
                prepareAsync()
                // LOADING goes out as soon as preparation begins; onPrepared follows with READY
                // and PLAY.
                broadcastPlaybackStatus(PLAYBACK_LOADING)
            }
            mediaPlayer = player
        } catch (e: Exception) {
            e.printStackTrace()
            stopSelf()
        }
    }

    /**
     * Requests exclusive media focus with the same attributes as the player and this service as
     * the focus listener, creating the manager and the request on first use.
     */
    private fun requestAudioFocus(): Boolean {
        if (audioManager == null) audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        if (audioFocusRequest == null) {
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                ).setOnAudioFocusChangeListener(this).build()
        }
        val audioFocusResult = audioManager?.requestAudioFocus(audioFocusRequest!!)
        var hasAudioFocus = audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

        // Retry once after a short delay when focus was not granted
        if (!hasAudioFocus) {
            Handler(Looper.getMainLooper()).postDelayed({
                val retryResult = audioManager?.requestAudioFocus(audioFocusRequest!!)
                hasAudioFocus = retryResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }, 300)
        }

        // The value returned is the result of the immediate request above.
        return hasAudioFocus
    }

    /**
     * Pauses only a playing player and records where it stopped. The notification switches to
     * paused in any case, so a pause before preparation still shows the play button. "pause" is
     * logged only after a real pause.
     */
    private fun pausePlaybackInternal() {
        try {
            val hasPause = if (mediaPlayer != null && mediaPlayer?.isPlaying == true) {
                mediaPlayer?.let {
                    it.pause()
                    pausedPosition = it.currentPosition
                }
                true
            } else false

            if (hasPause) logPlaybackEvent("pause")
            rebuildNotification(NOTIFICATION_PAUSED)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Called only from the session's onPlay. It starts only when the player is not playing and
     * seeks to pausedPosition first; with no earlier pause that is 0, so the stream restarts from
     * the beginning.
     */
    private fun resumePlayback() {
        try {
            mediaPlayer?.apply {
                if (isPlaying.not()) {
                    seekTo(pausedPosition)
                    start()
                    rebuildNotification(NOTIFICATION_PLAYING)
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Playback runs only once a view model has been set through setShareViewModel and reports
     * isAudioServiceStarted as true. A null view model also makes the service stop itself.
     */
    private fun startPlayback() {
        // A null view model gives null here, which is not true, so the same stop path covers it.
        if (shareViewModel?.isAudioServiceStarted != true) {
            stopSelf()
            return
        }
        // After an error the player is rebuilt from scratch as in createPlayer; the notification
        // and status show playing before preparation, and onPrepared calls startPlayback again.
        if (playerError) {
            initMediaSession()
            try {
                // Without focus the service stops rather than playing over other audio.
                if (requestAudioFocus().not()) {
                    stopPlayerIfPlaying()
                    stopSelf()
                    return
                }
                rebuildNotification(NOTIFICATION_PLAYING)
                broadcastPlaybackStatus(PLAYBACK_PLAY)
                mediaPlayer?.release()
                val player = MediaPlayer()
                player.let {
                    it.setOnCompletionListener(this)
                    it.setOnErrorListener(this)
                    it.setOnPreparedListener(this)
                    it.setOnSeekCompleteListener(this)
                    it.setOnBufferingUpdateListener(this)
                    it.reset()
                    it.setAudioAttributes(
                        AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA).build()
                    )

                    if (mediaUrl.isNullOrEmpty().not()) {
                        it.setDataSource(mediaUrl)
                    }
                    it.prepareAsync()
                    broadcastPlaybackStatus(PLAYBACK_LOADING)
                }
                mediaPlayer = player

            } catch (e: Exception) {
                // A failed rebuild shows paused in the notification and the app before the service
                // stops.
                rebuildNotification(NOTIFICATION_PAUSED)
                broadcastPlaybackStatus(PLAYBACK_PAUSE)
                e.printStackTrace()
                stopSelf()
            }
            return
        }

        // Normal path: only a player that is not playing is started, and only with focus. The
        // progress timer then begins sending positions.
        mediaPlayer?.let {
            if (it.isPlaying.not()) {
                if (requestAudioFocus().not()) {
                    stopPlayerIfPlaying()
                    stopSelf()
                    return
                }
                logPlaybackEvent("start")
                mediaPlayer?.start()
                startProgressTimer()
                rebuildNotification(NOTIFICATION_PLAYING)
            }
        }
    }

    /**
     * Every 1000 ms, starting at once, the timer thread broadcasts the position of a playing
     * player; it cancels any earlier timer so only one runs.
     */
    private fun startProgressTimer() {
        progressTimer?.cancel()
        progressTimer = Timer()
        progressTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                try {
                    var currentPosition = 0
                    if (getMediaPlayer()?.isPlaying == true) {
                        currentPosition = getMediaPlayer()?.currentPosition ?: 0
                        val intent = Intent("UPDATE_REAL_TIME_FROM_NOTIFICATION_FILTER").apply {
                            putExtra(
                                "ARG_ID_FROM_NOTIFICATION", getMediaId()
                            )
                            putExtra(
                                "ARG_UPDATE_CURRENT_TIME_FROM_NOTIFICATION",
                                currentPosition
                            )
                        }
                        sendBroadcast(intent)
                        // Log progress once per full minute of playback
                        if ((currentPosition / 1000) % 60 == 0 && currentPosition >= 60000) {
                            logPlaybackEvent("progress")
                        }
                    } else {
                        progressTimer?.purge()
                    }
                } catch (e: Exception) {
                    // Any exception stops this timer for good; the next startPlayback creates a
                    // new one.
                    progressTimer?.cancel()
                    e.printStackTrace()
                }
            }
        }, 0, 1000)
    }

    /**
     * Moves 30000 ms ahead. Once prepared it seeks the player: from 10000 ms the target is 40000
     * ms. Before that it adds to playbackPosition for onPrepared. The log runs first, so it
     * records the position before the seek.
     */
    private fun seekForward() {
        logPlaybackEvent("forward")
        if (prepared) {
            mediaPlayer?.apply {
                seekTo(
                    (currentPosition + FORWARD_DURATION).toLong(),
                    MediaPlayer.SEEK_CLOSEST
                )
            }
        } else {
            playbackPosition += FORWARD_DURATION
        }
        broadcastPlaybackStatus(PLAYBACK_LOADING)
    }

    /**
     * Moves 15000 ms back, the same way as seekForward: from 40000 ms the target is 25000 ms, or
     * playbackPosition drops by 15000 before preparation.
     */
    private fun seekBackward() {
        logPlaybackEvent("rewind")
        if (prepared) {
            mediaPlayer?.apply {
                seekTo(
                    (currentPosition - REWIND_DURATION).toLong(),
                    MediaPlayer.SEEK_CLOSEST
                )
            }
        } else {
            playbackPosition -= REWIND_DURATION
        }
        broadcastPlaybackStatus(PLAYBACK_LOADING)
    }

    /**
     * Runs an action string from a notification button or a focus change, compared
     * case-insensitively. There is no id check, and forward and rewind send a FORWARD or REWIND
     * status after LOADING.
     */
    private fun handleAction(action: String) {
        if (action.equals(ACTION_PLAY, ignoreCase = true)) {
            startPlayback()
            broadcastPlaybackStatus(PLAYBACK_PLAY)
        } else if (action.equals(ACTION_PAUSE, ignoreCase = true)) {
            pausePlaybackInternal()
            broadcastPlaybackStatus(PLAYBACK_PAUSE)
        } else if (action.equals(ACTION_FORWARD, ignoreCase = true)) {
            seekForward()
            broadcastPlaybackStatus(PLAYBACK_FORWARD)
        } else if (action.equals(ACTION_REWIND, ignoreCase = true)) {
            seekBackward()
            broadcastPlaybackStatus(PLAYBACK_REWIND)
        } else {
            return
        }
    }

    /**
     * The listener is always built but registered only below Android 12, so on 12 and later call
     * state is never seen here.
     */
    private fun listenForPhoneState() {
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        phoneStateListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String) {
                when (state) {
                    TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                        if (getMediaPlayer() == null) return
                        // The flag is recorded only once per call. Example: the stream plays and
                        // the phone rings, so the flag becomes true; off-hook follows with the
                        // player already paused, and the check keeps the flag true instead of
                        // overwriting it with false.
                        if (pausedByInterruption.not() && prepared) {
                            pausedByInterruption = getMediaPlayer()?.isPlaying == true
                        }
                        pausePlaybackInternal()
                        broadcastPlaybackStatus(PLAYBACK_PAUSE)
                    }

                    // When the call ends, playback resumes only if the call paused it.
                    TelephonyManager.CALL_STATE_IDLE -> {
                        if (getMediaPlayer() != null) {
                            if (pausedByInterruption) {
                                pausedByInterruption = false
                                startPlayback()
                                broadcastPlaybackStatus(PLAYBACK_PLAY)
                            }
                        }
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    /**
     * Gain with no player creates one; gain after an interruption resumes through handleAction,
     * which asks for focus again in startPlayback. Loss and transient loss pause only a playing
     * player and mark the interruption. Other changes, such as a duckable loss, fall through
     * untouched.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (mediaPlayer == null) {
                    createPlayer()
                } else if (mediaPlayer?.isPlaying == false && pausedByInterruption) {
                    pausedByInterruption = false
                    handleAction(ACTION_PLAY)
                }
            }

            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (mediaPlayer?.isPlaying == true) {
                    pausedByInterruption = true
                    handleAction(ACTION_PAUSE)
                }
            }
        }
    }

    /**
     * Forwards the buffered percentage on the real-time filter under its own extra, so it does not
     * mix with position updates.
     */
    override fun onBufferingUpdate(player: MediaPlayer?, percent: Int) {
        val intent = Intent("UPDATE_REAL_TIME_FROM_NOTIFICATION_FILTER").apply {
            putExtra(
                "ARG_ID_FROM_NOTIFICATION", mediaId
            )
            putExtra(
                "ARG_UPDATE_CURRENT_BUFFER_TIME_FROM_NOTIFICATION", percent
            )
        }
        sendBroadcast(intent)
    }

    /**
     * At the end of the stream the notification and the app switch to paused; the player is kept,
     * and the timer sends nothing because nothing is playing.
     */
    override fun onCompletion(player: MediaPlayer?) {
        rebuildNotification(NOTIFICATION_PAUSED)
        broadcastPlaybackStatus(PLAYBACK_PAUSE)
        logPlaybackEvent("complete")
    }

    /**
     * DISMISS is sent first, while mediaId still names this item. Then the player is stopped and
     * released, focus and the call listener are given up, the notification is cancelled, and each
     * receiver registered in onCreate is unregistered.
     */
    override fun onDestroy() {
        logPlaybackEvent("close")
        broadcastPlaybackStatus(PLAYBACK_DISMISS)
        stopPlayerIfPlaying()
        progressTimer?.cancel()
        mediaPlayer?.release()
        prepared = false
        abandonAudioFocus()
        phoneStateListener?.let {
            telephonyManager?.listen(it, PhoneStateListener.LISTEN_NONE)
        }
        cancelNotification()
        unregisterReceiver(noisyReceiver)
        unregisterReceiver(playNewAudioReceiver)
        unregisterReceiver(playbackActionReceiver)
        unregisterReceiver(updateTimeReceiver)
        super.onDestroy()
    }

    /**
     * Errors before preparation change no state and send no status. Returning true marks the error
     * as handled, so MediaPlayer does not go on to call onCompletion.
     */
    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (prepared) {
            broadcastPlaybackStatus(PLAYBACK_READY)
            playerError = true
            broadcastPlaybackStatus(PLAYBACK_PAUSE)
            rebuildNotification(NOTIFICATION_PAUSED)
        }
        return true
    }

    /**
     * The duration message carries the id like every status. getDuration can be -1 when the
     * length is not known, as for live streams.
     */
    override fun onPrepared(player: MediaPlayer?) {
        Intent("PLAYBACK_ACTION_FROM_NOTIFICATION_FILTER").apply {
            putExtra("ARG_ID_FROM_NOTIFICATION", mediaId)
            // Reads the duration from the mediaPlayer field rather than the callback's player
            // argument.
            putExtra("ARG_DURATION_FROM_NOTIFICATION", mediaPlayer?.duration)
            sendBroadcast(this)
        }
        broadcastPlaybackStatus(PLAYBACK_READY)
        prepared = true
        // A position of 0 or less starts from the beginning without a seek.
        if (playbackPosition > 0) mediaPlayer?.apply {
            seekTo(playbackPosition.toLong(), MediaPlayer.SEEK_CLOSEST)
        }
        startPlayback()
        // PLAY is sent after startPlayback returns, whichever path it took.
        broadcastPlaybackStatus(PLAYBACK_PLAY)
    }

    /**
     * Reports where the seek really landed and stores it in playbackPosition, so a rebuilt player
     * resumes there.
     */
    override fun onSeekComplete(player: MediaPlayer?) {
        val currentPosition = mediaPlayer?.currentPosition ?: 0
        val intent = Intent("UPDATE_REAL_TIME_FROM_NOTIFICATION_FILTER").apply {
            putExtra(
                "ARG_ID_FROM_NOTIFICATION", mediaId
            )
            putExtra(
                "ARG_UPDATE_CURRENT_TIME_FROM_NOTIFICATION",
                currentPosition
            )
        }
        sendBroadcast(intent)
        broadcastPlaybackStatus(PLAYBACK_READY)
        playbackPosition = currentPosition
    }

    /**
     * The first start, with no session yet, creates the session and the player. Later starts come
     * from notification buttons, and their actions run only once the player is prepared; earlier
     * ones are dropped. The default start mode of Service is returned.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (mediaSessionManager == null) {
            try {
                initMediaSession()
                createPlayer()
            } catch (e: RemoteException) {
                e.printStackTrace()
                stopSelf()
            }
        }
        intent?.let {
            val action = intent.action
            if (action != null && prepared) {
                handleAction(action)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Logs a "play_audio" event with item fields and times converted to seconds. Example: a
     * duration of 180000 ms gives 180.0 and a position of 45000 ms gives 45.0, so percent is 25.0.
     * Percent is left out when the duration is 0 or -1, and nothing is logged while analytics is
     * null.
     */
    private fun logPlaybackEvent(status: String) {
        analytics?.logEvent("play_audio") {
            param("player_type", "player")
            param("content_type", "radio")
            param("content_id", mediaId.toLong())
            description?.let {
                param("content_title", it)
            }
            title?.let { param("content_name", it) }
            param("status", status)
            mediaPlayer?.let {
                param(
                    "duration",
                    it.duration.toDouble() / MILLISECOND_TO_SECOND
                )
            }
            mediaPlayer?.let {
                param(
                    "current_time",
                    it.currentPosition.toDouble() / MILLISECOND_TO_SECOND
                )
            }
            mediaPlayer?.let {
                val duration = it.duration
                if (duration > 0) {
                    param(
                        "percent",
                        (mediaPlayer?.currentPosition ?: 0).toDouble() * 100 / duration
                    )
                }
            }
        }
    }

    /**
     * Gives a client in the same process a direct reference to the service.
     */
    class MediaPlayerBinder(private val service: MediaPlayerService) : Binder() {
        fun getService(): MediaPlayerService {
            return service
        }

    }

    companion object {
        /**
         * Intent actions carried by the notification PendingIntents and matched in handleAction.
         */
        private const val ACTION_PLAY = "com.prisario.kurashicom.ACTION_PLAY"
        private const val ACTION_PAUSE = "com.prisario.kurashicom.ACTION_PAUSE"
        private const val ACTION_FORWARD = "com.prisario.kurashicom.ACTION_FORWARD"
        private const val ACTION_REWIND = "com.prisario.kurashicom.ACTION_REWIND"

        // Playback statuses exchanged with the app through broadcasts
        private const val PLAYBACK_PLAY = 0
        private const val PLAYBACK_PAUSE = 1
        private const val PLAYBACK_FORWARD = 2
        private const val PLAYBACK_REWIND = 3
        private const val PLAYBACK_READY = 4
        private const val PLAYBACK_LOADING = 5
        private const val PLAYBACK_DISMISS = 6

        // States shown by the notification's play button
        private const val NOTIFICATION_PLAYING = 1
        private const val NOTIFICATION_PAUSED = 2

        /**
         * Seek steps in ms: 30 seconds forward, 15 seconds back.
         */
        private const val FORWARD_DURATION = 30000
        private const val REWIND_DURATION = 15000
        /**
         * Five minutes, after which a paused notification is removed.
         */
        private const val NOTIFICATION_TIMEOUT = 300000L
        /**
         * Divisor that turns player times in ms into the seconds sent with analytics events.
         */
        private const val MILLISECOND_TO_SECOND = 1000
    }
}
