package app.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContainerBinding
import app.display.DisplayUtils
import app.listener.ArticleActionListener
import com.prisario.kurashicom.data.models.Item
import s3.a1_2
import s3.n1_2
import s3.w1_2

class PlayerCarouselHolder(
    binding: ContainerBinding,
    listener: ArticleActionListener?,
    private val aspectRatio: Float?,
    private val resizeMode: Int?
) : BaseCarouselHolder(binding, listener) {

    private var player: w1_2? = null
    private var isReady: Boolean = false
    private var isEnded: Boolean = false
    private var currentMovieUrl: String? = null

    companion object {
        private const val MAX_ACTIVE_PLAYERS = 5
        private val activeHolders = LinkedHashSet<PlayerCarouselHolder>()

        /**
         * Releases every tracked holder whose adapter position is unknown or outside
         * allowedPositions. For example, with allowed {3,4,5}, holders at 2 and NO_POSITION are
         * released and the one at 4 is kept.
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
                // Released only after the loop, because releasePlayer removes the holder from
                // activeHolders and would invalidate the iterator. The lock is reentrant, so that
                // nested synchronized call does not block.
                release.forEach { it.releasePlayer() }

                // Nếu vẫn vượt quá số lượng tối đa, đóng bớt từ đầu
                while (activeHolders.size > MAX_ACTIVE_PLAYERS) {
                    // A fresh iterator on each pass, because the previous one is stale after the
                    // removal.
                    val it = activeHolders.iterator()
                    if (!it.hasNext()) break
                    val h = it.next()
                    // Removed before releasing, so the release's own remove finds nothing to do.
                    it.remove()
                    h.releasePlayer()
                }
            }
        }
    }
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
        // A null or non-Item value throws here.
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

        if (binding is ContainerBinding) {
            val binding = binding as ContainerBinding
            binding.content.vTopImageBlocker.visibility = View.VISIBLE
            binding.content.ivFullScreenPlay.visibility = View.VISIBLE
            binding.content.root.setOnTouchListener(this)
            isReady = false
            isEnded = false
        }

        // chỉ check movieUrl thay đổi
        val newUrl = item.movieUrl
        // A null URL means no player has been created yet or it was already released, so the first
        // bind never releases. The same URL keeps the existing player.
        if (currentMovieUrl != null && currentMovieUrl != newUrl) {
            // URL khác → reset player, nhưng không tạo ngay
            releasePlayer()
        }
        currentMovieUrl = newUrl
    }

    fun getItem(): Item? = getData() as Item?

    fun isPlaying(): Boolean = player?.m() ?: false


    fun pausePlayer() {
        player?.F(false)
        if (binding is ContainerBinding) {
            val binding = binding as ContainerBinding
            binding.content.vTopImageBlocker.visibility = View.VISIBLE
            binding.content.ivFullScreenPlay.visibility = View.GONE
        }
    }

    fun startPlayer() {
        if (player == null) {
            preparePlayer()
        }
        if (player != null && binding is ContainerBinding) {
            val binding = binding as ContainerBinding
            if (!isReady) {
                binding.content.vTopImageBlocker.visibility = View.VISIBLE
                binding.content.ivFullScreenPlay.visibility = View.VISIBLE
            } else {
                binding.content.vTopImageBlocker.visibility = View.INVISIBLE
                binding.content.ivFullScreenPlay.visibility = View.GONE
            }
            player?.F(true)
        }

    }

    fun preparePlayer() {
        // Returns with no player when there is no item, the URL is empty or a player already
        // exists. startPlayer then skips its visibility changes.
        val item = getData() as Item? ?: return
        val url = item.movieUrl
        if (url.isNullOrEmpty()) return
        if (binding !is ContainerBinding) return
        val binding = binding as ContainerBinding
        if (player != null) return // đã khởi tạo rồi
        val streamUrl = DisplayUtils.resolveMovieUrl(url, binding.getRoot().getContext())
        currentMovieUrl = item.movieUrl
        player = w1_2.b_2(binding.getRoot().getContext()).z()
        player?.F(false)
        player?.e(0f)
        player?.y(object : n1_2.e_2 {
            // 2: buffering, 3: ready, 4: ended
            override fun j(playbackState: Int) {
                if (playbackState == 2) {
                    if (player != null && player?.m() == true) {
                        // Once the end has been seen, later buffering leaves the blocker as it is.
                        if (!isEnded) {
                            binding.content.vTopImageBlocker.visibility = View.VISIBLE
                        }
                    }
                } else if (playbackState == 3) {
                    // Set even when not playing, so a later startPlayer can hide the blocker right
                    // away.
                    isReady = true
                    if (player != null && player?.m() == true) {
                        binding.content.vTopImageBlocker.visibility = View.INVISIBLE
                        binding.content.ivFullScreenPlay.visibility = View.GONE
                        binding.content.pvPlayerView.visibility = View.VISIBLE
                    }
                } else if (playbackState == 4) {
                    isEnded = true
                    player?.l(0L)
                    player?.F(true)
                }

            }
        })
        val mediaItem = a1_2.c(streamUrl)
        player?.a0(mediaItem)
        player?.g()
        binding.content.pvPlayerView.player = player
        // Registered only after a player exists. This may release older holders beyond
        // MAX_ACTIVE_PLAYERS.
        trimActiveHolders()
    }


    fun releasePlayer() {
        player?.a()
        player = null
        isReady = false
        isEnded = false
        // Cleared so the next bindItem does not release again, and preparePlayer records the URL
        // anew.
        currentMovieUrl = null
        if (binding is ContainerBinding) {
            val binding = binding as ContainerBinding
            binding.content.pvPlayerView.player = null
            binding.content.vTopImageBlocker.visibility = View.VISIBLE
            binding.content.ivFullScreenPlay.visibility = View.VISIBLE
        }
        synchronized(activeHolders) {
            activeHolders.remove(this)
        }
    }
}
