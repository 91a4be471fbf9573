/*
 * Shows short-video carousel cards that play an item's movie URL muted in an ExoPlayer, keeping
 * the image and gif overlays visible until playback is ready. Binding never creates a player:
 * startPlayer builds one lazily through preparePlayer, and bindItem only releases it when the
 * movie URL changes. One synchronized set, shared by every instance, tracks the holders that own a
 * player in order of preparation, capped at five. trimActiveHolders and releaseHoldersOutside
 * evict the oldest entries, and releasePlayer removes a holder from the set.
 */
package app.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContainerBinding2
import app.display.DisplayUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.prisario.kurashicom.data.models.Item
import listener.ArticleActionListener

class PlayerCarouselHolder(
    binding: ContainerBinding2,
    listener: ArticleActionListener?,
    private val aspectRatio: Float?,
    private val resizeMode: Int?
) : BaseCarouselHolder(binding, listener) {

    // The short-video card's layout reads the badge and the ratio under these names.
    override val isNewCapsule get() = isNew
    override val topImageRatio get() = coverRatio

    private var player: ExoPlayer? = null
    /**
     * Becomes true once the player reports STATE_READY; startPlayer uses it to decide whether the
     * cover image stays visible or is hidden.
     */
    private var isReady: Boolean = false
    /**
     * Becomes true on STATE_ENDED, so buffering after the loop restarts no longer brings the cover
     * image back.
     */
    private var isEnded: Boolean = false
    /**
     * Holds the last URL seen by bindItem or preparePlayer; releasePlayer sets it to null, so the
     * first bind after a release never triggers another release.
     */
    private var currentMovieUrl: String? = null

    companion object {
        /**
         * With six tracked holders, the first-inserted one is released.
         */
        private const val MAX_ACTIVE_PLAYERS = 5
        /**
         * Insertion order is eviction order: re-adding a holder moves it to the end, so the head
         * is the holder prepared longest ago. Every access locks on the set itself.
         */
        private val activeHolders = LinkedHashSet<PlayerCarouselHolder>()

        /**
         * Releases each tracked holder whose position is NO_POSITION or outside allowedPositions;
         * for example, with allowed {3, 4}, a holder at 7 is dropped. It then trims the oldest
         * entries until at most five remain.
         */
        fun releaseHoldersOutside(allowedPositions: Set<Int>) {
            synchronized(activeHolders) {
                val iterator = activeHolders.iterator()
                val release = ArrayList<PlayerCarouselHolder>()
                while (iterator.hasNext()) {
                    val holder = iterator.next()
                    val pos = holder.bindingAdapterPosition
                    if (pos == RecyclerView.NO_POSITION || pos !in allowedPositions) {
                        iterator.remove()
                        release.add(holder)
                    }
                }
                // Releasing happens after the loop because releasePlayer also removes from the
                // set, which would break the iterator mid-loop.
                release.forEach { it.releasePlayer() }

                // Nếu vẫn vượt quá số lượng tối đa, đóng bớt từ đầu
                while (activeHolders.size > MAX_ACTIVE_PLAYERS) {
                    val it = activeHolders.iterator()
                    if (!it.hasNext()) break
                    val h = it.next()
                    // The entry is removed through the iterator before releasePlayer runs, so
                    // releasePlayer's own removal finds nothing.
                    it.remove()
                    h.releasePlayer()
                }
            }
        }
    }
    /**
     * Runs at the end of preparePlayer and marks this holder as the most recently prepared.
     */
    private fun trimActiveHolders() {
        synchronized(activeHolders) {
            // đẩy holder hiện tại lên cuối
            activeHolders.remove(this)
            activeHolders.add(this)

            // nếu vượt giới hạn, loại bỏ từ đầu (least-recently-added)
            while (activeHolders.size > MAX_ACTIVE_PLAYERS) {
                val iterator = activeHolders.iterator()
                if (!iterator.hasNext()) break
                val oldest = iterator.next()
                if (oldest == this) break // tránh tự loại
                iterator.remove()
                oldest.releasePlayer()
            }
        }
    }

    override fun bindData(item: Any?) {
        bindItem(item as Item)
    }

    fun bindItem(item: Item) {
        bindUserInfo(item)
        isNewCapsule.set(item.isNew ?: false)
        ivTopImage.set(item.imageUrl)
        topImageRatio.set(aspectRatio ?: 1f)
        tvTimeline.set(item.date)
        tvPlaylistCaption.set(item.body)
        playerResizeMode.set(resizeMode ?: -1)
        metaDataSet.set(item.meta)

        if (binding is ContainerBinding2) {
            val binding = binding as ContainerBinding2
            binding.content.image.visibility = View.VISIBLE
            binding.content.gifView.visibility = View.VISIBLE
            binding.content.root.setOnTouchListener(this)
            // A rebind keeps any existing player, so readiness is read from that player's current
            // state.
            isReady = player?.playbackState == Player.STATE_READY
            isEnded = false
        }

        // chỉ check movieUrl thay đổi
        val newUrl = item.movieUrl
        // On the first bind currentMovieUrl is null, so nothing is released. A change such as
        // a.mp4 to b.mp4 drops the old player, and the next startPlayer builds a new one.
        if (currentMovieUrl != null && currentMovieUrl != newUrl) {
            // URL khác → reset player, nhưng không tạo ngay
            releasePlayer()
        }
        currentMovieUrl = newUrl
    }

    fun getItem(): Item? = getData() as Item?

    fun isPlaying(): Boolean = player?.playWhenReady ?: false


    /**
     * Pauses without releasing; the player keeps its media and stays tracked.
     */
    fun pausePlayer() {
        player?.playWhenReady = false
        if (binding is ContainerBinding2) {
            val binding = binding as ContainerBinding2
            binding.content.image.visibility = View.VISIBLE
            binding.content.gifView.visibility = View.GONE
        }
    }

    /**
     * If preparePlayer returns early (no item, empty URL, another binding, or an existing player),
     * player may still be null and nothing changes. Before STATE_READY the cover stays visible;
     * the listener hides it once the player is ready.
     */
    fun startPlayer() {
        if (player == null) {
            preparePlayer()
        }
        if (player != null && binding is ContainerBinding2) {
            val binding = binding as ContainerBinding2
            if (!isReady) {
                binding.content.image.visibility = View.VISIBLE
                binding.content.gifView.visibility = View.VISIBLE
            } else {
                binding.content.image.visibility = View.INVISIBLE
                binding.content.gifView.visibility = View.GONE
            }
            player?.playWhenReady = true
        }

    }

    /**
     * The player starts paused and muted. Media is set only here, from the bound item's URL.
     */
    fun preparePlayer() {
        val item = getData() as Item? ?: return
        val url = item.movieUrl
        if (url.isNullOrEmpty()) return
        if (binding !is ContainerBinding2) return
        val binding = binding as ContainerBinding2
        if (player != null) return // đã khởi tạo rồi
        val streamUrl = DisplayUtils.resolveMovieUrl(url, binding.root.context)
        currentMovieUrl = item.movieUrl
        player = ExoPlayer.Builder(binding.root.context).build()
        player?.playWhenReady = false
        player?.volume = 0f
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_BUFFERING) {
                    // Buffering shows the cover only while playback is wanted and the clip has not
                    // looped yet, so a loop restart does not flash the image.
                    if (player != null && player?.playWhenReady == true) {
                        if (!isEnded) {
                            binding.content.image.visibility = View.VISIBLE
                        }
                    }
                } else if (playbackState == Player.STATE_READY) {
                    isReady = true
                    if (player != null && player?.playWhenReady == true) {
                        binding.content.image.visibility = View.INVISIBLE
                        binding.content.gifView.visibility = View.GONE
                        binding.content.playerView.visibility = View.VISIBLE
                    }
                } else if (playbackState == Player.STATE_ENDED) {
                    isEnded = true
                    // Seeking to the start and resuming makes the clip loop endlessly.
                    player?.seekTo(0L)
                    player?.playWhenReady = true
                }

            }
        })
        val mediaItem = MediaItem.fromUri(streamUrl)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        binding.content.playerView.player = player
        // Registration happens only after a player exists, so eviction only ever targets holders
        // that own one.
        trimActiveHolders()
    }


    /**
     * Also works on a holder without a player. It resets every state flag so the next
     * preparePlayer starts from scratch.
     */
    fun releasePlayer() {
        player?.release()
        player = null
        isReady = false
        isEnded = false
        currentMovieUrl = null
        if (binding is ContainerBinding2) {
            val binding = binding as ContainerBinding2
            // Detaches the view before the cover overlays are shown again.
            binding.content.playerView.player = null
            binding.content.image.visibility = View.VISIBLE
            binding.content.gifView.visibility = View.VISIBLE
        }
        synchronized(activeHolders) {
            activeHolders.remove(this)
        }
    }
}
