/*
 * Shows a full-width dialog at the bottom of the screen for sharing one URL taken from the
 * arguments. initData passes the URL to the view model and fills a grid of share targets. Tapping
 * a target starts that app's send activity with the URL as text, while tapping the container
 * copies the URL to the clipboard, and both close the dialog. shareUrl is set only in
 * beforeAddContent, and these steps rely on it.
 */
package app.shareoption

import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.display.buildShareTargets
import app.display.copyToClipboard
import app.display.getScreenWidth
import app.display.isTablet
import app.display.setupGridLayout
import listener.ArticleActionListener
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.display.ItemShare
import app.databinding.ShareOptionBinding
import com.prisario.kurashicom.ui.base.BaseDialogFragment
import com.prisario.kurashicom.ui.screen.share_option.ShareOptionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareOptionDialogFragment : BaseDialogFragment<ShareOptionBinding, ShareOptionViewModel>(),
    ArticleActionListener, View.OnClickListener {

    /**
     * Stays null when newInstance got a null url, since no argument is stored then.
     */
    private var shareUrl: String? = null

    private var shareApps: ArrayList<ItemShare> = arrayListOf()
    private lateinit var adapter: ShareAppAdapter

    companion object {
        fun newInstance(url: String?): ShareOptionDialogFragment {
            return ShareOptionDialogFragment().apply {
                this.arguments = Bundle().apply {
                    url?.let {
                        putString("ARG_URL_SHARE", it)
                    }
                }
            }
        }
    }

    override val layoutId: Int = R.layout.modal_share

    override val viewModel: ShareOptionViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.let {
            it.window?.run {
                // requestFeature has to come before the window gets its content, hence before
                // super.onCreateView.
                requestFeature(Window.FEATURE_NO_TITLE)
                setGravity(Gravity.BOTTOM)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.run {
                attributes.windowAnimations = R.style.ShareDialogAnimation
                setBackgroundDrawableResource(R.drawable.bg_share_dialog)
                // The dialog spans the full width and is as tall as its content.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun beforeAddContent() {
        shareUrl = arguments?.getString("ARG_URL_SHARE")
    }

    override fun initData() {
        viewModel.shareOptionEvent.value = shareUrl
        setUpListApplication()
    }

    override fun initView() {
        viewBinding.container.setOnClickListener(this)
    }

    override fun observeField() {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.container -> {
                context?.let {
                    // A missing URL copies an empty string, and the dialog is dismissed even when
                    // no context is attached.
                    copyToClipboard(it, shareUrl ?: "", R.string.copy_link_message)
                }
                dismiss()
            }
        }
    }

    private fun setUpListApplication() {
        shareApps.clear()
        shareApps = buildShareTargets(context, shareUrl)

        // Landscape gives 10 columns whatever the device, and portrait gives 6 on tablets and 4
        // otherwise.
        val spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 10 else
            if (requireContext().isTablet()) 6 else 4
        // Cell width is the screen width minus the padding, divided by the column count: 1080 px
        // and 40 px padding in portrait on a phone give 1040 / 4 = 260 px, and integer division
        // drops any remainder.
        adapter = ShareAppAdapter(this, (activity.getScreenWidth() - requireContext().resources.getDimension(
            R.dimen.share_list_padding
        ).toInt()) / spanCount)
        viewBinding.recyclerViewModal.run {
            setupGridLayout(false, spanCount)
            // Inside run, a bare adapter names the RecyclerView's property, so the fragment's own
            // adapter is reached through the qualified this.
            this@ShareOptionDialogFragment.adapter.let {
                it.setData(shareApps)
                adapter = it
            }
        }
    }

    override fun onItemClick(data: Any?) {
        (data as ItemShare?)?.run {
            // A target with no package or activity name is ignored, and the dialog stays open.
            if (!pakage.isNullOrEmpty() && !resInfo?.activityInfo?.name.isNullOrEmpty()) {
                val intent = Intent()
                    .apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        component = ComponentName(pakage!!, resInfo?.activityInfo?.name!!)
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        setPackage(pakage)
                        // shareUrl may be null here, which puts a null text extra.
                        putExtra(Intent.EXTRA_TEXT, shareUrl)
                    }
                startActivity(intent)
                dismiss()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Uses the orientation of the incoming configuration, with the same 10, 6 or 4 columns as
        // setUpListApplication.
        val spanCount = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 10 else
            if (requireContext().isTablet()) 6 else 4
        viewBinding.run {
            recyclerViewModal.setupGridLayout(false, spanCount)
            adapter = ShareAppAdapter(
                this@ShareOptionDialogFragment,
                (activity.getScreenWidth() - requireContext().resources.getDimension(R.dimen.share_list_padding).toInt()) / spanCount
            ).apply {
                // The targets built earlier are reused, not rebuilt.
                setData(shareApps)
            }
            recyclerViewModal.adapter = adapter
        }
    }
}
