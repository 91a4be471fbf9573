/*
 * Shows a message string, passed in through the fragment arguments, as an HTML page in the
 * fragment's web view. newInstance stores the text under the ERROR_MESSAGE key, beforeAddContent
 * reads it into errorMessage, and initData hands it to the web view. Swipe-back is off and
 * page-finish events do nothing.
 */
package com.prisario.kurashicom.ui.screen.maintaince

import android.os.Bundle
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import app.databinding.MaintainBinding
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.base.BaseWebViewFragment
import com.prisario.kurashicom.ui.widgets.CustomWebView
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintainFragment : BaseWebViewFragment<MaintainBinding, MaintainViewModel, String>() {
    private var errorMessage: String? = null

    override val layoutId: Int = R.layout.fragment_maintaince

    override val viewModel: MaintainViewModel by viewModel()

    override val tagFragment: String = "MaintainFragment"

    override fun getWebView(): CustomWebView = viewBinding.errorWebView

    override fun isSwipeBack() = false

    override fun beforeAddContent() {
        // Stays null if the fragment was not built through newInstance, and then initData loads
        // nothing.
        errorMessage = arguments?.getString("ERROR_MESSAGE")
    }

    @Keep
    override fun fragmentsNeedShowFooter(fragment: Fragment?): Boolean {
        return super.fragmentsNeedShowFooter(fragment)
    }

    override fun initData() {
        errorMessage?.let {
            // A null base URL makes the page load against about:blank, so relative links inside
            // the message do not resolve to any site.
            getWebView().loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
        }
    }

    override fun onLoadPageFinish(url: String?) {
    }

    companion object {
        fun newInstance(message: String) =
            MaintainFragment().apply {
                arguments = Bundle().apply {
                    putString("ERROR_MESSAGE", message)
                }
            }
    }
}
