package com.prisario.kurashicom.ui.screen.home

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.app.NotificationManagerCompat
import analytics.AnalyticsBundle
import app.carousel.HomeBlockAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.inappmessaging.model.ModalMessage
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prisario.kurashicom.MainApplication
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Item
import com.prisario.kurashicom.data.models.LinkHeader
import com.prisario.kurashicom.data.models.Popup
import com.prisario.kurashicom.data.models.PopupRemoteConfig
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.data.models.isVideoUrl
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import com.prisario.kurashicom.ui.widgets.StickyHeadersLinearLayoutManager
import app.databinding.HomeBindingBase
import app.dateofbirth.DateOfBirthDialog
import installation.InstallationChecker
import listener.ArticleActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.popup.PopupDialogFragment
import app.display.AppsFlyerTracker
import app.display.DialogHelper
import app.display.setDebouncedClickListener
import app.display.showDialog
import app.display.splitBlockDisplay
import home.blocks.HorizontalBlockHolder
import home.blocks.MovieCollectionViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HorizontalListBindingBase

class HomeFragment : BaseLoadMoreRefreshFragment<HomeBindingBase, HomeViewModel, BlockDisplay>(),
    ArticleActionListener, View.OnClickListener {
    private var popupDialog: PopupDialogFragment? = null
    private var ratingDialog: DateOfBirthDialog? = null
    private var inAppMessageShown = false

    private val firstTimeLaunchKey = "first_time_launch_screen_content_home"
    private val popupKey = "popup"
    private var showStartupDialog = true
    private val abTestKey = "abtest_bigcategory_20230420"

    private val inAppMessageDisplay = FirebaseInAppMessagingDisplay { inAppMessage, callbacks ->
        if (inAppMessage is ModalMessage) {
            inAppMessageShown = true
            shareViewModel.detailsResult.value = Popup(
                image_url = inAppMessage.imageData?.imageUrl,
                body = inAppMessage.body?.text,
                link = LinkHeader(
                    inAppMessage.action?.button?.text?.text,
                    inAppMessage.action?.actionUrl,
                    inAppMessage.action?.button?.text?.hexColor
                )
            ).apply {
                action = inAppMessage.action
                this.callbacks = callbacks
                if (!inAppMessage.data?.get("url_param").isNullOrEmpty())
                    url_param = inAppMessage.data?.get("url_param")
                // A non-empty video_url in the message data makes this a video popup and overrides
                // the image URL.
                if (!inAppMessage.data?.get("video_url").isNullOrEmpty()) {
                    image_url = inAppMessage.data?.get("video_url")
                    isImage = false
                } else {
                    image_url = inAppMessage.imageData?.imageUrl
                    isImage = true
                }
            }
        }
    }

    private fun showStartupDialog() {
        if (InstallationChecker.isUnsafe()) {
            DialogHelper.showAlertDialog(
                context,
                getString(R.string.startup_warning_title),
                getString(R.string.startup_warning_message),
                null,
                getString(R.string.startup_warning_continue),
                { dlg, _ -> dlg.dismiss() },
                getString(R.string.startup_warning_exit),
                { _, _ -> activity?.finish() },
            )
        }
    }

    override fun beforeAddContent() {
        logScreenView("/ホーム", tagFragment, "home", "home")
        AppsFlyerTracker.trackEvent(context, "screen_view_home")
    }

    override fun checkReloadEtag() {
        // Before the fragment is initialised, an etag check does nothing.
        if (!isInitFragment()) return
        viewModel.refreshData(false)
    }

    /**
     * Handles the expansion of a block.
     * It removes the old data from the adapter, inserts the new data at the same position,
     * and logs the block's expand event.
     *
     * @param it The new [BlockDisplay] data.
     * @param pos The position of the block being expanded.
     */
    override fun onBlockExpand(it: BlockDisplay?, pos: Int) {
        adapter.removeData(pos)
        it?.let {
            // The old block is always removed. The split replacement is inserted at the same
            // position, including position 0.
            if (pos >= 0) adapter.addData(splitBlockDisplay(it), pos)
            val eventName = it.collapsed?.onExpand?.name
            eventName?.let { eventName ->
                val bundle = AnalyticsBundle().apply {
                    it.collapsed?.onExpand?.parameters?.contentType?.let { contentType ->
                        putString("content_type", contentType)
                    }
                    it.collapsed?.onExpand?.parameters?.itemId?.let { itemId ->
                        putString("item_id", itemId)
                    }
                }
                firebaseAnalytics.logEvent(eventName, bundle.build())
            }
        }
    }


    override val adapter: BaseListAdapter = HomeBlockAdapter(this)

    override val viewModel: HomeViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_home

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val tagFragment: String
        get() = "HomeFragment"

    override fun initData() {
        context?.let {
            val manager = StickyHeadersLinearLayoutManager<HomeBlockAdapter>(it)
            customRecyclerView.recyclerView.layoutManager = manager
        }
        (adapter as? HomeBlockAdapter)?.setSelectionHandler { contentId: String?, pos: Int ->
            logShortVideoThumbnailView(
                contentId,
                pos
            )
        }

        // The view model is seeded with the etag and blocks held in shareViewModel.
        viewModel.eTag = shareViewModel.shareText
        @Suppress("UNCHECKED_CAST")
        viewModel.setHomeData(shareViewModel.prefetchedHomeBlocks as MutableList<BlockDisplay>?)

        viewBinding.headerBinding.txtSearch.setDebouncedClickListener(this)
    }

    override fun initView() {
        super.initView()
        // A max of 0 disables pooling for view types 4, 14 and 5, so holders of these types are
        // never reused from the pool.
        customRecyclerView.recyclerView.recycledViewPool.setMaxRecycledViews(4, 0)
        customRecyclerView.recyclerView.recycledViewPool.setMaxRecycledViews(14, 0)
        customRecyclerView.recyclerView.recycledViewPool.setMaxRecycledViews(5, 0)
    }

    private fun logShortVideoThumbnailView(contents: String?, pos: Int) {
        val bundle = AnalyticsBundle().apply {
            putString("player_type", "thumbnail")
            putString("content_type", "short_video")
            putString("screen_type", "home")
            // A null content id is logged as an empty string.
            putString("content_id", "${contents ?: ""}")
            // content_index is 1-based, so pos 0 is logged as 1.
            putInt("content_index", pos + 1)
        }
        firebaseAnalytics.logEvent("view_short_video_thumbnail", bundle.build())
    }

    override fun observeField() {
        super.observeField()
        viewModel.popupLive.observe(viewLifecycleOwner) { popup: Popup? ->
            if (shareViewModel.canShareFile) return@observe
            if (popup != null) {
                activity?.let { activity ->
                    if ((activity as MainActivity).let { !it.isSplashShown && it.isHomeVisible } && !shareViewModel.isDialogShowing && !showNotificationPermissionIfNeeded()) {
                        if (popup.isImage) showPopupDialog(
                            0,
                            popup
                        ) else {
                            popup.image_url?.let { imageUrl ->
                                if (!imageUrl.isNullOrEmpty() && shareViewModel.popupVideoPlayer == null)
                                    playVideoPopup(imageUrl, 0)
                            }
                        }

                    }
                }
            } else {
                activity?.let { act ->
                    if ((act as MainActivity).let { !it.isSplashShown && it.isHomeVisible } && !shareViewModel.isDialogShowing &&
                        !showNotificationPermissionIfNeeded() && !viewModel.isConfigFetched
                    ) {
                        // A null popup triggers the config fetch, which runs at most once because
                        // of isConfigFetched.
                        fetchPopupConfig()
                    }
                }
            }

        }
        shareViewModel.bookmarkState.observe(viewLifecycleOwner) { popup ->
            (popup as Popup?)?.let {
                viewModel.addPopup(it)
            }
        }

        viewModel.popupsLive.observe(viewLifecycleOwner) { popups: ArrayList<Popup>? ->
            popups?.let { lstPopup ->
                activity?.let { activity ->
                    val existedPopup: Popup? = viewModel.popupLive.value
                    val act = (activity as MainActivity)
                    if (existedPopup == null && lstPopup.isEmpty() && !act.isSplashShown && act.isHomeVisible && !shareViewModel.isDialogShowing && !shareViewModel.canShareFile) {
                        scheduleReturnCheck()
                    } else if (!act.isSplashShown && act.isHomeVisible && !shareViewModel.isDialogShowing && !shareViewModel.canShareFile && existedPopup == null) {
                        val popup = lstPopup[0]
                        popup.image_url?.let { imageUrl ->
                            if (isVideoUrl(imageUrl)) {
                                if (shareViewModel.popupVideoPlayer == null)
                                    playVideoPopup(imageUrl, 3, popup)
                            } else showPopupDialog(3, popup)
                        }

                    }
                }
            } ?: run {
                activity?.let { activity ->
                    if ((activity as MainActivity).let { !it.isSplashShown && it.isHomeVisible } && !shareViewModel.isDialogShowing && !shareViewModel.canShareFile
                        && !showNotificationPermissionIfNeeded()
                    ) {
                        scheduleReturnCheck()
                    }
                }
            }
        }

        viewModel.errorLive.observe(viewLifecycleOwner) { throwable ->
            throwable?.let {
                activity?.let { activity ->
                    if (activity is MainActivity && !activity.isSplashShown) viewModel.onLoadFail(
                        it
                    )
                }
            }
        }
        shareViewModel.subjectResult.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                popupDialog?.dismiss()
                popupDialog = null
            }

            if (shareViewModel.isDialogShowing) {
                // Setting true here makes this observer run again once it returns. That second
                // pass dismisses popupDialog. isDialogShowing is already false by then, so it does
                // not loop.
                shareViewModel.subjectResult.value = true
                shareViewModel.isDialogShowing = false
                ratingDialog?.dismiss()
                ratingDialog = null
            }
        }
        shareViewModel.detailsResult.observe(viewLifecycleOwner) { popup ->
            showPopupIfEligible(popup as Popup?)
        }
        shareViewModel.favoriteResult.observe(viewLifecycleOwner) {
            it?.let {
                @Suppress("UNCHECKED_CAST")
                viewModel.setHomeData(
                    if (viewModel.listData.isEmpty()) shareViewModel.prefetchedHomeBlocks as MutableList<BlockDisplay>? else viewModel.listData,
                    false
                )
                // Reset to null so a re-delivered value doesn't rebuild the blocks again on
                // re-observe.
                shareViewModel.favoriteResult.value = null
            }
        }
        shareViewModel.historyResult.observe(viewLifecycleOwner) { idx ->
            idx?.let {
                // Pass the value on to the Movie Collection block
                val recyclerView = viewBinding.recyclerView.recyclerView
                val adapter = recyclerView.adapter as? HomeBlockAdapter

                adapter?.data?.let { blocks ->
                    val movieCollectionPosition = blocks.indexOfFirst {
                        (it as BlockDisplay).typeDisplay == 14 // MOVIE_COLLECTION type
                    }

                    if (movieCollectionPosition != -1) {
                        val movieCollectionViewHolder = recyclerView.findViewHolderForAdapterPosition(movieCollectionPosition)
                        if (movieCollectionViewHolder is MovieCollectionViewHolder) {
                            movieCollectionViewHolder.scrollTo(it as Int)
                        }
                    }
                }
            }
        }
    }

    override fun scrollToTop() {
        customRecyclerView.scrollToPosition(0)
    }

    /**
     * Moves the top banner carousel on by one item, wrapping to the start after the last one.
     * When the banner is off screen, its saved position moves instead.
     */
    fun scrollNextPositionTopBanner() {
        val adapter = customRecyclerView.recyclerView.adapter
        if (adapter is HomeBlockAdapter) {
            // 5 is the horizontal top banner block type
            val indexBannerView = adapter.data.indexOfFirst { (it as BlockDisplay).typeDisplay == 5 }
            if (indexBannerView != -1) {
                (customRecyclerView.recyclerView.findViewHolderForAdapterPosition(indexBannerView) as? HorizontalBlockHolder)?.let { holder ->
                    val layoutManager = (holder.binding as HorizontalListBindingBase).horizontalList.layoutManager as LinearLayoutManager
                    val currentPostTop = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (holder.getAdapter().data.size - 1 > currentPostTop)
                        layoutManager.scrollToPositionWithOffset(currentPostTop + 1, 0)
                    else
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    return
                }
            }
            adapter.advanceCarouselPosition()
        }
    }

    override fun onResume() {
        super.onResume()
        fetchPopupConfig()
        shareViewModel.addHashCodeToTab(hashCode())
        // Cleared first so the check runs once per start, even if onResume repeats.
        if (showStartupDialog) {
            showStartupDialog = false
            showStartupDialog()
        }
        fetchFirstLaunchConfig()
        resumeVisibleVideos()
        val app = activity?.application as MainApplication?
        if (app != null && app.startTimeMillis > 0) {
            val bundle = AnalyticsBundle().apply {
                putString("screen", "home")
                putLong("value", System.currentTimeMillis() - app.startTimeMillis)
            }
            firebaseAnalytics.logEvent("app_launch_time", bundle.build())
            app.startTimeMillis = 0
        }

        // When the day has changed since the cached content was picked, the day's cached blocks
        // are picked again before the local list is changed.
        if (!viewModel.isSameDay() && viewModel.isLoading.value != true) {
            viewModel.updateCachedDay()
            @Suppress("UNCHECKED_CAST")
            val currentBlocks: MutableList<BlockDisplay>? =
                if (viewModel.listData.isEmpty()) shareViewModel.prefetchedHomeBlocks as MutableList<BlockDisplay>? else viewModel.listData
            // The cached blocks are spliced in at getListType. For example, [A, B, C] with index 1
            // and cached blocks [H] becomes [A, H, B, C]. When they are already present, the
            // single block at that index is replaced.
            if (viewModel.cachedBlocks.isNotEmpty()) {
                if (viewModel.hasHeader) {
                    currentBlocks?.removeAt(viewModel.getListType())
                    currentBlocks?.addAll(viewModel.getListType(), viewModel.cachedBlocks)
                    viewModel.setHomeData(currentBlocks, false)
                } else {
                    currentBlocks?.addAll(viewModel.getListType(), viewModel.cachedBlocks)
                    viewModel.setHomeData(currentBlocks)
                }
                viewModel.hasHeader = true
            } else {
                if (viewModel.hasHeader) {
                    currentBlocks?.removeAt(viewModel.getListType())
                    viewModel.hasHeader = false
                    viewModel.setHomeData(currentBlocks, false)
                }
            }
        }
    }

    override fun onStop() {
        // Reset so the startup check runs again after the next stop and resume.
        showStartupDialog = true
        pauseVisibleVideos()
        super.onStop()
    }

    override fun onBack(pos: Int) {
        // Cleared first, so only the splash, visibility and open-dialog checks decide below.
        shareViewModel.canShareFile = false

        if (activity is MainActivity) {
            activity?.let { activity ->
                if (!((activity as MainActivity).isSplashShown) && (activity as MainActivity).isHomeVisible &&
                    !shareViewModel.isDialogShowing && !shareViewModel.canShareFile
                ) {
                    scheduleReturnCheck()
                }
            }
        }
    }


    override fun onItemBound(item: Item?, block: Boolean, pos: Int, isPhysicalData: Boolean?) {
        super.onItemBound(item, block, pos, isPhysicalData)
    }

    override fun onItemDefault(item: Item?) {
        super.onItemDefault(item)
    }

    override fun onItemClick(item: Item?) {
        if (canNotClick()) return
        if (viewModel.cachedBlocks.isNotEmpty() && viewModel.cachedBlocks[0].item?.equals(item) == true) {
            // item_id carries viewModel.cachedDay, the day of the cached content, not the item's id.
            val contentId = viewModel.cachedDay
            val bundle = AnalyticsBundle().apply {
                putString("screen_name", "/ホーム")
                putString("item_id", "$contentId")
                putString("item_type", "first_open_banner")
            }
            firebaseAnalytics.logEvent("select_content", bundle.build())
        }
        item?.let {
            if (it.isFromProduct == true) {
                activity?.let { act -> (act as MainActivity).openProductDetail(it.id) }
            } else
                (activity as MainActivity?)?.openDeepLink(it.ref)
        }
        if (item?.itemType == "carousel-movie-collection") {
            // The last path segment of ref is used. For example, "a/b/123" gives "123", and a null
            // ref gives "".
            val pid = item.ref?.split("/")?.lastOrNull() ?: ""
            logScreenView(
                "/ホーム/おすすめショート動画/${pid}",
                tagFragment,
                "short_video",
                "short_video_vertical",
                item.firebaseEventContentId
            )
        }
    }

    override fun onLinkHeaderClick(product: LinkHeaderProduct?) {
        if (canNotClick()) return
        (activity as MainActivity?)?.openDeepLink(product?.ref)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtSearch -> {
                activity?.let { (it as MainActivity).openSearch("", true, 0, true) }
            }
        }
    }

    override fun onDestroy() {
        // Release the popup video player
        shareViewModel.popupVideoPlayer?.apply {
            // The shared popup player is released and cleared, so a later playVideoPopup builds a
            // new one.
            clearVideoSurface()
            stop()
            release()
        }
        shareViewModel.popupVideoPlayer = null
        super.onDestroy()
    }

    /**
     * Plays a video popup.
     * Creates the shared player if there is none yet; once the video is ready to play,
     * the popup dialog of the given type is shown. Then the given URL is prepared and played.
     * @param videoUrl The URL of the video.
     * @param typePopup The type of popup to show.
     * @param popup The popup object, used when typePopup is 3.
     */
    private fun playVideoPopup(videoUrl: String, typePopup: Int, popup: Popup? = null) {
        val mediaSource = MediaItem.fromUri(videoUrl)
        // The ready-state listener is attached only when the player is created. A later call that
        // reuses the player keeps the popup type and popup of the first call. For this reason
        // callers start a video popup only when popupVideoPlayer is null.
        if (shareViewModel.popupVideoPlayer == null) {
            shareViewModel.popupVideoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        super.onPlaybackStateChanged(state)
                        if (state == Player.STATE_READY) {
                            // Show popup only when video is ready to play
                            activity?.let { activity ->
                                val act = (activity as MainActivity)
                                if (act.isSplashShown == false && act.isHomeVisible == true && shareViewModel.isDialogShowing == false) {
                                    when (typePopup) {
                                        0 -> showPopupDialog(
                                            0,
                                            viewModel.popupLive.value
                                        )

                                        2 -> {
                                            showPopupDialog(
                                                2,
                                                shareViewModel.detailsResult.value as Popup?
                                            )
                                            // Cleared after showing, matching the image path in
                                            // showPopupIfEligible.
                                            shareViewModel.detailsResult.value = null
                                        }

                                        3 -> showPopupDialog(3, popup)
                                    }
                                } else {
                                    // When the video becomes ready but home can't show a dialog,
                                    // the player is released and cleared. The next attempt then
                                    // builds a new player with its own listener.
                                    shareViewModel.popupVideoPlayer?.release()
                                    shareViewModel.popupVideoPlayer = null
                                }
                            }
                        }
                    }
                })
                volume = 0f
                repeatMode = Player.REPEAT_MODE_ONE
            }
        }
        shareViewModel.popupVideoPlayer?.apply {
            playWhenReady = true
            setMediaItem(mediaSource)
            prepare()
        }
    }

    /**
     * Shows a popup dialog.
     * This function creates a new instance of PopupDialogFragment with the given type and popup data,
     * and shows it. The dismissal behavior depends on the type.
     * @param type The type of popup to show: 0 normal, 1 notification, 2 first launch, 3 bookmark.
     * @param popup The popup data to display. Can be null if no specific data is available.
     */
    private fun showPopupDialog(type: Int, popup: Popup?) {
        // Check if already shown to avoid duplicate dialogs
        if (shareViewModel.isDialogShowing) return

        // isDialogShowing marks a dialog as open. It is set before showing so a second caller
        // returns early. While it is set, every popup path and the rating dialog stay blocked. In
        // this class it is cleared only in the subjectResult observer.
        shareViewModel.isDialogShowing = true
        val dialog = PopupDialogFragment.newInstance(type, popup).apply {
            setCallback {
                // Closing a type 3 popup filters the now ignored popups out of the list right away,
                // so the next one shows. Closing a type 0 popup clears the pending popup so its
                // observer doesn't show it again.
                if (type == 3) {
                    this@HomeFragment.viewModel.removeIgnoredPopups(null)
                } else if (type == 0) {
                    this@HomeFragment.viewModel.popupLive.value = null
                }

                // Every dismissal clears canShareFile, so the popup paths guarded by it open up
                // again.
                this@HomeFragment.shareViewModel.canShareFile = false
            }
        }
        popupDialog = dialog
        showDialog(dialog, PopupDialogFragment::class.java.simpleName)

    }

    private fun showRatingDialogIfEligible() {
        // A null list counts as having no new popups.
        val hasNewPopups = viewModel.popupsLive.value?.isEmpty() == false
        val hasCurrentPopup = viewModel.popupLive.value != null
        if (!inAppMessageShown && !hasCurrentPopup && !hasNewPopups && !shareViewModel.isDialogShowing && !shareViewModel.canShareFile && (activity as? MainActivity)?.isHomeVisible == true) {
            // The rating dialog is shown only while isSurveyVisible is set, even when every other
            // condition passes.
            if (!shareViewModel.isSurveyVisible()) return
            shareViewModel.isDialogShowing = true
            val d = DateOfBirthDialog.create()
            ratingDialog = d
            showDialog(d, DateOfBirthDialog::class.java.name)
        }
    }

    private fun scheduleReturnCheck() {
        // The 2000 ms delay gives the in-app message triggered below time to be displayed. If one
        // was shown, the rating dialog is skipped and the flag reset for the next check.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!inAppMessageShown) {
                showRatingDialogIfEligible()
            } else {
                inAppMessageShown = false // Reset for future checks
            }
        }, 2000L)
        context?.let { ctx ->
            Firebase.inAppMessaging.triggerEvent(ctx.getString(R.string.in_app_message_home_event))
        }
    }

    private fun showPopupIfEligible(popup: Popup?) {
        popup?.let {
            activity?.let { act ->
                if (act !is MainActivity) return
                if (!act.isSplashShown && act.isHomeVisible == true && shareViewModel.isDialogShowing == false && !shareViewModel.canShareFile) {
                    // Check if not conflicting with other popups
                    if (viewModel.popupsLive.value?.isNotEmpty() == true) return
                    if (it.isImage) {
                        showPopupDialog(2, it)
                        // Cleared so the detailsResult observer doesn't show the same popup again.
                        // Video popups are cleared in the player listener once shown.
                        shareViewModel.detailsResult.value = null
                    } else {
                        it.image_url?.let { url ->
                            if (!url.isNullOrEmpty() && shareViewModel.popupVideoPlayer == null) {
                                playVideoPopup(url, 2)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Retries the first load after an error; otherwise shows the pending normal popup,
     * or fetches the popup config when there is none.
     */
    fun retryLoadOrShowPopup() {
        // A non-null errorLive means the last load failed, so the first load is retried instead of
        // showing a popup.
        if (viewModel.errorLive.value != null) {
            viewModel.firstLoad(true)
        } else {
            activity?.let { activity ->
                if (viewModel.popupLive.value != null && (activity as MainActivity).isHomeVisible &&
                    !shareViewModel.isDialogShowing && !showNotificationPermissionIfNeeded()
                ) {
                    // A video popup with an empty URL falls through to the image dialog.
                    if (!viewModel.popupLive.value!!.isImage) {
                        val imageUrl = viewModel.popupLive.value!!.image_url
                        if (!imageUrl.isNullOrEmpty()) {
                            playVideoPopup(viewModel.popupLive.value!!.image_url!!, 0)
                            return
                        }
                    }
                    showPopupDialog(0, viewModel.popupLive.value!!)
                } else if (viewModel.popupLive.value == null && (activity as MainActivity).isHomeVisible &&
                    !shareViewModel.isDialogShowing && !showNotificationPermissionIfNeeded()
                ) {
                    fetchPopupConfig()
                }
            }
        }
    }

    /**
     * Resumes the videos of the Movie Collection blocks.
     * Iterates through all adapter items and calls resumeVideos() on the bound
     * Movie Collection ViewHolders.
     */
    private fun resumeVisibleVideos() {
        val recyclerView = viewBinding.recyclerView.recyclerView
        val adapter = recyclerView.adapter as? HomeBlockAdapter ?: return


        // Iterate through all items and resume movie collection videos
        adapter.data.forEachIndexed { index, item ->
            val blockDisplay = item as BlockDisplay

            // Check if this is a Movie Collection block
            if (blockDisplay.typeDisplay == 14) { // MOVIE_COLLECTION
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(index)
                if (viewHolder is MovieCollectionViewHolder) {
                    viewHolder.resume()
                }
            }
        }
    }

    /**
     * Pauses the videos of the Movie Collection blocks.
     * Iterates through all adapter items and calls pauseVideos() on the bound
     * Movie Collection ViewHolders.
     */
    private fun pauseVisibleVideos() {
        val recyclerView = viewBinding.recyclerView.recyclerView
        val adapter = recyclerView.adapter as? HomeBlockAdapter ?: return


        // Iterate through all items and pause movie collection videos
        adapter.data.forEachIndexed { index, item ->
            val blockDisplay = item as BlockDisplay

            // Check if this is a Movie Collection block
            if (blockDisplay.typeDisplay == 14) { // MOVIE_COLLECTION
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(index)
                if (viewHolder is MovieCollectionViewHolder) {
                    viewHolder.pause()
                }
            }
        }
    }

    private fun fetchPopupConfig() {
        // The flag is set before the asynchronous fetch, so a call made during the fetch does
        // nothing. It stays set whether or not the fetch succeeds.
        if (!viewModel.isConfigFetched) {
            viewModel.isConfigFetched = true

            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()

            remoteConfig.setConfigSettingsAsync(settings)
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)


            // Values are read whether the task succeeded or not. On failure getString returns the
            // last activated value or the default from remote_config_defaults.
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->

                val popupJson = remoteConfig.getString(popupKey)
                val searchQuery = remoteConfig.getString(abTestKey)
                shareViewModel.updateSearchQuery(searchQuery)
                if (!popupJson.isNullOrEmpty()) {


                    val listType = object : TypeToken<List<PopupRemoteConfig>>() {}.type
                    val popupList: List<PopupRemoteConfig> =
                        Gson().fromJson(popupJson, listType)
                    viewModel.setRemotePopups(popupList)

                }
                // The custom display component is installed only after the popup config fetch
                // completes. From then on, messages of type f_2 are routed into detailsResult.
                Firebase.inAppMessaging.setMessageDisplayComponent(inAppMessageDisplay)
            }
        }
    }

    private fun fetchFirstLaunchConfig() {

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()

        remoteConfig.setConfigSettingsAsync(settings)
        // Each resume sets up and runs the fetch. Within the interval, the first-launch content
        // comes from cached or default values.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            val launchContent = remoteConfig.getString(firstTimeLaunchKey)
            viewModel.savePopupData(launchContent)
        }
    }

    fun reloadHomeData() {
        viewModel.refreshData(true)
    }

    private fun showNotificationPermissionIfNeeded(): Boolean {
        activity?.let { ctx ->
            if (!NotificationManagerCompat.from(ctx)
                    .areNotificationsEnabled() && !shareViewModel.isNotificationPopupShown
            ) {
                showPopupDialog(1, null)
                return true
            }
        }
        return false
    }

    companion object {
        fun create(): HomeFragment = HomeFragment()
    }

}
