/*
 * Shows a web page in a CustomWebView for a numeric page type taken from the fragment arguments,
 * and adjusts title, footer, swipe, close button and analytics per type. create packs the
 * arguments, and beforeAddContent reads them into screenType, webUrl, showCloseButton and the view
 * model's productPage, which the later callbacks depend on. initData hands the type and URL to
 * StaticWebViewViewModel.loadPage, and the load callbacks then refine the title for the login
 * type. onResume and onDestroy tell the shared view model how to show tabs, and onResume also logs
 * a screen view unless a sync is pending.
 */
package com.prisario.kurashicom.ui.screen.static_web_view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.ProductPage
import com.prisario.kurashicom.data.remote.response.MobileAppScreenResponse
import com.prisario.kurashicom.ui.base.BaseWebViewFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.widgets.CustomWebView
import app.databinding.StaticWebViewBinding
import java.net.URLDecoder
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.display.DisplayUtils
import app.display.setDebouncedClickListener

open class StaticWebViewFragment : BaseWebViewFragment<StaticWebViewBinding, StaticWebViewViewModel, String>(),
    View.OnClickListener {

    /**
     * Drives both isSwipeBack and initView; it stays false when the argument is absent because
     * Bundle.getBoolean defaults to false.
     */
    private var showCloseButton = false
    /**
     * Stays -1 until beforeAddContent reads the arguments; -1 matches no branch in
     * logCurrentScreen, so nothing is logged for it.
     */
    var screenType: Int = -1
        private set
    /**
     * Held already URL-decoded; an empty value lets the view model fall back to a repository URL
     * for the type.
     */
    private var webUrl: String = ""

    override val viewModel: StaticWebViewViewModel by viewModel()

    /**
     * Picks screen name, category and event for types 0, 1, 3, 4, 5, 8 and 9; any other type, such
     * as 2, 6 or 7, returns early and logs nothing.
     */
    fun logCurrentScreen() {
        val screenName: String
        val category: String
        val event: String
        when (screenType) {
            0 -> {
                screenName = "/\u30b5\u30a4\u30c9\u30d0\u30fc/\u304a\u554f\u3044\u5408\u308f\u305b"
                category = "support"
                event = "support_detail"
            }
            1 -> {
                screenName = "/\u30b5\u30a4\u30c9\u30d0\u30fc/\u3054\u5229\u7528\u30ac\u30a4\u30c9"
                category = "support"
                event = "support_detail"
            }
            3 -> {
                screenName = "/\u30b5\u30a4\u30c9\u30d0\u30fc/\u305d\u306e\u4ed6/\u30d7\u30e9\u30a4\u30d0\u30b7\u30fc\u30dd\u30ea\u30b7\u30fc"
                category = "support"
                event = "support_detail"
            }
            4 -> {
                screenName = "/\u30b5\u30a4\u30c9\u30d0\u30fc/\u305d\u306e\u4ed6/\u7279\u5b9a\u5546\u53d6\u5f15\u6cd5\u306b\u57fa\u3065\u304f\u8868\u8a18"
                category = "support"
                event = "support_detail"
            }
            5 -> {
                screenName = "/\u30b5\u30a4\u30c9\u30d0\u30fc/\u305d\u306e\u4ed6/\u3054\u5229\u7528\u898f\u7d04"
                category = "support"
                event = "support_detail"
            }
            8 -> {
                screenName = "/\u30b5\u30a4\u30c9\u30d0\u30fc/\u4f1a\u54e1\u767b\u9332\u30fb\u30ed\u30b0\u30a4\u30f3/"
                category = "account"
                event = "account_login"
            }
            9 -> {
                screenName = "/\u30b5\u30a4\u30c9\u30d0\u30fc/\u30de\u30a4\u30da\u30fc\u30b8/"
                category = "account"
                event = "account_edit"
            }
            else -> {
                return
            }
        }
        logScreenView(screenName, tagFragment, category, event)
    }

    companion object {
        /**
         * webUr is stored as given and decoded later in beforeAddContent, so callers may pass an
         * encoded URL. The close-button flag is written only when non-null, so null and false both
         * read back as false. withoutH is read again in handleRefLink.
         */
        fun create(
            webType: Int,
            webUr: String,
            showCloseButton: Boolean? = null,
            productPage: ProductPage? = null,
            withoutH : Boolean = false
        ): StaticWebViewFragment {
            return StaticWebViewFragment().apply {
                val bundle = Bundle().apply {
                    putInt("ARG_TYPE_WEB", webType)
                    putString("ARG_URL_WEB", webUr)
                    putParcelable("ARG_PRODUCT_PAGE", productPage)
                    putBoolean("ARG_PRODUCT_PAGE_FLAG", withoutH)
                }
                showCloseButton?.let { bundle.putBoolean("ARG_DISPLAY_CLOSE_BTN", showCloseButton) }
                arguments = bundle
            }
        }
    }

    override fun getWebView(): CustomWebView = viewBinding.webView

    override val layoutId: Int = R.layout.fragment_web_view_static

    /**
     * The tag includes screenType, so each page type is logged under its own tag.
     */
    override val tagFragment: String
        get() = "StaticWebViewFragment-$screenType"

    /**
     * Swipe-back is turned off whenever the close button is shown, so the page is left through the
     * button instead.
     */
    override fun isSwipeBack(): Boolean = !showCloseButton

    /**
     * Hides the bottom navigation, then copies the arguments into fields that initView, initData
     * and the load callbacks read.
     */
    override fun beforeAddContent() {
        shareViewModel.setShowBottomNavigation(false)
        super.beforeAddContent()

        arguments?.let { bundle ->
            screenType = bundle.getInt("ARG_TYPE_WEB")
            // A missing URL becomes an empty string; decoding turns "a%2Fb" into "a/b" and "+"
            // into a space.
            webUrl = URLDecoder.decode(bundle.getString("ARG_URL_WEB") ?: "", "UTF-8")
            showCloseButton = bundle.getBoolean("ARG_DISPLAY_CLOSE_BTN")
            viewModel.productPage = bundle.getParcelable("ARG_PRODUCT_PAGE")
        }

    }

    /**
     * Only with the close button on: the bottom bar is hidden, the close button shown, and taps
     * are debounced into onClick.
     */
    override fun initView() {
        super.initView()
        if (showCloseButton) {
            viewModel.bottomBarVisible.value = false
            viewModel.closeButtonVisible.value = true
            viewBinding.closeButton.setDebouncedClickListener(this)
        }
    }

    override fun initData() {
        super.initData()

        // 8: login page
        if (screenType == 8) setEnableSwipe(false)
        viewModel.loadPage(screenType, webUrl)
        // Withdrawal hides the web view for every type, but clearing it shows the view again only
        // for types 8 and 9; other types keep their current visibility.
        shareViewModel.withdrawn.observe(viewLifecycleOwner, { withdrawn ->
            if (withdrawn) {
                viewBinding.webView.visibility = View.GONE
            } else if (screenType == 9 || screenType == 8) {
                viewBinding.webView.visibility = View.VISIBLE
            }
        })
    }

    /**
     * For type 8 the title changes only when obsUrlWebView contains "/password/reset"
     * (case-sensitive), whether or not the original URL equals fromUrl. Type 9 keeps the title set
     * by loadPage, and all other types use the base behaviour.
     */
    override fun updateTitleWebView(view: WebView?) {
        if (screenType == 8) {
            if (viewModel.fromUrl == getWebView().originalUrl) {
                if (viewModel.obsUrlWebView.value?.contains(
                        "/password/reset",
                        ignoreCase = false
                    ) == true
                ) {
                    viewModel.obsTextTitle.value = context?.getString(
                        R.string.header_enter_new_password
                    )
                }
            } else {
                if (viewModel.obsUrlWebView.value?.contains(
                        "/password/reset",
                        ignoreCase = false
                    ) == true
                ) {
                    viewModel.obsTextTitle.value = context?.getString(
                        R.string.header_enter_new_password
                    )
                }
            }
        } else if (screenType != 9) {
            super.updateTitleWebView(view)
        }
    }

    /**
     * For type 8, a reset URL gets the new-password header, and the bottom bar shows only if
     * fromUrl lacks the reset path. For example, fromUrl ".../login" with a current
     * ".../password/reset" sets it visible. A login URL gets the login header and hides the bar;
     * other URLs leave both unchanged.
     */
    override fun onLoadWebViewSuccess() {
        super.onLoadWebViewSuccess()
        if (screenType == 8) {
            getWebView().originalUrl?.let {
                if (it.contains("/password/reset", ignoreCase = false)) {
                    viewModel.obsTextTitle.value = context?.getString(R.string.header_enter_new_password)
                    viewModel.bottomBarVisible.value = !viewModel.fromUrl.contains(
                        "/password/reset",
                        ignoreCase = false
                    )
                } else {
                    if (it.contains("/login", ignoreCase = false)) {
                        viewModel.obsTextTitle.value = context?.getString(R.string.setting_header_login)
                        viewModel.bottomBarVisible.value = false
                    }
                }
            }
        }
    }

    @Keep
    override fun fragmentsNeedShowFooter(fragment: Fragment?): Boolean {
        return super.fragmentsNeedShowFooter(fragment)
    }

    /**
     * For types 8 and 9, "app:home" closes this screen and opens the link 200 ms after the back
     * press, so the pop runs first. All other links forward the stored ARG_PRODUCT_PAGE_FLAG
     * instead of the incoming flag, defaulting to false without arguments.
     */
    override fun handleRefLink(refLink: String, flag: Boolean, response: MobileAppScreenResponse?) {
        if ((screenType == 8 || screenType == 9) && refLink == "app:home") {
            needCloseScreen = true
            DisplayUtils.hideKeyboardForView(viewBinding.root)
            (activity as MainActivity?)?.apply {
                onBackPressed()
                Handler(Looper.getMainLooper()).postDelayed({
                    openRefLink(refLink)
                }, 200L)
            }
        } else super.handleRefLink(refLink, arguments?.getBoolean("ARG_PRODUCT_PAGE_FLAG") ?: false, response)
    }

    /**
     * Runs the same close sequence as handleRefLink, but opens no link afterwards.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_close -> {
                needCloseScreen = true
                DisplayUtils.hideKeyboardForView(viewBinding.root)
                (activity as MainActivity?)?.onBackPressed()
            }
        }
    }

    /**
     * Types 6 to 9 use the web-view variant of tab handling; every other type uses the default.
     */
    override fun onResume() {
        super.onResume()
        when (screenType) {
            6, 7, 8, 9 -> {
                shareViewModel.handleShowTabActionFromWebView()
            }
            else -> {
                shareViewModel.handleShowTabAction()
            }
        }

        // The screen view is logged only when pendingSync is false.
        if (shareViewModel.pendingSync) {
            //do nothing
        } else {
            logCurrentScreen()
        }
    }

    /**
     * Types 6 to 9 skip tab handling here, while every type clears the favourite product by
     * passing an empty string.
     */
    override fun onDestroy() {
        super.onDestroy()
        when(screenType){
            6, 7, 8, 9 -> {
            }
            else -> {
                shareViewModel.handleShowTabAction()
            }
        }
        shareViewModel.setProductFavoriteFromWebView("")
    }

    /**
     * Logs the restock screen only when the URL contains "replenish" but not "complete" and a
     * productPage was passed, so ".../replenish/complete" logs nothing. The product id is built
     * into the name and also passed as a string.
     */
    override fun onLoadPageFinish(url: String?) {
        url?.let {
            if (it.contains("replenish")
                && !it.contains("complete")
            ) {
                viewModel.productPage?.let { productPage ->
                    logScreenView(
                        "/\u8cb7\u3044\u3082\u306e/" + productPage.id + "_" + productPage.name + "_\u518d\u5165\u8377\u306e\u304a\u77e5\u3089\u305b\u5165\u529b",
                        tagFragment,
                        "product",
                        "product_detail_restock",
                        productPage.id.toString()
                    )
                }
            }
        }
    }
}
