/*
 * Shows a list of Article short videos as a full-screen, vertically paged dialog that plays one
 * video at a time on a single shared ExoPlayer. observeField reads the arguments, rotates the list
 * so the requested movie becomes adapter position 0, and builds the RecyclerView, adapter, snap
 * helper and scroll listener. When scrolling settles, preparePlayer attaches the player to the
 * visible holder, loads the URL, preloads neighbours and replaces the single player listener. That
 * listener handles retries and looping. The page shown and the sound choice are shared through
 * ShareViewModel, and onPause/onResume save and restore the page and playback offset.
 */
package popup.shortmovies

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseDialogFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.ShareViewModel
import com.prisario.kurashicom.ui.screen.popup.short_movies.ShortMoviesViewModel
import app.databinding.ShortMoviesBinding
import app.display.DisplayUtils
import app.display.PlayerFactory
import app.display.VideoCache
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import widget.SwipeBackLayout
import com.google.firebase.analytics.ParametersBuilder

class ShortMoviesDialog :
    BaseDialogFragment<ShortMoviesBinding, ShortMoviesViewModel>(), ShortMoviesActions,
    SwipeBackLayout.SwipeBackListener {
    override val layoutId: Int
        get() = R.layout.dialog_short_movies
    override val viewModel: ShortMoviesViewModel by viewModel()
    /**
     * Built in observeField; toggleSound and onResume call it, so they assume observeField has
     * run.
     */
    private lateinit var adapterMovie: ShortMovieAdapter

    /**
     * Read in initView, and empty when the argument is missing.
     */
    private var uuid: String? = null

    private val shareViewModel: ShareViewModel by sharedViewModel()

    /**
     * Player position in milliseconds taken in onPause. onResume restores it only once the player
     * is READY with a known duration.
     */
    private var savedPosition = 0L

    /**
     * Original list index of the page shown at pause time. It is read back from whichever
     * ShareViewModel LiveData matches sourceScreen.
     */
    private var savedPageIndex: Int? = null

    private var wasPlaying = false

    /**
     * Adapter position of the page that owns the player, or null while no page is selected. The
     * scroll listener uses it to decide which holders show their image view.
     */
    private var selectedPosition: Int? = null
    /**
     * retryCount and lastSeekTime are reset each time preparePlayer loads a new URL, so the retry
     * limit applies per video.
     */
    private var retryCount = 0
    private var lastSeekTime = 0L
    private val MAX_RETRY = 3

    private var soundOn = true

    /**
     * Becomes true once the current video first reaches its end. After that the loop no longer
     * logs stop events or retries on a missing duration, and buffering hides the image view and
     * gifView. It is reset to false when a new URL loads.
     */
    private var muted = false

    /**
     * URL currently loaded into the player. preparePlayer compares against it to avoid reloading,
     * and retryPlayback reloads from it.
     */
    private var currentUrl: String? = null
    /**
     * True once sound was toggled in this dialog or in an earlier one. While it is false, onResume
     * forces sound back on.
     */
    private var hasInteracted = false

    private var player: ExoPlayer? = null
    /**
     * At most one listener is kept on the player. preparePlayer removes the previous one before
     * adding its own.
     */
    private var playerListener: Player.Listener? = null

    private var swipeLayout: SwipeBackLayout? = null
    private var backgroundView: ImageView? = null

    private var initialPosition = 0
    private var sourceScreen: SourceScreen = SourceScreen.HOME

    private var listSize = 0

    /**
     * Movies in rotated order. Position 0 is the movie that was requested when the dialog opened.
     */
    private var movies: List<Article> = emptyList()

    /**
     * Maps adapter position to original list index. positionMap is the inverse. For example,
     * indexes [2,3,4,0,1] gives positionMap {2:0, 3:1, 4:2, 0:3, 1:4}.
     */
    private var indexes: List<Int> = emptyList()
    private var positionMap: Map<Int, Int> = emptyMap()

    /**
     * Rotates 0 until listSize so that it starts at the clamped initial position. For example,
     * listSize 5 and initialPosition 2 give [2,3,4,0,1], and an initialPosition of 9 is clamped to
     * 4. An empty or negative size yields an empty list.
     */
    private fun buildPreloadIndexes(listSize: Int, initialPosition: Int): List<Int> {
        if (listSize <= 0) return emptyList()

        val initial = initialPosition.coerceIn(0, listSize - 1)

        return buildList {
            for (i in initial until listSize) {
                add(i)
            }

            for (i in 0 until initial) {
                add(i)
            }
        }
    }

    /**
     * Each of the three "more" actions dismisses the dialog, then posts 0 to the LiveData that
     * belongs to its screen.
     */
    override fun onMediaMoreClicked() {
        dismiss()
        shareViewModel.saveResult.postValue(0)
    }

    override fun onHomeMoreClicked() {
        dismiss()
        shareViewModel.historyResult.postValue(0)
    }

    override fun onStoreMoreClicked() {
        dismiss()
        shareViewModel.deleteResult.postValue(0)
    }

    override fun onDismissRequested() {
        dismiss()
    }

    override fun onNewArrivalClicked() {
        dismiss()
        activity?.let {
            (it as MainActivity).navigateTo("store-new_arrival")
        }
    }

    override fun initView() {
        uuid = arguments?.getString(EXTRA_UUID, "")
    }

    override fun initData() {}

    /**
     * Once limitReached has been set by toggleSound, the saved choice in surveyResult is reused,
     * with null meaning sound on. Otherwise sound starts on and that is written back.
     * hasInteracted copies limitReached, so a choice made earlier counts as an interaction.
     */
    private fun restoreSoundState() {
        val limitReached = shareViewModel.limitReached
        val surveyResult = shareViewModel.surveyResult
        if (limitReached) {
            // If limit was reached before, use the survey result to restore sound state
            soundOn = surveyResult ?: true
        } else {
            // If limit was not reached, force sound on and update the survey result
            soundOn = true
            shareViewModel.surveyResult = true
        }
        // Always update the limit reached flag and interaction state
        shareViewModel.limitReached = limitReached
        hasInteracted = limitReached
    }

    /**
     * status is sent as 1 for a start and 0 for a stop. index is expected to be 1-based, because
     * callers pass actualIndex + 1.
     */
    private fun logPlayEvent(status: Boolean, index: Int, contentId: String) {
        val bundle = ParametersBuilder().apply {
            param("player_type", "full")
            param("content_type", "short_video_vertical")
            param("content_id", contentId)
            param("content_index", index.toLong())
            param("status", if (status) 1L else 0L)
        }

        firebaseAnalytics.logEvent(
            "play_short_video",
            bundle.bundle
        )
    }

    /**
     * Adapter position 0 holds the requested movie because of the rotation in buildPreloadIndexes,
     * so playback starts there.
     */
    private fun scrollToInitial() {
        player?.let {
            selectedPosition = 0
            preparePlayer(0, it, movies)
        }
    }

    /**
     * Does nothing when the position is out of range, when its holder is not laid out, or when the
     * holder has no URL. Callers must therefore run it after layout, which is why scrollToInitial
     * is posted.
     */
    private fun preparePlayer(position: Int, player: ExoPlayer, data: List<Article>) {
        if (position < 0 || position >= data.size) return

        val rv = viewBinding.moviesRecyclerView
        val holder = rv.findViewHolderForAdapterPosition(position)
            as? ShortMovieAdapter.MovieViewHolder ?: return

        val url = holder.movieUrl ?: return

        // Only load if URL changed
        if (url != currentUrl) {
            currentUrl = url
            muted = false
            retryCount = 0
            lastSeekTime = 0L
            holder.attachPlayer(player)
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
        } else {
            holder.attachPlayer(player)
        }

        player.playWhenReady = true
        player.volume = if (soundOn) 1f else 0f

        preloadAdjacent(position, data)

        // Converts the adapter position back to the original list index. That index is published
        // to the source screen and later read by onPause.
        val actualIndex = indexes.getOrNull(position)
        if (actualIndex != null) {
            when (sourceScreen) {
                SourceScreen.HOME -> shareViewModel.historyResult.postValue(actualIndex)
                SourceScreen.MEDIA -> shareViewModel.saveResult.postValue(actualIndex)
                SourceScreen.STORE -> shareViewModel.deleteResult.postValue(actualIndex)
            }

            // Log play event (Video Start)
            logPlayEvent(true, actualIndex + 1, data[position].firebaseEventContentId.orEmpty())
        }

        // Without this removal, every page change would stack another listener on the shared
        // player.
        playerListener?.let {
            player.removeListener(it)
        }

        val holderBinding = holder.movieBinding

        val newListener = object : Player.Listener {

            // Retries only while the player is READY, the duration is still unknown, the first
            // play-through has not ended and a URL is loaded.
            private fun resumeIfReady() {
                if (
                    player.playbackState == Player.STATE_READY &&
                    player.duration <= 0L &&
                    !muted &&
                    currentUrl != null
                ) {
                    retryPlayback(player)
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    // State 1 is Player.STATE_IDLE. A retry happens only when playback stopped
                    // partway with more than 1000 ms left. For example, duration 30000 and
                    // position 12000 retries, while position 29500 does not.
                    1 -> {
                        val duration = player.duration
                        val current = player.currentPosition

                        if (duration > 0 && current > 0 && current < duration - 1000) {
                            retryPlayback(player)
                        }
                    }

                    // State 2 is Player.STATE_BUFFERING. During the first play-through the image
                    // view covers the video. Once it has looped, the image view and gifView are
                    // hidden instead.
                    2 -> {
                        if (player.playWhenReady) {
                            if (!muted) {
                                holderBinding.image.visibility = View.VISIBLE
                            } else {
                                holderBinding.image.visibility = View.INVISIBLE
                                holderBinding.gifView.visibility = View.GONE
                            }
                        }
                    }

                    // State 4 is Player.STATE_ENDED. The stop event is logged only at the first
                    // end. The video then restarts from 0, which makes it loop.
                    4 -> {
                        if (!muted && actualIndex != null) {
                            // Log play event (Video Stop/End)
                            logPlayEvent(false, actualIndex + 1, data[position].firebaseEventContentId.orEmpty())
                        }
                        muted = true
                        player.seekTo(0L)
                        player.playWhenReady = true
                    }

                    // State 3 is Player.STATE_READY. Once playing is requested, the image view and
                    // gifView are hidden so the video shows.
                    3 -> {
                        // When player.duration is not positive, the check is repeated after 500 ms
                        // through resumeIfReady, which retries only if the same conditions still
                        // hold then.
                        if (player.duration <= 0L && !muted && currentUrl != null){
                            Handler(Looper.getMainLooper()).postDelayed({
                                resumeIfReady()
                            }, 500)
                        }
                        if(player.playWhenReady) {
                            holderBinding.image.visibility = View.INVISIBLE
                            holderBinding.gifView.visibility = View.GONE
                        }
                    }
                }
            }


            // Each playback error goes through retryPlayback, which enforces the retry count and
            // spacing.
            override fun onPlayerError(error: PlaybackException) {
                retryPlayback(player)
            }
        }
        player.addListener(newListener)
        playerListener = newListener

        // Calling the listener with the current state right away updates the holder's views when
        // the player already reached that state, as with a reattached URL.
        newListener.onPlaybackStateChanged(player.playbackState)
    }

    /**
     * Neighbours are taken in the rotated order. At position 0 only position 1 is preloaded,
     * because -1 is outside data.indices.
     */
    private fun preloadAdjacent(currentIndex: Int, data: List<Article>) {
        val context = requireContext()

        val preloadIndexes = listOf(
            currentIndex - 1,
            currentIndex + 1
        )

        preloadIndexes.forEach { index ->
            if (index in data.indices) {
                data[index].movieUrl?.let { url ->
                    VideoCache.preload(context, url)
                }
            }
        }
    }

    /**
     * A full reload of currentUrl happens at most MAX_RETRY times per URL, and only when more than
     * 2000 ms have passed since the last one. Exceptions from the player are printed and not
     * rethrown.
     */
    private fun retryPlayback(player: ExoPlayer) {
        val now = System.currentTimeMillis()

        if (retryCount >= MAX_RETRY) {
            return
        }

        if (now - lastSeekTime <= 2000) {
            return
        }
        // The counter and timestamp are updated before the reload, so a reload that throws still
        // uses up one attempt.
        retryCount++
        lastSeekTime = now
        try {
            player.stop()
            player.clearMediaItems()

            val url = currentUrl ?: return
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()

            player.playWhenReady = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemClicked(itemDisplay: Article) {
        if (activity is MainActivity) {
            (activity as MainActivity).openItem(
                itemDisplay.itemCardRef.orEmpty()
            )
        }

        // Dismissal waits 500 ms after asking MainActivity to open the item.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissDelayed()
        }, 500)

        // The item id is the last "/" segment of itemCardRef, for example "a/b/123" gives "123".
        // For product-style refs the logged URL is rebuilt from that id. Otherwise the ref itself
        // is used. URL and name are both cut to 100 characters.
        val itemId = itemDisplay.itemCardRef?.split("/")?.lastOrNull().orEmpty()
        val itemUrl =
            if (itemDisplay.itemCardRef?.contains(
                    "shop.example/product_contents"
                ) == true || itemDisplay.itemCardRef?.contains("product_pages/") == true
            )"https://shop.example/product_contents/${itemId}"
            else itemDisplay.itemCardRef

        val truncatedItemUrl = DisplayUtils.truncateString(itemUrl, 100)
        val truncatedItemName = DisplayUtils.truncateString(itemDisplay.itemCardTitle, 100)

        val bundle = ParametersBuilder().apply {
            param("content_list_type", "short_video_card")
            param("content_type", "short_video_card")
            param("content_id", itemDisplay.firebaseEventContentId.orEmpty())
            param("item_id", itemId)
            param("item_name", truncatedItemName ?: "")
            param("item_url", truncatedItemUrl.toString())
        }

        firebaseAnalytics.logEvent("select_content", bundle.bundle)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun dismissDelayed() {
        dismiss()
    }

    /**
     * Does all the setup. The player must be obtained before restoreSoundState and before the
     * adapter is built, because both set its volume.
     */
    override fun observeField() {
        val initiallomovies = arguments?.getParcelableArrayList<Article>(
            EXTRA_LIST_SHORT_MOVIES,
        ) ?: emptyList()

        player = PlayerFactory.getPlayer(requireContext())

        restoreSoundState()

        listSize = initiallomovies.size
        // With an empty list maxIndex is 0, so the position becomes 0 and buildPreloadIndexes
        // returns an empty list.
        val maxIndex = (listSize - 1).coerceAtLeast(0)
        initialPosition = (
            arguments?.getInt(EXTRA_POSITION, 0) ?: 0
            ).coerceIn(0, maxIndex)

        indexes = buildPreloadIndexes(
            listSize = listSize,
            initialPosition = initialPosition
        )

        positionMap = indexes.withIndex().associate {
            it.value to it.index
        }

        movies = indexes.map { initiallomovies[it] }

        // An unknown or missing source name falls back to HOME instead of throwing.
        sourceScreen = try {
            SourceScreen.valueOf(arguments?.getString(EXTRA_SCREEN_SOURCE, "HOME") ?: "HOME")
        } catch (_: IllegalArgumentException) {
            SourceScreen.HOME
        }
        adapterMovie = ShortMovieAdapter(
            movies,
            this,
            object : ShortMovieAdapter.SoundToggleListener {
                override fun onSoundToggled() {
                    toggleSound()
                }
            },
            sourceScreen)
        adapterMovie.setSoundOn(soundOn)
        player?.volume = if (soundOn) 1f else 0f

        val rv = viewBinding.moviesRecyclerView

        rv.setHasFixedSize(true)
        rv.itemAnimator = null

        rv.overScrollMode = View.OVER_SCROLL_NEVER
        val layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        layoutManager.initialPrefetchItemCount = 2
        layoutManager.isItemPrefetchEnabled = true
        rv.layoutManager = layoutManager

        rv.setItemViewCacheSize(5)
        rv.adapter = adapterMovie

        PagerSnapHelper().attachToRecyclerView(rv)

        // The first preparePlayer call is posted so it runs after layout, when the holder at
        // position 0 exists.
        if (movies.isNotEmpty()) {
            rv.scrollToPosition(0)
            rv.post {
                scrollToInitial()
            }
        }

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(
                rv: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                if (movies.isEmpty()) return

                val lm = rv.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = lm.findFirstVisibleItemPosition()
                val lastVisible = lm.findLastVisibleItemPosition()

                if (firstVisible == RecyclerView.NO_POSITION ||
                    lastVisible == RecyclerView.NO_POSITION ||
                    firstVisible < 0 || lastVisible < 0
                ) return

                // A position equal to movies.size lies past the last movie. When it shows, the
                // player gets setPlayWhenReady(false) and seekTo(0L) and no page stays selected.
                if (firstVisible == movies.size || lastVisible == movies.size) {
                    player?.let {
                        if (it.isPlaying || it.playbackState != 1) {
                            it.playWhenReady = false
                            selectedPosition = null
                            it.seekTo(0L)
                        }
                    }
                }

                // Only the selected page hides its image view. Every other visible page shows it,
                // and when nothing is selected all of them show it.
                for (i in firstVisible..lastVisible) {
                    val holder = rv.findViewHolderForAdapterPosition(i)
                        as? ShortMovieAdapter.MovieViewHolder ?: continue
                    if (selectedPosition == null || i != selectedPosition) {
                        holder.movieBinding.image.visibility = View.VISIBLE
                    } else {
                        holder.movieBinding.image.visibility =
                            View.INVISIBLE
                    }
                }
            }

            // The player moves only when scrolling comes to rest. The first visible position is
            // used as the page to play.
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (movies.isEmpty()) return

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = rv.layoutManager as? LinearLayoutManager ?: return

                    val pos = lm.findFirstVisibleItemPosition()

                    if (pos == RecyclerView.NO_POSITION) return

                    if (pos < 0) return

                    if (pos == movies.size) {
                        player?.let {
                            it.playWhenReady = false
                            selectedPosition = null
                            it.seekTo(0L)
                        }
                        return
                    }

                    player?.let {
                        selectedPosition = pos
                        preparePlayer(pos, it, movies)
                    }
                }
            }
        })

        viewBinding.emptyView.setOnClickListener(::onCloseClicked)

        // Dismisses when pageData becomes true while canShareLink is set. onDismiss resets both,
        // so the dismissal does not repeat in a later dialog.
        shareViewModel.pageData.observe(viewLifecycleOwner) {
            if (it == true && shareViewModel.canShareLink) {
                dismissDelayed()
            }
        }
    }

    /**
     * Writing limitReached and surveyResult keeps this choice for later dialogs, through
     * restoreSoundState.
     */
    private fun toggleSound() {
        soundOn = !soundOn
        hasInteracted = true

        shareViewModel.limitReached = true
        shareViewModel.surveyResult = soundOn

        player?.volume = if (soundOn) 1f else 0f
        adapterMovie.setSoundOn(soundOn)
    }

    override fun onSwipeComplete() {
        dismissDelayed()
    }

    override fun onSwipeCancel() {
        // Swipe was cancelled, no action needed
    }

    /**
     * The black background fades as the swipe progresses. For example, a thresholdOffset of 0.3
     * gives an alpha of 0.7.
     */
    override fun onViewPositionChanged(progress: Float, thresholdOffset: Float) {
        backgroundView?.alpha = 1f - thresholdOffset
    }

    /**
     * Falls back to viewBinding.root when the base class returns no view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Get the normally-inflated view from BaseDialogFragment
        val contentView = super.onCreateView(inflater, container, savedInstanceState) ?: viewBinding.root

        // Wrap it in SwipeBackLayout when fragment is created
        return wrapInSwipeLayout(contentView)
    }

    /**
     * Wrap the given content view inside a SwipeBackLayout and a background layer.
     * This enables swipe-to-dismiss behavior for the dialog.
     *
     * @param contentView The main content view to wrap
     * @return The root view with swipe support added
     */
    private fun wrapInSwipeLayout(contentView: View): View {
        // The background ImageView is added first, so it sits under the swipe layout that holds
        // the content. The swipe area is set to one fifth of the screen width.
        val rootView = RelativeLayout(requireContext())
        context?.let {
            swipeLayout = SwipeBackLayout(it)
            swipeLayout?.checkScrollRight = false
            swipeLayout?.coordinatesCanSwipe = DisplayUtils.getScreenWidth(activity) / 5
            swipeLayout?.dragEdge = 0

            swipeLayout?.setSwipeBackListener(this)
            swipeLayout?.addView(contentView)

            // Create background view to fade out when swiping
            backgroundView = ImageView(getContext()).apply {
                setBackgroundColor(resources.getColor(R.color.color_general_black))
            }
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            rootView.addView(backgroundView, layoutParams)
            // Add the swipe layout on top of background
            rootView.addView(swipeLayout)
        }
        return rootView
    }

    /**
     * The window background is transparent, so only the fading background view darkens the screen
     * behind the content.
     */
    override fun onStart() {
        super.onStart()
        // Force the dialog window to fill the full screen
        dialog?.let { dialog ->
            val window = dialog.window
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * The listener is removed before the player reference is dropped and PlayerFactory and
     * VideoCache are released. The sharing flags are reset so the pageData observer does not fire
     * again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        playerListener?.let {
            player?.removeListener(it)
        }
        playerListener = null
        player = null

        PlayerFactory.release()
        VideoCache.release()

        shareViewModel.apply {
            canShareLink = false
            pageData.value = false
        }

        super.onDismiss(dialog)
    }

    /**
     * Playback state is saved before the player is paused, so wasPlaying reflects whether it was
     * playing before onPause.
     */
    override fun onPause() {
        player?.let {
            wasPlaying = it.isPlaying

            savedPageIndex = when (sourceScreen) {
                SourceScreen.HOME -> shareViewModel.historyResult.value
                SourceScreen.MEDIA -> shareViewModel.saveResult.value
                SourceScreen.STORE -> shareViewModel.deleteResult.value
            }

            savedPosition = it.currentPosition

            it.playWhenReady = false
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val player = player ?: return

        // The saved original index is mapped back to an adapter position through positionMap,
        // falling back to 0.
        if (wasPlaying && savedPageIndex != null) {
            selectedPosition = positionMap[savedPageIndex!!] ?: 0

            selectedPosition?.let {
                preparePlayer(it, player, movies)

                if (player.playbackState == Player.STATE_READY && player.duration > 0L) {
                    // The saved value is clamped to 0..player.duration before it is passed back.
                    player.seekTo(
                        savedPosition.coerceIn(0L, player.duration)
                    )
                }

                player.playWhenReady = true
            }
        }

        // Without an interaction, sound is switched back on if it was off. Otherwise only the
        // player volume is brought in line with soundOn.
        if (!hasInteracted) {

            if (soundOn) return

            soundOn = true
            shareViewModel.surveyResult = true

            adapterMovie.setSoundOn(soundOn)

            player.volume = if (soundOn) 1f else 0f
        } else {
            player.volume = if (soundOn) 1f else 0f
        }
    }

    companion object Factory {
        private const val EXTRA_UUID = "uuid"

        private const val EXTRA_POSITION = "position"

        private const val EXTRA_LIST_SHORT_MOVIES = "listShortMovies"

        private const val EXTRA_SCREEN_SOURCE = "sourceScreen"

        /**
         * The list is copied into an ArrayList so it can be stored as a parcelable list argument.
         * The source screen is stored by name, and observeField parses that name back.
         */
        fun create(
            listShortMovies: MutableList<Article>,
            uuidShortMovie: String,
            position: Int,
            sourceScreen: SourceScreen,
        ) = ShortMoviesDialog().apply {
            arguments = Bundle().apply {
                putString(EXTRA_UUID, uuidShortMovie)
                putInt(EXTRA_POSITION, position)
                putParcelableArrayList(EXTRA_LIST_SHORT_MOVIES, ArrayList(listShortMovies))
                putString(EXTRA_SCREEN_SOURCE, sourceScreen.name)
            }
        }
    }
}
