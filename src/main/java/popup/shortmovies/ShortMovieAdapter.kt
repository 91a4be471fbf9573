/*
 * Shows Article movies as player cards, followed by one trailing end card whose buttons depend on
 * the source screen. getItemCount adds the extra slot and caches the list size in totalCount.
 * getItemViewType and toPosition then use that size to find the end card and to clamp positions
 * into the list. Binding a movie card loads its thumbnail, records the holder in visibleHolders
 * and preloads the neighbouring thumbnails. Recycling removes the holder, resets its player and
 * preloads its thumbnail. setSoundOn pushes the shared sound flag to every recorded holder.
 */
package popup.shortmovies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.carousel.BlockItemAdapter
import app.res.BindingColorIds
import app.display.DisplayUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.prisario.kurashicom.data.models.Article
import app.databinding.ButtonBarBaseBinding
import app.databinding.PlayerItemBinding
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class ShortMovieAdapter(
    movieList: List<Article>,
    private val callbacks: ShortMoviesActions?,
    private val soundController: SoundToggleListener,
    private val sourceScreen: SourceScreen
) : BlockItemAdapter(object : DiffUtil.ItemCallback<Article>() {
    /**
     * Items are the same when their ids match, and their contents are compared with Article
     * equality.
     */
    override fun areItemsTheSame(oldItem: Article, newItem: Article) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Article, newItem: Article) = oldItem == newItem
}) {

    // Last list size seen by getItemCount. While it is 0, the methods below fall back to
    // currentList.size.
    private var totalCount = 0

    // Implemented by the owner to react to a tap on any card's sound button.
    interface SoundToggleListener {
        fun onSoundToggled()
    }

    init {
        submitList(movieList)
    }

    // Shared sound state. Bound cards read it for their icon, and setSoundOn updates it.
    private var soundOn = true
    // Movie holders that are bound and not yet recycled. setSoundOn walks this set to refresh
    // their icons.
    private val visibleHolders = mutableSetOf<BaseViewHolder>()

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The end card has no article, so only its buttons are set up for the source screen.
        if (getItemViewType(position) == VIEW_TYPE_END_CARD) {
            when (holder) {
                is EndCardViewHolder -> holder.bindButtons()
                else -> { /* No action needed */
                }
            }
            return
        }

        val actualPosition = toPosition(position)
        // With an empty list the clamp gives 0 and getOrNull returns null, so the bind stops here.
        val item = currentList.getOrNull(actualPosition) ?: return
        holder.onBindData(item)
        holder.binding.executePendingBindings()

        if (holder is MovieViewHolder) {
            val binding = holder.movieBinding
            // Recorded so that later sound changes reach this card. onViewRecycled removes it
            // again.
            visibleHolders.add(holder)
            // The current drawable is kept as the placeholder and animation is turned off, so the
            // card shows its old image until the thumbnail arrives.
            Glide.with(binding.image.context)
                .load(item.thumbnailImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(binding.image.drawable)
                .into(binding.image)
            holder.setSoundIcon(soundOn)
        }

        val context = holder.itemView.context
        val total = if (totalCount > 0) totalCount else currentList.size
        // Preloads the neighbours' thumbnails, and clamping folds the edges. With 3 items,
        // position 2 gives next 2 and prev 1. With a single item both are 0, so distinct leaves
        // one URL.
        val urls = if (total > 0) {
            val next = toPosition(position + 1)
            val prev = toPosition(position - 1)
            listOfNotNull(
                currentList.getOrNull(next)?.thumbnailImageUrl,
                currentList.getOrNull(prev)?.thumbnailImageUrl
            )
        } else {
            emptyList()
        }.distinct()

        urls.forEach { url ->
            Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .preload()
        }
    }

    // Returns 0 for NO_POSITION or an empty list. Otherwise the position is clamped to 0..total-1;
    // for example, with 5 items, position 7 becomes 4.
    private fun toPosition(position: Int): Int {
        if (position == RecyclerView.NO_POSITION) return 0
        val total = if (totalCount > 0) totalCount else currentList.size
        return if (total > 0) position.coerceIn(0, total - 1) else 0
    }

    override fun getItemCount(): Int {
        // The cached size is refreshed on every count query, so totalCount follows the current
        // list.
        totalCount = currentList.size
        if (totalCount <= 0) return 0
        // One extra slot holds the end card. For example, 4 movies give 5 items with the end card
        // at position 4. An empty list shows no end card.
        return totalCount + 1
    }

    override fun getItemViewType(position: Int): Int {
        val total = if (totalCount > 0) totalCount else currentList.size
        // The end card sits at the position equal to the list size. Every other position,
        // including ones past it, is treated as a movie.
        return if (total > 0 && position == total) VIEW_TYPE_END_CARD else VIEW_TYPE_MOVIE
    }

    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ) = if (viewType == VIEW_TYPE_END_CARD) {
        val binding = ButtonBarBaseBinding.inflate(inflater, parent, false)
        EndCardViewHolder(binding, callbacks, sourceScreen)
    } else {
        val binding = PlayerItemBinding.inflate(inflater, parent, false)
        MovieViewHolder(binding, callbacks)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Cleanup applies only to movie cards. End cards keep their state.
        if (holder is MovieViewHolder) {
            visibleHolders.remove(holder)
            holder.movieBinding.image.visibility = View.VISIBLE
            holder.movieBinding.gifView.visibility = View.VISIBLE
            // Detaches any player and restores the player view to full size.
            holder.resetPlayer()

            // If the holder no longer has a position, no item is looked up and nothing is
            // preloaded. Otherwise its thumbnail is loaded into Glide's cache again.
            val position = holder.bindingAdapterPosition
            val item = position.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { currentList.getOrNull(toPosition(it)) }
            item?.thumbnailImageUrl?.let { url ->
                Glide.with(holder.itemView.context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload()
            }
        }
    }

    fun setSoundOn(enabled: Boolean) {
        // An unchanged value returns early, so repeated calls do not reset icons.
        if (soundOn == enabled) return
        soundOn = enabled
        // Every entry is a MovieViewHolder, because the set is only filled in onBindViewHolder and
        // only for that type.
        visibleHolders.forEach { (it as MovieViewHolder).setSoundIcon(soundOn) }
    }

    // Movie card. It fills observable fields from the article, shows a player view that an
    // external Player can be attached to, and forwards clicks to ShortMoviesActions.
    inner class MovieViewHolder(
        binding: PlayerItemBinding,
        private val listener: ShortMoviesActions?
    ) : BaseViewHolder(binding) {
        val imageUrlField = ObservableField<String>()
        val titleField = ObservableField<String>()
        val priceField = ObservableField<String>()
        private val thumbnailField = ObservableField<String?>()
        private val refField = ObservableField<String?>()
        private val playerView: PlayerView = binding.playerView
        /**
         * Only updated when the bound article has a non-empty movie URL.
         */
        var movieUrl: String? = null
            private set
        val movieBinding get() = binding as PlayerItemBinding

        init {
            // The sound button only notifies soundController. Icons change through setSoundOn.
            movieBinding.btnToggleSound.setOnClickListener {
                soundController.onSoundToggled()
            }
        }

        override fun bindData(itemDisplay: Any?) {
            bindMovie(itemDisplay as Article)
        }

        /**
         * Clears and then sets the player so the view rebinds even if it already held this one. It
         * zooms to fill the frame and hides the controls. A posted task then sets the player again
         * if the view no longer holds it.
         */
        fun attachPlayer(player: Player) {
            playerView.player = null
            playerView.player = player
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            playerView.useController = false
            playerView.requestLayout()
            playerView.invalidate()
            playerView.post { if (playerView.player != player) playerView.player = player }
        }

        fun bindMovie(itemDisplay: Article) {
            val movieUrl = itemDisplay.movieUrl

            imageUrlField.set(itemDisplay.itemCardImageUrl)
            priceField.set(DisplayUtils.formatPrice(itemDisplay.itemCardPrice))
            refField.set(itemDisplay.itemCardRef)
            thumbnailField.set(itemDisplay.thumbnailImageUrl)

            // A null or empty title hides the title view and leaves titleField with its earlier
            // value.
            if (itemDisplay.itemCardTitle.isNullOrEmpty()) {
                movieBinding.controls.titleView.visibility = View.GONE
            } else {
                movieBinding.controls.titleView.visibility = View.VISIBLE
                titleField.set(itemDisplay.itemCardTitle)
            }

            // Without a movie URL the player view is hidden and the sound icon is not refreshed.
            if (movieUrl.isNullOrEmpty()) {
                playerView.visibility = View.GONE
                return
            }
            playerView.visibility = View.VISIBLE
            // The player is detached on every bind, so attachPlayer must be called again for
            // playback.
            playerView.player = null

            if (this.movieUrl != movieUrl) {
                this.movieUrl = movieUrl
            }
            setSoundIcon(soundOn)
        }

        fun resetPlayer() {
            if (playerView.player != null) {
                playerView.player = null
            }
            playerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            playerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            movieBinding.image.visibility = View.VISIBLE
            movieBinding.gifView.visibility = View.VISIBLE
            playerView.requestLayout()
            playerView.invalidate()
        }

        fun onCardClick() {
            listener?.onDismissRequested()
        }

        fun onInfoClick() {
            // A null itemDisplay ends the click without calling the listener.
            val item = itemDisplay as Article? ?: return
            listener?.onItemClicked(item)
        }

        /**
         * The parameter shadows the adapter's soundOn; callers pass the current shared value.
         */
        fun setSoundIcon(soundOn: Boolean) {
            movieBinding.btnToggleSound.setImageResource(
                if (soundOn) BindingColorIds.SOUND_ON_ICON else BindingColorIds.SOUND_OFF_ICON
            )
        }

    }

    inner class EndCardViewHolder(
        private val endBinding: ButtonBarBaseBinding,
        private val listener: ShortMoviesActions?,
        private val sourceScreen: SourceScreen
    ) : BaseViewHolder(endBinding) {

        /**
         * onBindViewHolder calls bindButtons for end cards instead of this method.
         */
        override fun bindData(itemDisplay: Any?) {
            bindEndCard(itemDisplay as Article)
        }

        fun bindEndCard(itemDisplay: Article) {
        }

        fun bindButtons() {
            // Each listed source screen shows its own buttons and hides the rest. Any other value
            // leaves the visibilities as they were.
            when (sourceScreen) {
                SourceScreen.HOME -> {
                    endBinding.zoom11.visibility = View.VISIBLE
                    endBinding.desc.visibility = View.VISIBLE
                    endBinding.movieFullscreen.visibility = View.GONE
                    endBinding.autoTogsel.visibility = View.GONE
                }

                SourceScreen.MEDIA -> {
                    endBinding.autoTogsel.visibility = View.VISIBLE
                    endBinding.zoom11.visibility = View.GONE
                    endBinding.desc.visibility = View.GONE
                    endBinding.movieFullscreen.visibility = View.GONE
                }

                SourceScreen.STORE -> {
                    endBinding.movieFullscreen.visibility = View.VISIBLE
                    endBinding.zoom11.visibility = View.GONE
                    endBinding.desc.visibility = View.GONE
                    endBinding.autoTogsel.visibility = View.GONE
                }

                else -> {}
            }
            // Listeners are set on all four buttons on every bind, whether visible or not, and
            // each forwards to its own ShortMoviesActions callback.
            endBinding.zoom11.setOnClickListener { listener?.onHomeMoreClicked() }
            endBinding.desc.setOnClickListener { listener?.onNewArrivalClicked() }
            endBinding.movieFullscreen.setOnClickListener { listener?.onStoreMoreClicked() }
            endBinding.autoTogsel.setOnClickListener { listener?.onMediaMoreClicked() }
        }

    }

    companion object {
        /**
         * These are also the values getViewHolder tests, so any view type other than 1 builds a
         * movie card.
         */
        private const val VIEW_TYPE_MOVIE = 0
        private const val VIEW_TYPE_END_CARD = 1
    }

}
