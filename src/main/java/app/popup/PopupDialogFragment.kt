/*
 * Shows one modal popup in four variants (API, new version, Firebase in-app message, remote
 * config) and turns each tap into analytics events, stored popup state and navigation. newInstance
 * packs a type code and an optional Popup into arguments, and beforeAddContent reads them back
 * before the base class calls initView, initData and observeField. initView wires the clicks and
 * the image-or-video content, and onClick maps the tapped view to an action string.
 * handlePopupAction then records the popup in UserRepository, logs it, and either opens a deep
 * link, opens notification settings or dismisses the dialog. A video player held in ShareViewModel
 * is played and paused with the fragment's resume and pause, and is released on destroy.
 */
package app.popup

import analytics.AnalyticsBundle
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.R
import app.databinding.PopupPlayerBinding
import app.display.BindingAdapters
import app.display.DateUtils
import app.display.DisplayUtils
import repository.UserRepository
import app.viewmodel.getSharedViewModel
import app.viewmodel.getViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.prisario.kurashicom.data.models.LinkHeader
import com.prisario.kurashicom.data.models.Popup
import com.prisario.kurashicom.data.models.isVideoUrl
import com.prisario.kurashicom.ui.base.BaseDialogFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.ShareViewModel
import com.prisario.kurashicom.ui.screen.popup.PopupViewModel
import org.koin.java.KoinJavaComponent.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PopupDialogFragment : BaseDialogFragment<PopupPlayerBinding, PopupViewModel>(),
    View.OnClickListener {

    override val layoutId: Int
        get() = R.layout.dialog_popup

    /**
     * The fragment's own PopupViewModel holds the popup being shown, its visibility flag and the
     * ref stream that observeField reacts to.
     */
    override val viewModel: PopupViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(PopupViewModel::class, null, null)
    }

    /**
     * Shared with the activity, it carries the video player, the dialog-showing flag and
     * bookmarkState, so other screens can see what this dialog did.
     */
    private val shareViewModel: ShareViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(ShareViewModel::class, null, null)
    }

    /**
     * Set from outside after newInstance and never saved in arguments, so a recreated fragment has
     * no callback until setCallback is called again; it receives the type code on every button or
     * image tap.
     */
    private var callback: ((Int) -> Unit)? = null

    /**
     * One of the TYPE_* codes in the companion object; 0 is also the Bundle default, so a missing
     * argument behaves as TYPE_POPUP_FROM_API.
     */
    private var type: Int = 0
    private var popup: Popup? = null

    fun setCallback(callback: ((Int) -> Unit)?) {
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog; only handlePopupAction and the
        // ref observer call dismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            // requestFeature must run before the window gets its content, which is why it sits
            // ahead of super.onCreateView.
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Create or restore contents
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun beforeAddContent() {
        // Must run before initView and initData, because both branch on type and read popup.
        arguments?.let {
            type = it.getInt(ARG_TYPE_POPUP)
        }
        popup = arguments?.getParcelable(ARG_DATA_POPUP)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.color.bg_popup_dialog)
    }

    override fun onResume() {
        super.onResume()
        shareViewModel.isDialogShowing = true

        // The dialog is 45% of the screen height in landscape and 85% of the screen width in
        // portrait; for a 1080-pixel-wide portrait screen that is 918 pixels, and WRAP_CONTENT
        // sets the height.
        val width =
            if (resources.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                DisplayUtils.getScreenHeight(requireActivity()) * 0.45
            } else {
                DisplayUtils.getScreenWidth(activity) * 0.85
            }

        dialog?.window?.apply {
            setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        // Resumes the shared video player, if one exists, each time the dialog comes back to the
        // foreground; onPause pauses it again.
        shareViewModel.popupVideoPlayer?.play()
    }

    override fun onPause() {
        super.onPause()
        shareViewModel.popupVideoPlayer?.pause()
    }

    override fun onDestroy() {
        // The flag is cleared before the player is released, so other code stops treating the
        // dialog as visible even if the release runs into trouble.
        shareViewModel.isDialogShowing = false
        releasePlayer()
        super.onDestroy()
    }

    override fun initView() {
        val goToFavoriteBtn = viewBinding.goToFavoriteBtn
        // Both buttons share this fragment as listener; onClick tells them apart by view id.
        BindingAdapters.setDebouncedClickListener(goToFavoriteBtn, this)

        val closeBtn = viewBinding.closeBtn
        BindingAdapters.setDebouncedClickListener(closeBtn, this)

        when (type) {
            TYPE_NEW_VERSION -> {
                firebaseAnalytics.logEvent("screen_view",
                    AnalyticsBundle().apply {
                        putString(FirebaseAnalytics.Param.SCREEN_NAME, "/ポップアップ/プッシュ通知ON促進_20200707")
                        putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PopupDialog")
                    }.build())
                // The new-version popup has no image URL, yet it forces the visible flag on and
                // shows a plain color block in place of the image.
                viewModel.visible.value = true
                viewBinding.imagePopup.setBackgroundResource(R.color.bg_popup_setting_notification)
            }
            TYPE_POPUP_FROM_API -> {
                // An empty or null image_url hides the media area; otherwise isImage chooses
                // between a tappable image and the shared video player.
                if (!popup?.image_url.orEmpty().isNullOrEmpty()) {
                    if (popup?.isImage == true) {
                        BindingAdapters.setDebouncedClickListener(viewBinding.imagePopup, this)
                    } else {
                        viewBinding.playerView.player = shareViewModel.popupVideoPlayer
                        // A tap on the video surface is treated as an image tap, but it goes
                        // straight to handlePopupAction, so no remote-config selection is logged
                        // and the callback is not invoked.
                        viewBinding.playerView.videoSurfaceView?.setOnClickListener {
                            handlePopupAction(
                                viewModel.popup.value,
                                TYPE_IMAGE
                            )
                        }
                    }
                } else {
                    viewModel.visible.value = false
                }
                // The screen name joins the current minute-level time and the popup id, so a null
                // popup yields an id part of "null".
                val time = Calendar.getInstance().time
                val currentTime = DateUtils.formatDate(time, "yyyy/MM/dd HH:mm")
                firebaseAnalytics.logEvent("screen_view",
                    AnalyticsBundle().apply {
                        putString(
                            FirebaseAnalytics.Param.SCREEN_NAME,
                            "/ポップアップ/${currentTime}_${popup?.id}"
                        )
                        putString("content_group", "popup")
                        putString(FirebaseAnalytics.Param.CONTENT_TYPE, "popup_api")
                        putString("content_id", popup?.id.toString())
                    }.build())
            }
            TYPE_POPUP_FROM_FIREBASE -> {
                if (!popup?.image_url.orEmpty().isNullOrEmpty()) {
                    if (popup?.isImage == true) {
                        BindingAdapters.setDebouncedClickListener(viewBinding.imagePopup, this)
                    } else {
                        viewBinding.playerView.player = shareViewModel.popupVideoPlayer
                        viewBinding.playerView.videoSurfaceView?.setOnClickListener {
                            handlePopupAction(
                                viewModel.popup.value,
                                TYPE_IMAGE
                            )
                        }
                    }
                } else {
                    viewModel.visible.value = false
                }
                firebaseAnalytics.logEvent("screen_view",
                    AnalyticsBundle().apply {
                        putString(FirebaseAnalytics.Param.SCREEN_NAME, "/ポップアップ/inappmessaging")
                        putString("content_group", "popup")
                        putString(FirebaseAnalytics.Param.CONTENT_TYPE, "popup_firebase")
                        // A missing campaign ID is logged as an empty string rather than omitted.
                        putString("content_id", popup?.campaignID.orEmpty())
                    }.build())
            }
            TYPE_POPUP_FROM_API_FIREBASE -> {
                if (!popup?.image_url.orEmpty().isNullOrEmpty()) {
                    // Here the media kind comes from the URL via isVideoUrl instead of the isImage
                    // flag; the !! only runs after the empty check has passed, which means popup
                    // and image_url are non-null.
                    if (!isVideoUrl(popup?.image_url!!)) {
                        BindingAdapters.setDebouncedClickListener(viewBinding.imagePopup, this)
                    } else {
                        viewBinding.playerView.player = shareViewModel.popupVideoPlayer
                        viewBinding.playerView.videoSurfaceView?.setOnClickListener {
                            handlePopupAction(
                                viewModel.popup.value,
                                TYPE_IMAGE
                            )
                        }
                    }
                } else {
                    viewModel.visible.value = false
                }
                firebaseAnalytics.logEvent("screen_view",
                    AnalyticsBundle().apply {
                        putString(FirebaseAnalytics.Param.SCREEN_NAME, "/ポップアップ/remoteconfig")
                        putString("content_group", "popup")
                        putString(FirebaseAnalytics.Param.CONTENT_TYPE, "popup_remoteconfig")
                        // content_id is left out entirely when the popup has no id.
                        popup?.id?.let { putString("content_id", it.toString()) }
                    }.build())
            }
        }
    }

    override fun initData() {
        when (type) {
            TYPE_POPUP_FROM_API, TYPE_POPUP_FROM_FIREBASE, TYPE_POPUP_FROM_API_FIREBASE -> {
                // The three server- or Firebase-driven types show the popup passed in arguments
                // as-is, which may be null.
                viewModel.setPopup(popup)
            }
            TYPE_NEW_VERSION -> {
                // The new-version popup is built locally: an empty image URL, a body from string
                // resources and a link carrying only a label.
                val popupEntity = Popup(
                    image_url = "",
                    body = context?.getString(R.string.new_version_title),
                    link = LinkHeader("通知をオンにする")
                )
                viewModel.setPopup(popupEntity)
            }
        }
    }

    override fun observeField() {
        // Every emission of ref closes the dialog; a non-empty ref is first passed to the host
        // activity as a deep link. The cast throws if the host is not MainActivity.
        viewModel.ref.observe(viewLifecycleOwner) { ref ->
            if (!ref.isNullOrEmpty()) {
                activity?.let {
                    (it as MainActivity).openDeepLinkWithDelay(ref, popup)
                }
            }
            dismiss()
        }
    }

    override fun onClick(view: View?) {
        // Each branch yields a pair of the current popup and an action string; any other view id
        // returns before handlePopupAction runs.
        val item = when (view?.id) {
            R.id.goToFavoriteBtn -> {
                // Only the remote-config type logs this extra selection event, and it does so
                // before the callback and the shared action handling.
                if (type == TYPE_POPUP_FROM_API_FIREBASE) {
                    logRemoteConfigSelection("accept")
                }
                callback?.invoke(type)
                viewModel.popup.value to TYPE_MORE
            }
            R.id.closeBtn -> {
                if (type == TYPE_POPUP_FROM_API_FIREBASE) {
                    logRemoteConfigSelection("close")
                }
                callback?.invoke(type)
                viewModel.popup.value to TYPE_CLOSE
            }
            R.id.imagePopup -> {
                if (type == TYPE_POPUP_FROM_API_FIREBASE) {
                    logRemoteConfigSelection("image")
                }
                callback?.invoke(type)
                viewModel.popup.value to TYPE_IMAGE
            }
            else -> return
        }
        handlePopupAction(item.first, item.second)
    }

    private fun handlePopupAction(popup: Popup?, action: String) {
        // The repository is resolved lazily through Koin on each call, not held as a field.
        val popupStore: UserRepository by inject(UserRepository::class.java)
        when (type) {
            TYPE_POPUP_FROM_API -> {
                // The API type keeps only the last shown id, storing 0 when the popup or its id is
                // null.
                popupStore.setLastPopupId(popup?.id ?: 0)
            }
            TYPE_POPUP_FROM_API_FIREBASE -> {
                // The remote-config type appends to a comma-terminated list; for id 42 it appends
                // "42,".
                this@PopupDialogFragment.popup?.id?.let { popupId ->
                    popupStore.appendPopupIds("$popupId,")
                }
            }
        }
        // bookmarkState always gets the argument popup, whatever action was taken.
        shareViewModel.bookmarkState.value = this@PopupDialogFragment.popup
        logSelectContent(type, action)


        when (type) {
            TYPE_NEW_VERSION -> {
                val notificationStore: UserRepository by inject(UserRepository::class.java)
                // The popup is marked as seen for every action, but settings open only for the
                // main button.
                notificationStore.setPopupSeen(true)
                shareViewModel.isNotificationModalShown = true
                if (action == TYPE_MORE) {
                    openNotificationSettings()
                }
                dismiss()
            }
            TYPE_POPUP_FROM_FIREBASE -> {
                // impressionDetected runs for every action; messageClicked runs only when the popup
                // has an action.
                popup?.callbacks?.impressionDetected()
                if (action != TYPE_CLOSE) {
                    this@PopupDialogFragment.popup?.action?.let { popupAction ->
                        popup?.callbacks?.messageClicked(popupAction)
                    }
                    val url = this@PopupDialogFragment.popup?.link?.ref
                    // This path has no dismiss call; the only other place that closes the dialog
                    // is the ref observer in observeField.
                    viewModel.loadMobileAppScreen(url)
                } else {
                    popup?.callbacks?.messageDismissed(InAppMessagingDismissType.CLICK)
                    dismiss()
                }
            }
            TYPE_POPUP_FROM_API, TYPE_POPUP_FROM_API_FIREBASE -> {
                if (action != TYPE_CLOSE) {
                    // Deep-link navigation is skipped for close, but the dialog is dismissed in
                    // all cases.
                    val url = popup?.link?.ref
                    activity?.let {
                        (it as MainActivity).openDeepLinkWithDelay(url, popup)
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * Applies the same 45% and 85% sizing as onResume, so rotating the screen resizes the dialog
     * without recreating it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val height = DisplayUtils.getScreenHeight(requireActivity()) * 0.45
            dialog?.window?.apply {
                setLayout(height.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
        } else {
            val width = DisplayUtils.getScreenWidth(activity) * 0.85
            dialog?.window?.apply {
                setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
        }
    }

    /**
     * Remote Config popup
     */
    private fun logRemoteConfigSelection(value: String) {
        firebaseAnalytics.logEvent("select_content", AnalyticsBundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "popup_remoteconfig")
            // content_name is the literal four-letter text "null", not a missing value.
            putString("content_name", "null")
            popup?.id?.let { putString("content_id", it.toString()) }
            putString("value", value)
        }.build())
    }

    /**
     * Select content
     */
    private fun logSelectContent(popupType: Int, value: String) {
        // Assigned in each branch that logs; a type outside the four codes falls through and logs
        // nothing.
        val contentType: String
        when (popupType) {
            TYPE_NEW_VERSION -> {

                // Image taps for the new-version popup are not logged here, so only the main
                // button and close produce an event.
                if (value == TYPE_IMAGE) {
                    return
                }

                contentType = when (value) {
                    TYPE_MORE -> {
                        "通知をオンにする"
                    }
                    TYPE_CLOSE -> {
                        "閉じる"
                    }
                    else -> {
                        ""
                    }
                }

                firebaseAnalytics.logEvent("select_content", AnalyticsBundle().apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
                    putString(
                        FirebaseAnalytics.Param.ITEM_ID,
                        "/ポップアップ/プッシュ通知ON促進_20200707"
                    )
                }.build())
            }
            TYPE_POPUP_FROM_API -> {
                val time = Calendar.getInstance().time
                // The item id is a second-precision timestamp with a zone offset, followed by an
                // underscore and the popup id.
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
                val date = formatter.format(time)

                contentType = when (value) {
                    TYPE_CLOSE -> {
                        "閉じる"
                    }
                    TYPE_IMAGE -> {
                        "popup_image"
                    }
                    TYPE_MORE -> {
                        "続きを読む"
                    }
                    else -> {
                        ""
                    }
                }

                firebaseAnalytics.logEvent("select_content", AnalyticsBundle().apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
                    putString(FirebaseAnalytics.Param.ITEM_ID, "${date}_${popup?.id}")
                }.build())
            }
            TYPE_POPUP_FROM_FIREBASE -> {
                val isImage = value == TYPE_IMAGE
                val isMore = value == TYPE_MORE

                firebaseAnalytics.logEvent("select_content", AnalyticsBundle().apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, "popup")
                    putString(
                        "content_name",
                        "/ポップアップ/inappmessaging"
                    )
                    putString("content_id", popup?.campaignID.orEmpty())
                    // Image and main-button taps both count as accept; only close counts as close,
                    // and its item name is a fixed label in place of the link label.
                    putString("item_type", if (isImage || isMore) "accept" else "close")
                    putString(FirebaseAnalytics.Param.ITEM_NAME, if (isImage || isMore) {
                        popup?.link?.label.orEmpty()
                    } else {
                        "閉じる"
                    })
                }.build())
            }
        }
    }

    private fun openNotificationSettings() {
        //Open notification setting
        val intent = Intent()
        // NEW_TASK is set so the settings screen starts as its own task rather than inside this
        // app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // The package name comes from the activity, so it is null if the fragment is already
        // detached when this runs.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
        startActivity(intent)
    }


    private fun releasePlayer() {
        // Pause, stop and release run in that order on the shared player, and the reference is
        // then cleared so that play and pause calls in later lifecycle callbacks do nothing.
        shareViewModel.popupVideoPlayer?.apply {
            pause()
            stop()
            release()
        }
        shareViewModel.popupVideoPlayer = null
    }

    companion object {
        private const val ARG_TYPE_POPUP = "ARG_TYPE_POPUP"
        private const val ARG_DATA_POPUP = "ARG_DATA_POPUP"

        /**
         * Type codes sent through arguments; each one picks a branch in initView, initData,
         * handlePopupAction and logSelectContent.
         */
        private const val TYPE_POPUP_FROM_API = 0
        private const val TYPE_NEW_VERSION = 1
        private const val TYPE_POPUP_FROM_FIREBASE = 2
        private const val TYPE_POPUP_FROM_API_FIREBASE = 3

        /**
         * Action strings passed from click handling into handlePopupAction and logSelectContent.
         */
        private const val TYPE_MORE = "TYPE_MORE"
        private const val TYPE_CLOSE = "TYPE_CLOSE"
        private const val TYPE_IMAGE = "TYPE_IMAGE"

        fun newInstance(
            type: Int,
            data: Popup? = null
        ): PopupDialogFragment {
            val fragment = PopupDialogFragment()

            val bundle = Bundle().apply {
                putInt(ARG_TYPE_POPUP, type)
                // A null popup is simply not stored, so beforeAddContent reads back null and the
                // popup field stays unset.
                data?.let {
                    putParcelable(ARG_DATA_POPUP, it)
                }
            }
            fragment.arguments = bundle

            return fragment
        }
    }

}
