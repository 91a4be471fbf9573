/*
 * Shows the cart in a web view and keeps the native screen state in step with the loaded page.
 * beforeAddContent reads the arguments written by create into the view model's startFrom and into
 * productDetailId and urlFrom. After each successful load, the URL goes to
 * CartViewModel.updateStateForUrl, order completion triggers a cart count refresh and a review
 * request, and a pending urlFrom is pushed once. handleRefLink routes outgoing links: a link back
 * to the product that opened the cart closes it, recognised hosts and app: links go to the base
 * class, and anything else loads in place. Sharing state in shareViewModel is switched on pause,
 * resume and destroy.
 */
package com.prisario.kurashicom.ui.screen.cart

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.prisario.kurashicom.data.remote.response.MobileAppScreenResponse
import com.prisario.kurashicom.ui.base.BaseWebViewFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.widgets.CustomWebView
import app.databinding.CartScreenBinding
import app.display.loadImageInto
import java.net.URLDecoder
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.LayoutIds

class CartFragment : BaseWebViewFragment<CartScreenBinding, CartViewModel, String>() {
    override val layoutId: Int = LayoutIds.fragmentCart
    override val viewModel: CartViewModel by viewModel()
    override val tagFragment: String = "CartFragment"
    /**
     * Extra URL to open after the first successful load; it is cleared once used.
     */
    private var urlFrom: String? = null
    /**
     * Id of the product detail that opened the cart, compared with app:product_pages links in
     * handleRefLink.
     */
    private var productDetailId: Int? = null

    companion object {
        private const val ARG_START_FROM = "ARG_START_FROM"
        private const val ARG_ID_PRODUCT_DETAIL = "ARG_ID_PRODUCT_DETAIL"
        private const val ARG_URL_FROM = "ARG_URL_FROM"
        private const val ARG_IS_MODAL_CART = "ARG_IS_MODAL_CART"
        /**
         * The two cart paths are tested with endsWith and the rest with contains.
         */
        private const val ORDER_COMPLETE = "/cart/order/complete/"
        private const val LOGIN_SCREEN = "/login"
        private const val PAYMENT_SCREEN = "/cart/order/shipping"
        private const val CONFIRM_ORDER_CART_SCREEN = "/cart/order/confirm"
        private const val CART_SCREEN = "/cart"
        private const val CART_SCREEN_WITH_SLASH = "/cart/"
        private const val ACCOUNT_DETAIL = "/account"

        /**
         * Only non-null productDetailId and urlFrom are stored, so absent values take the defaults
         * read in beforeAddContent; isFromDetail becomes the modal flag checked in onPause.
         */
        fun create(
            startFrom: Int,
            productDetailId: Int? = null,
            urlFrom: String? = null,
            isFromDetail: Boolean = false
        ) = CartFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_START_FROM, startFrom)
                productDetailId?.let { putInt(ARG_ID_PRODUCT_DETAIL, it) }
                urlFrom?.let { putString(ARG_URL_FROM, it) }
                putBoolean(ARG_IS_MODAL_CART, isFromDetail)
            }
        }
    }

    override fun initData() {
        settingWebView()
        viewModel.loadUserInfo()
    }

    override fun isSwipeBack(): Boolean = false

    override fun beforeAddContent() {
        // A missing argument or bundle gives startFrom 1, the tab layout in the view model.
        viewModel.startFrom = arguments?.getInt(ARG_START_FROM, 1) ?: 1
        // getInt with default 0 makes an absent id read as 0 rather than null.
        productDetailId = arguments?.getInt(ARG_ID_PRODUCT_DETAIL, 0)
        urlFrom = arguments?.getString(ARG_URL_FROM, "")
    }

    override fun observeField() {
        super.observeField()
        with(viewModel) {
            // A true event reloads the detail in the activity, then closes the cart; the initial
            // false is ignored.
            closeCartEvent.observe(viewLifecycleOwner) { shouldClose ->
                if (shouldClose == true) {
                    (activity as MainActivity?)?.reloadDetail()
                    closeCartScreen()
                }
            }
        }
    }

    override fun getWebView(): CustomWebView = viewBinding.cartWebView

    override fun onLoadWebViewSuccess() {
        super.onLoadWebViewSuccess()
        val currentUrl = getWebView().originalUrl
        // With no original URL, neither the view state nor the title changes.
        if (currentUrl.isNullOrEmpty()) return
        viewModel.updateStateForUrl(currentUrl)
        viewBinding.titleText.visibility = View.VISIBLE
        if (currentUrl.contains(ORDER_COMPLETE)) {
            activity?.let {
                (it as MainActivity).refreshCartCount()
                requestInAppReview(it)
            }
        }
        // Setting obsUrlWebView navigates to the pending URL; clearing urlFrom keeps later loads
        // from sending it again.
        urlFrom?.takeIf { it.isNotEmpty() }?.apply {
            viewModel.obsUrlWebView.value = this
            urlFrom = null
        }
    }

    override fun onBackClick() {
        shareViewModel.setBackHandled(true)
        super.onBackClick()
    }

    override fun onLoadPageFinish(url: String?) {
    }

    private fun requestInAppReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        // The review flow is launched only when the request task succeeds; failures and the launch
        // result are ignored.
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result).addOnCompleteListener {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        with(shareViewModel) {
            setShareActive(false)
            clearShareData()
        }
    }

    /**
     * True only when the web view stepped back in its own history. The order complete page never
     * steps back, so checkout pages behind it stay hidden. False, which is always returned while
     * detached, leaves the press to the caller.
     */
    fun handleBackNavigation(): Boolean {
        if (!isAdded) return false
        return if (getWebView().canGoBack() && !getWebView().originalUrl.orEmpty()
                .contains(ORDER_COMPLETE)
        ) {
            getWebView().goBack()
            true
        } else false
    }

    fun reloadWebView() {
        // postValue lets this reload be requested from any thread.
        viewModel.obsUrlWebView.postValue(viewModel.fromUrl)
    }

    private fun closeCartScreen() {
        shareViewModel.clearShareData()
        (activity as MainActivity?)?.closeCart()
    }

    override fun loadContentWebView(data: String?) {
        // Branch order matters: "/cart/order/complete/" fails both endsWith checks and is caught
        // by the ORDER_COMPLETE branch. Only the first match is logged, and unmatched URLs load
        // without logging.
        when {
            data.isNullOrEmpty() -> {/*nothing*/ }
            data.endsWith(CART_SCREEN) || data.endsWith(CART_SCREEN_WITH_SLASH) -> logScreenView(
                "/\u30ab\u30fc\u30c8/\u30c8\u30c3\u30d7",
                tagFragment,
                "cart",
                "cart_detail",
            )

            data.contains(ORDER_COMPLETE) -> logScreenView(
                "/\u30ab\u30fc\u30c8/\u6ce8\u6587\u5b8c\u4e86",
                tagFragment,
                "cart",
                "cart_detail",
            )

            data.contains(LOGIN_SCREEN) -> logScreenView(
                "/\u30ab\u30fc\u30c8/\u30ed\u30b0\u30a4\u30f3\u30fb\u65b0\u898f\u767b\u9332",
                tagFragment,
                "cart",
                "cart_detail",
            )

            data.contains(PAYMENT_SCREEN) -> logScreenView(
                "/\u30ab\u30fc\u30c8/\u914d\u9001\u30fb\u652f\u6255\u8a2d\u5b9a",
                tagFragment,
                "cart",
                "cart_detail",
            )

            data.contains(CONFIRM_ORDER_CART_SCREEN) -> logScreenView(
                "/\u30ab\u30fc\u30c8/\u6ce8\u6587\u78ba\u8a8d",
                tagFragment,
                "cart",
                "cart_detail",
            )

            data.contains(ACCOUNT_DETAIL) -> logScreenView(
                "/\u30ab\u30fc\u30c8/\u767b\u9332\u60c5\u5831\u306e\u5909\u66f4",
                tagFragment,
                "cart",
                "cart_detail",
            )
        }
        // Every URL, logged or not, goes on to the base loader.
        super.loadContentWebView(data)
    }

    @Keep
    override fun fragmentsNeedShowFooter(mListRemove: Fragment?): Boolean {
        return super.fragmentsNeedShowFooter(mListRemove)
    }

    override fun handleRefLink(
        refLink: String,
        isScheme: Boolean,
        mobileAppScreenResponse: MobileAppScreenResponse?,
    ) {
        // When the cart came from a product detail (startFrom 0), a link to that same product
        // closes the cart. Example: "app:product_pages/42" splits into ["app:product_pages",
        // "42"], and with productDetailId 42 the detail reloads and the cart closes.
        if (viewModel.startFrom == 0 &&
            refLink.startsWith("app:product_pages/")
        ) {
            refLink.split("/").takeIf { list ->
                list.size == 2 && list[1] == productDetailId.toString()
            }?.let {
                (activity as MainActivity?)?.reloadDetail()
                closeCartScreen()
                return
            }
        }
        // Decoding before the host checks lets percent-encoded links match on their plain text.
        val data = refLink.let { URLDecoder.decode(it, "UTF-8") }
        if (data.contains("mobile.preview.shop-dev.example") ||
            data.contains("shop.example") ||
            data.contains("app:") ||
            data.contains("https://line") || data.contains("https://lin")
        ) {
            super.handleRefLink(data, isScheme, mobileAppScreenResponse)
        } else {
            getWebView().loadUrl(data)
        }
    }

    override fun onPause() {
        // A cart opened as a modal from detail keeps sharing active while paused.
        if (arguments?.getBoolean(ARG_IS_MODAL_CART) == true) {
            shareViewModel.setShareActive(true)
        }
        super.onPause()
    }

    override fun onResume() {
        with(shareViewModel) {
            resumeShare()
            setShareActive(true)
        }
        viewBinding.imgLoading.loadImageInto()
        super.onResume()
    }
}
