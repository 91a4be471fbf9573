/*
 * Shows an audio article's web page together with a player strip (play/pause image, seek bar,
 * elapsed and countdown labels) that drives playback run by the activity's media service, not by
 * this fragment. The view model's article LiveData starts a short-lived local MediaPlayer that is
 * used only to read the stream's duration. Two broadcast receivers bring play state, loading
 * state, buffer and position updates from the service. User actions go back out as
 * package-restricted broadcasts or as playAudio calls on MainActivity. The fields position and
 * duration, both in milliseconds, are shared by every path that moves the seek bar, and
 * initialState keeps a state mirrored from the service from being sent back as a command.
 */
package com.prisario.kurashicom.ui.screen.media.media_audio.audio_detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.databinding.AudioDetailBinding
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseWebViewFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.widgets.CustomWebView
import com.prisario.kurashicom.ui.widgets.OnlySeekableSeekBar
import res.BindingColorIds
import res.LayoutIds
import res.StringIds
import res.ViewIds
import repository.UserRepository
import app.display.formatCountdown
import app.display.formatDuration
import app.display.setDebouncedClickListener
import androidx.activity.result.contract.ActivityResultContracts
import com.google.firebase.analytics.ktx.ParametersBuilder
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent

class AudioWebViewFragment :
    BaseWebViewFragment<AudioDetailBinding, AudioWebViewViewModel, Article>(),
    View.OnClickListener {
    /**
     * Holds a player only between playArticle and onPlayerPrepared (or onDestroyView), and only to
     * learn the duration of the stream.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * While true, a change of obsBookmarkToggle only swaps the icon and is not passed to
     * togglePlayback, and obsShowLogin and obsShowDialog are ignored. The toggle observer clears
     * it after each emission, and notification actions 0 and 1 set it again first, so a state that
     * came from the service is not echoed back to it.
     */
    private var initialState = true
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, while both receivers are
     * unregistered; onDestroyView reads it so it does not unregister them twice.
     */
    private var seeking = false
    /**
     * Set while the swipe container reports movement; updateRealTime drops position updates during
     * that time so the bar does not jump under the gesture.
     */
    private var swiping = false
    /**
     * Cleared when the service already holds this article, so the article observer neither resets
     * the bar nor starts a duration probe.
     */
    private var loadEnabled = true
    override val viewModel: AudioWebViewViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AudioWebViewViewModel>()
    }
    /**
     * Elapsed time in milliseconds, e.g. 90000 shows as formatDuration(90); it is the start point
     * passed to playAudio.
     */
    private var position = 0
    /**
     * Track length in milliseconds; also used as the seek bar max, so progress and position share
     * one scale.
     */
    private var duration = 0

    override fun getWebView(): CustomWebView = viewBinding.webView

    override val tagFragment: String = "AudioWebViewFragment"

    override val layoutId: Int = LayoutIds.fragmentAudioWebView

    // The tutorial and tooltip overlays have no binding fields; they are found by their ids.
    private val viewTutorial: View
        get() = viewBinding.root.findViewById(ViewIds.viewTutorial)
    private val viewTooltip: View
        get() = viewBinding.root.findViewById(ViewIds.viewTooltip)

    @Keep
    override fun fragmentsNeedShowFooter(fragment: Fragment?): Boolean {
        return super.fragmentsNeedShowFooter(fragment)
    }

    /**
     * Syncs the controls with the service, which has three cases: the service holds another
     * article, so the controls stay disabled until a duration arrives; the service holds this
     * article, so its player state is copied; or there is no media id, and the article observer
     * loads as usual.
     */
    override fun initData() {
        super.initData()
        getWebView().listener = null
        viewBinding.scrollView.setListener(this)
        val activity = activity as MainActivity?
        val mediaService = activity?.getMediaService()
        val mediaId = mediaService?.getMediaId()
        // idWebView is the id read from the arguments in beforeAddContent.
        if (mediaId != null && (mediaId != idWebView)) {
            viewBinding.apply {
                prevImage.isEnabled = false
                coverImage.isEnabled = false
                backImage.isEnabled = false
                seekBar.isEnabled = false
            }
        } else if (mediaService != null && (mediaId == idWebView)) {
            // The service already has the stream and its duration, so the local probe is skipped.
            loadEnabled = false
            viewBinding.apply {
                seekBarProgress.visibility = View.GONE
                // This value mirrors the service's player, so it does not start playback itself.
                viewModel.obsBookmarkToggle.value =
                    mediaService.getMediaPlayer()?.isPlaying ?: false
                val currentPos = mediaService.getMediaPlayer()?.currentPosition ?: 0
                this@AudioWebViewFragment.position = currentPos
                duration = mediaService.getMediaPlayer()?.duration ?: 0
                titleText.text = formatDuration(currentPos / 1000)
                durationText.text = formatCountdown(duration, currentPos)
                seekBar.max = duration
                seekBar.progress = currentPos
                // The thumbnail only reacts to touches once a duration is known, here or in
                // onPlayerPrepared.
                attachTouchListener()
            }
        }
    }

    private fun attachTouchListener() {
        viewBinding.apply {
            thumbnail.setOnTouchListener { v, event -> onPlayerTouch(v, event) }
        }
    }

    override fun initView() {
        super.initView()
        // The tutorial overlay is shown once: its flag is cleared as soon as it has been made
        // visible.
        val tutorialStore: UserRepository by KoinJavaComponent.inject(UserRepository::class.java)
        if (tutorialStore.isTutorialVisible) {
            viewTutorial.visibility = View.VISIBLE
            viewTutorial.setDebouncedClickListener(this)
            tutorialStore.setTutorialVisible(false)
        }
        if (tutorialStore.isTooltipVisible) {
            // The tooltip is only made visible later, by togglePlayback on the first start of
            // playback.
            viewTooltip.setDebouncedClickListener(this)
        }
        viewBinding.apply {
            val seekbar = seekBar
            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // The labels follow the thumb only during a drag; at other times
                    // updateRealTime writes them from the service's position.
                    if (seeking) {
                        titleText.text = formatDuration(progress / 1000)
                        durationText.text = formatCountdown(duration, progress)
                    }
                }

                // Unregistering both receivers stops the service's time updates from moving the
                // thumb while the user drags it. onStopTrackingTouch must register them again, and
                // onDestroyView unregisters them once more unless a drag is still going on.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // Disable the receiver while the user is seeking
                    activity?.unregisterReceiver(playbackReceiver)
                    activity?.unregisterReceiver(realTimeReceiver)
                    seeking = true

                }

                // On API 34 and up, a receiver registered at runtime needs an export flag, so the
                // not-exported variant is used there.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seeking = false
                    // Re-enable the receiver
                    if (Build.VERSION.SDK_INT < 34) {
                        activity?.registerReceiver(
                            playbackReceiver,
                            IntentFilter("PLAYBACK_ACTION_FROM_NOTIFICATION_FILTER")
                        )
                        activity?.registerReceiver(
                            realTimeReceiver,
                            IntentFilter("UPDATE_REAL_TIME_FROM_NOTIFICATION_FILTER")
                        )
                    } else {
                        activity?.registerReceiver(
                            playbackReceiver,
                            IntentFilter("PLAYBACK_ACTION_FROM_NOTIFICATION_FILTER"),
                            Context.RECEIVER_NOT_EXPORTED
                        )
                        activity?.registerReceiver(
                            realTimeReceiver,
                            IntentFilter("UPDATE_REAL_TIME_FROM_NOTIFICATION_FILTER"),
                            Context.RECEIVER_NOT_EXPORTED
                        )

                    }
                    // Swipe may have been blocked by onSeekBarTouch when the thumb was pressed.
                    setEnableSwipe(true)
                    if (seekBar != null) {
                        // Keeping position in step means a later skip or playAudio starts from the
                        // dragged point.
                        position = seekBar.progress
                    }
                    // The service is told about the new position; setting the package keeps the
                    // broadcast inside this app.
                    val intent = Intent("com.prisario.kurashicom.UpdateCurrentTimeActionFilter")
                    activity?.packageName?.let { intent.setPackage(it) }
                    intent.putExtra(
                        "ARG_CURRENT_TIME_FROM_APP",
                        seekBar?.progress
                    )
                    activity?.sendBroadcast(intent)
                }

            })
            seekbar.apply {
                // onSeekBarTouch returns false, so the seek bar still handles the drag after swipe
                // is switched on or off.
                setOnTouchListener { v, event ->
                    onSeekBarTouch(
                        this,
                        v,
                        event
                    )
                }
            }
        }
    }

    override fun beforeAddContent() {
        super.beforeAddContent()
        // create leaves the key out for a null id, so 0 is read then.
        idWebView = arguments?.getInt("ARG_ID_AUDIO", 0) ?: 0
        // Registers the same filters as onStopTrackingTouch, with the API 34 flag split in the
        // same way.
        if (Build.VERSION.SDK_INT >= 34) {
            activity?.registerReceiver(
                playbackReceiver, IntentFilter("PLAYBACK_ACTION_FROM_NOTIFICATION_FILTER"),
                Context.RECEIVER_NOT_EXPORTED
            )
            activity?.registerReceiver(
                realTimeReceiver,
                IntentFilter("UPDATE_REAL_TIME_FROM_NOTIFICATION_FILTER"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            activity?.registerReceiver(
                playbackReceiver, IntentFilter("PLAYBACK_ACTION_FROM_NOTIFICATION_FILTER")
            )
            activity?.registerReceiver(
                realTimeReceiver,
                IntentFilter("UPDATE_REAL_TIME_FROM_NOTIFICATION_FILTER")
            )
        }
    }

    /**
     * Gets play-state, loading-state and duration broadcasts from the service or the notification.
     */
    private val playbackReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            handlePlayBackActionsFromNotification(intent)
        }
    }

    /**
     * Handles only broadcasts whose id matches the loaded article. It first applies the action
     * code, then the duration extra on its own, so a broadcast may carry either one or both.
     */
    private fun handlePlayBackActionsFromNotification(intent: Intent?) {
        intent?.let {intent ->
            val idPlayer = intent.getIntExtra("ARG_ID_FROM_NOTIFICATION", 0)
            viewModel.articleData.value?.let {
                if (idPlayer == it.id) {
                    // A missing action falls back to -1, which matches no branch, so only the
                    // duration part runs.
                    val isCallbackAction = intent.getIntExtra("ARG_PLAYBACK_ACTION_FROM_NOTIFICATION", -1)
                    when (isCallbackAction) {
                        0 -> {
                            // The toggle value is set only after initialState is set, so the
                            // observer swaps the icon without sending a command back.
                            initialState = true
                            viewModel.obsBookmarkToggle.value = true

                        }

                        1 -> {
                            initialState = true
                            viewModel.obsBookmarkToggle.value = false
                        }

                        4 -> {
                            // Codes 4 and 5 only hide and show the loading spinner over the seek
                            // bar.
                            viewBinding.seekBarProgress.visibility = View.GONE
                        }

                        5 -> {
                            viewBinding.seekBarProgress.visibility = View.VISIBLE
                        }

                        6 -> {
                            // Reloads the duration probe; initialState is not set here, so the
                            // false value does reach togglePlayback and sends action 1.
                            viewModel.articleData.value?.let { it1 ->
                                playArticle(
                                    it1
                                )
                                viewModel.obsBookmarkToggle.value = false
                            }
                        }

                    }
                    // For example, a value of 180000 sets the bar max to 180000 and shows the
                    // countdown from zero.
                    val time = intent.getIntExtra("ARG_DURATION_FROM_NOTIFICATION", 0)
                    if (time > 0) {
                        duration = time
                        viewBinding.apply {
                            durationText.text = formatCountdown(duration, 0)
                            seekBar.min = 0
                            seekBar.max = duration
                            seekBar.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        // The tab list gets this instance's hash, which onBack compares with idTab.
        shareViewModel.addHashCodeToTab(hashCode())
        super.onResume()
    }


    /**
     * An ACTION_DOWN outside the thumb's bounds lets the page swipe. A press on the thumb, and
     * every later move or up event, blocks it. For example, with thumb bounds left 100 and right
     * 140, a down at x 300 turns swipe on and a down at x 120 turns it off.
     */
    private fun onSeekBarTouch(
        seekbar: OnlySeekableSeekBar,
        v: View?,
        event: MotionEvent?,
    ): Boolean {
        // A press outside the thumb lets the swipe go on, anything else blocks it
        if (event != null && event.action == MotionEvent.ACTION_DOWN &&
            (event.x < seekbar.thumb.bounds.left || event.x > seekbar.thumb.bounds.right ||
                event.y > seekbar.thumb.bounds.bottom || event.y < seekbar.thumb.bounds.top)
        ) {
            setEnableSwipe(true)
        } else {
            setEnableSwipe(false)
        }
        return false
    }

    override fun observeField() {
        super.observeField()
        viewModel.apply {
            // Each emission, even a null one, logs a screen view and a view_audio event; a null
            // article is logged as the text "null".
            articleData.observe(viewLifecycleOwner, Observer {
                it?.let {
                    if (loadEnabled) {
                        playArticle(it)
                    }
                }
                // The path is built from the title name, id and article name, the same as in
                // onBack.
                val link = "/コンテンツ/ラジオ/${it?.title?.name}/${it?.id}_${it?.name}"
                logScreenView(
                    link,
                    tagFragment,
                    "content_audio",
                    "audio_detail",
                    viewModel.articleData.value?.id.toString()
                )
                firebaseAnalytics.logEvent("view_audio", ParametersBuilder().apply {
                    param("content_id", it?.id.toString())
                    param("content_name", it?.name.toString())
                    param("content_title_id", it?.title?.id.toString())
                    param("content_title_name", it?.title?.name.toString())
                }.bundle)
            })
            // A true value sets shareTextResult, whose observer below calls recheckBookmark;
            // singleLiveEvent decides whether the event is logged as favorite on or off.
            loadingLiveData.observe(viewLifecycleOwner, Observer { state ->
                if (state == true) {
                    shareViewModel.shareTextResult.value = true
                    val contentType = if (singleLiveEvent.value == true)
                        "favorite_on"
                    else
                        "favorite_off"
                    articleData.value?.let { article ->
                        firebaseAnalytics.logEvent("favorite_onoff", ParametersBuilder().apply {
                            param("content_type", contentType)
                            param("favorite_type", "audio")
                            param(
                                "item_id",
                                "${article.title?.name}/${article.id}_${article.name}"
                            )
                        }.bundle)
                    }
                }
            })

            // The icon always follows the value, but a playback command is only sent once
            // initialState has been cleared.
            obsBookmarkToggle.observe(viewLifecycleOwner, Observer {
                viewBinding.prevImage.setImageResource(
                    if (it == true) BindingColorIds.icPause else BindingColorIds.icPlay
                )
                it?.let {
                    if (!initialState)
                        togglePlayback(it)

                }
                initialState = false

            })
            obsShowLogin.observe(viewLifecycleOwner, Observer {
                // Rewind and forward are ignored while initialState is still true, as the toggle
                // is.
                if (true == it && !initialState) rewindTime()
            })
            obsShowDialog.observe(viewLifecycleOwner, Observer {
                if (true == it && !initialState) forwardTime()
            })
            shareViewModel.shareTitleResult.observe(viewLifecycleOwner, Observer {
                if (it == true) {
                    viewTutorial.visibility = View.GONE
                    viewTooltip.visibility = View.GONE
                }
            })
            // Any emission, true or false, triggers a recheck for idWebView.
            shareViewModel.shareTextResult.observe(viewLifecycleOwner, Observer {
                viewModel.recheckBookmark(idWebView)
            })
        }
    }

    override fun onBack(idTab: Int) {
        // Only the instance whose hash matches the tab logs the screen view again.
        if (idTab == hashCode()) viewModel.articleData.value?.let {
            val link =
                "/コンテンツ/ラジオ/${it.title?.name}/${it.id}_${it.name}"
            logScreenView(
                link,
                tagFragment,
                "content_audio",
                "audio_detail",
                viewModel.articleData.value?.id.toString()
            )
        }
        super.onBack(idTab)
    }

    /**
     * Sends action 2 to the service, then moves the local position by 30000 and clamps it. For
     * example, 170000 with a duration of 180000 gives 180000, not 200000.
     */
    private fun forwardTime() {
        sendIntentToNotification(2)
        position += 30000
        if (position > duration) {
            position = duration
        }
        viewBinding.titleText.text = formatDuration(position / 1000)
        viewBinding.durationText.text = formatCountdown(duration, position)
        viewBinding.seekBar.progress = position
    }

    /**
     * The countdown uses the old duration until onPlayerPrepared replaces it.
     */
    private fun playArticle(article: Article) {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        viewBinding.titleText.text = context?.getString(StringIds.initialTime)
        viewBinding.durationText.text = formatCountdown(duration, 0)
        viewBinding.seekBar.progress = 0

        position = 0
        // Without a stream there is no duration to read: the player would not prepare.
        if (article.mediaUrl.isNullOrEmpty()) return
        // prepareAsync returns at once, and onPlayerPrepared runs later from the prepared
        // listener.
        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener { mediaPlayer->onPlayerPrepared(this, mediaPlayer) }
            article.mediaUrl?.let { setDataSource(it) }
            prepareAsync()
        }
    }

    /**
     * Takes the duration from the prepared player, enables every control and hides the spinner.
     * The player is then released, since playback itself goes through the activity's service.
     */
    private fun onPlayerPrepared(player: MediaPlayer, mediaPlayer: MediaPlayer) {
        duration = player.duration
        viewBinding.apply {
            durationText.text = formatCountdown(duration, 0)
            prevImage.isEnabled = true
            backImage.isEnabled = true
            coverImage.isEnabled = true
            seekBar.min = 0
            seekBar.max = duration
            seekBar.isEnabled = true
            seekBarProgress.visibility = View.GONE
            attachTouchListener()
            // The local player is only used to read the duration
            this@AudioWebViewFragment.mediaPlayer?.stop()
            this@AudioWebViewFragment.mediaPlayer?.release()
            this@AudioWebViewFragment.mediaPlayer = null
        }
    }


    /**
     * Returning true consumes every event. The toggle fires on UP only; CANCEL just restores the size.
     */
    private fun onPlayerTouch(v: View?, event: MotionEvent?): Boolean {
        // Only the scale of the view changes here; the touch never reaches other handlers.
        event?.apply {
            if (action == MotionEvent.ACTION_DOWN) {
                //shrink the play button a bit
                v?.scaleX = 0.98f
                v?.scaleY = 0.98f

            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                //return the play button to its normal size
                v?.scaleX = 1.0f
                v?.scaleY = 1.0f
                // Only a finished tap calls toggleBookmarkFlag; a cancelled gesture just restores
                // the size.
                if (action == MotionEvent.ACTION_UP) viewModel.toggleBookmarkFlag()
            }
        }
        return true
    }

    private val realTimeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateRealTime(intent)
        }
    }

    /**
     * Skips updates while swiping and updates for other article ids. A positive buffer extra is
     * treated as a percentage; otherwise a current-time extra sets position and the labels.
     */
    private fun updateRealTime(intent: Intent?) {
        if (swiping) return
        intent?.let {intent->
            val idPlayer = intent.getIntExtra("ARG_ID_FROM_NOTIFICATION", 0)
            viewModel.articleData.value.let {
                if (idPlayer == it?.id) {
                    val time = intent.getIntExtra(
                        "ARG_UPDATE_CURRENT_BUFFER_TIME_FROM_NOTIFICATION",
                        0
                    )
                    // For example, 40 with a duration of 200000 puts the secondary progress at
                    // 80000.
                    if (time > 0) viewBinding.seekBar.secondaryProgress = time * duration / 100
                    else if (intent.hasExtra("ARG_UPDATE_CURRENT_TIME_FROM_NOTIFICATION")) {
                        position = (intent.getIntExtra(
                            "ARG_UPDATE_CURRENT_TIME_FROM_NOTIFICATION",
                            0
                        ))
                        viewBinding.apply {
                            titleText.text = formatDuration(position / 1000)
                            durationText.text = formatCountdown(duration, position)
                            seekBar.progress = position
                        }
                    }
                }
            }
        }
    }

    /**
     * True either resumes the service's current session or starts playAudio from position; false
     * hides the mini player's playing state and sends action 1.
     */
    private fun togglePlayback(state: Boolean) {
        val activity = activity as MainActivity?
        if (activity != null) {
            if (state) {
                // When the service was started and either has no service object or already holds
                // this article, it only resumes with action 0 and does not reload the article.
                if (shareViewModel.isAudioServiceStarted) {
                    if (activity.getMediaService() == null) {
                        activity.updateMiniPlayerStatus(true)
                        sendIntentToNotification(0)
                        return
                    }
                    val mediaId = activity.getMediaService()?.getMediaId()
                    if (mediaId == viewModel.articleData.value?.id) {
                        activity.updateMiniPlayerStatus(true)
                        sendIntentToNotification(0)
                        return
                    }
                }
                // position carries the last drag or skip, so playback starts there rather than at
                // zero.
                activity.playAudio(viewModel.articleData.value, position)
                // The tooltip appears on the first fresh start only; its flag is cleared at once.
                val userRepository: UserRepository by KoinJavaComponent.inject(UserRepository::class.java)
                if (userRepository.isTooltipVisible) {
                    viewTooltip.visibility = View.VISIBLE
                    userRepository.setTooltipVisible(false)
                }
            } else {
                activity.updateMiniPlayerStatus(false)
                sendIntentToNotification(1)
            }
        }

    }

    /**
     * Sends action 3, then moves back 15000 and clamps at zero. For example, 10000 becomes 0, not
     * -5000.
     */
    private fun rewindTime() {
        sendIntentToNotification(3)
        position -= 15000
        if (position < 0) {
            position = 0
        }
        viewBinding.titleText.text = formatDuration(position / 1000)
        viewBinding.durationText.text = formatCountdown(duration, position)
        viewBinding.seekBar.progress = position
    }

    /**
     * The action code and the article id go to the service; the id extra is null when no article
     * is loaded.
     */
    private fun sendIntentToNotification(playbackAction: Int) {
        val intent = Intent("com.prisario.kurashicom.PlaybackActionFilter")
        activity?.packageName?.let { intent.setPackage(it) }
        intent.putExtra("ARG_PLAYBACK_ACTION_FROM_APP", playbackAction)
        intent.putExtra("ARG_MEDIA_ID_KEY", viewModel.articleData.value?.id)
        activity?.sendBroadcast(intent)
    }

    /**
     * Applies the same resume-or-start rules as togglePlayback(true), using the activity from the
     * result callback.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            (activity as MainActivity?)?.apply {
                if (this@AudioWebViewFragment.shareViewModel.isAudioServiceStarted) {
                    if (this.getMediaService() == null) {
                        this.updateMiniPlayerStatus(true)
                        sendIntentToNotification(0)
                        return@registerForActivityResult
                    }
                    val mediaId = this.getMediaService()?.getMediaId()
                    if (mediaId == this@AudioWebViewFragment.viewModel.articleData.value?.id) {
                        this.updateMiniPlayerStatus(true)
                        sendIntentToNotification(0)
                        return@registerForActivityResult
                    }
                }
                this.playAudio(this@AudioWebViewFragment.viewModel.articleData.value, position)
                val userRepository: UserRepository by KoinJavaComponent.inject(UserRepository::class.java)
                if (userRepository.isTooltipVisible) {
                    this@AudioWebViewFragment.viewTooltip.visibility = View.VISIBLE
                    userRepository.setTooltipVisible(false)
                }
            }
        }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each overlay hides itself on a click, and only if it is visible.
            ViewIds.viewTutorial -> if (viewTutorial.visibility == View.VISIBLE) viewTutorial.visibility = View.GONE
            ViewIds.viewTooltip -> if (viewTooltip.visibility == View.VISIBLE) viewTooltip.visibility = View.GONE
        }
    }

    override fun onLoadPageFinish(url: String?) {

    }

    /**
     * The footer is shown when scrolling up (old y greater than new t). For example, 500 then 420
     * gives true. The step is skipped while the stored orientation differs from the current one,
     * but yCoordinate is still updated.
     */
    override fun onScrollChangedWebView(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (isAdded && orientation == resources.configuration.orientation) {
            showHideFooterOnDetailScreen(yCoordinate > t)
        }
        yCoordinate = t
    }

    private fun applyOrientation(newConfig: Configuration) {
        orientation = newConfig.orientation
    }

    /**
     * Because orientation changes only after 2000 ms, scroll events fired by the rotation fail the
     * orientation check in onScrollChangedWebView and leave the footer alone.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Delay the UI update after change orientation
        Handler(Looper.getMainLooper()).postDelayed({
            applyOrientation(
                newConfig
            )
        }, 2000)

    }

    companion object {
        /**
         * A null id leaves the bundle empty, so beforeAddContent reads 0.
         */
        fun create(id: Int?) =
            AudioWebViewFragment().apply {
                arguments = Bundle().apply {
                    id?.let { putInt("ARG_ID_AUDIO", id) }
                }
            }
    }

    /**
     * Receivers are unregistered only when no drag is in progress, because a drag has already
     * unregistered them and Android throws if a receiver that is not registered is unregistered
     * again.
     */
    override fun onDestroyView() {
        getWebView().destroy()
        mediaPlayer?.release()
        mediaPlayer = null
        if (!seeking) {
            activity?.unregisterReceiver(playbackReceiver)
            activity?.unregisterReceiver(realTimeReceiver)
        }
        super.onDestroyView()
    }

    override fun onViewPositionChanged(
        xPos: Float,
        yPos: Float,
    ) {
        super.onViewPositionChanged(xPos, yPos)
        // Any movement of the view marks a swipe until it is cancelled or completed.
        swiping = true
    }

    override fun onSwipeCancel() {
        super.onSwipeCancel()
        swiping = false
    }

    override fun onSwipeComplete() {
        super.onSwipeComplete()
        swiping = false
    }
}
