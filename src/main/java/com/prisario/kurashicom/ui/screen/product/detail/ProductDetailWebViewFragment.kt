/*
 * Shows a product detail page in a web view and turns view-model LiveData events into navigation,
 * dialogs, analytics events and changes to the cart button and tutorial overlay. newInstance puts
 * the product id into the arguments, and beforeAddContent reads it into idWebView before the
 * content is added. The observers registered in observeField drive most behaviour. Results come
 * back through onDismissed from the add-to-cart sheet and through onClick from the button and
 * overlay. The two JavaScript-interface methods post to obsProductLoaded, which hides or shows the
 * button. shareViewModel carries flags and results shared with other screens, keyed by this
 * fragment's hashCode in onResumed and onBack.
 */
package com.prisario.kurashicom.ui.screen.product.detail

import app.addtocart.AddToCartBottomSheet
import app.addtocart.AddToCartListener
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.ItemModalAddToCart
import com.prisario.kurashicom.ui.base.BaseWebViewFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.widgets.CustomWebView
import app.databinding.WebViewBinding
import app.display.AppsFlyerTracker
import app.display.getCurrentFragment
import app.display.setDebouncedClickListener
import app.display.showDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import repository.UserRepository
import app.shareoption.ShareOptionDialogFragment
import listener.WebViewListener

class ProductDetailWebViewFragment :
    BaseWebViewFragment<WebViewBinding, ProductDetailWebViewViewModel, Product>(),
    AddToCartListener, View.OnClickListener, WebViewListener
{
    override val viewModel: ProductDetailWebViewViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_product_detail_webview

    // The pay bar's button and the tutorial overlay are found by their ids in the layout.
    private val btnAddCart: View
        get() = viewBinding.root.findViewById(R.id.btnAddCart)
    private val viewTutorial: View
        get() = viewBinding.root.findViewById(R.id.viewTutorial)

    // Requires the host activity to be MainActivity. If no activity is attached, nothing happens.
    private fun openProductView() {
        activity?.let {
            (it as MainActivity).openCartFromDetail(idWebView)
        }
    }

    private fun openWebPage() {
        activity?.let {
            (it as MainActivity).openNewsletter("")
        }
    }

    // The current page value is passed as is and may be null.
    private fun openLinkedPage(url: String) {
        activity?.let {
            (it as MainActivity).openReplenish(url, viewModel.obsProductPage.value)
        }
    }

    // af_content and af_content_id both carry the page id. With no page they become the text
    // "null". af_content_type is added only when a category exists. Tracking failures are
    // swallowed so they cannot break the page observer.
    private fun logContentView() {
        try {
            val eventValues: MutableMap<String, String> = LinkedHashMap()
            eventValues["af_content"] = viewModel.obsProductPage.value?.id.toString()
            eventValues["af_content_id"] = viewModel.obsProductPage.value?.id.toString()
            viewModel.obsProductPage.value?.category?.let {
                eventValues["af_content_type"] = it
            }

            AppsFlyerTracker.trackEvent(context, "af_content_view", eventValues)
        } catch (exception: Exception) {
            // ignore
        }
    }

    // Does nothing while no page is loaded. Item data comes from the first variant's product, so
    // page id 12 and product id 34 give ITEM_ID "12_34". A missing product makes the suffix and
    // the price "null".
    private fun logAddToCart(eventName: String) {
        viewModel.obsProductPage.value?.let {
            val product = it.variants?.get(0)?.product

            firebaseAnalytics.logEvent(eventName) {
                param(FirebaseAnalytics.Param.QUANTITY, "1")
                param(FirebaseAnalytics.Param.ITEM_NAME, it.name.toString())
                param(FirebaseAnalytics.Param.ITEM_ID, "${it.id}_${product?.id}")
                param(FirebaseAnalytics.Param.VALUE, "${product?.price}")
                param(FirebaseAnalytics.Param.PRICE, "${product?.price}")
                param(FirebaseAnalytics.Param.CURRENCY, "JPY")
            }
        }
    }

    // Logs the variation screen view before opening the sheet. The sheet is seeded with the view
    // model's current cart items, and this fragment becomes its listener so that onDismissed
    // receives the result.
    private fun showVariantSheet(id: Int, name: String, price: Int, category: String) {
        logScreenView(
            "/買いもの/${viewModel.obsProductPage.value?.name}_サイズ・カラー",
            tagFragment,
            "product",
            "product_detail_variation",
            viewModel.obsProductPage.value?.id.toString()
        )

        val bottomSheet =
            AddToCartBottomSheet.newInstance(viewModel.getCartItems(), id, name, price, category)
            bottomSheet.listener = this
            showDialog(bottomSheet, AddToCartBottomSheet::class.java.simpleName)
    }

    // Opens the share-option dialog for the view model's htmlUrl.
    private fun showRestockAlert() {
        showDialog(
            ShareOptionDialogFragment.newInstance(viewModel.htmlUrl),
            ShareOptionDialogFragment::class.java.simpleName
        )
    }

    // If the arguments or the key are missing, the id falls back to 0.
    override fun beforeAddContent() {
        shareViewModel.shareEnabled = false
        val bundle = arguments
        idWebView = bundle?.getInt("ARG_ID_PRODUCT_PAGES", 0) ?: 0
    }

    override val tagFragment: String
        get() = "ProductDetailWebViewFragment"

    override fun getWebView(): CustomWebView = viewBinding.webView

    override fun initView() {
        super.initView()

        btnAddCart.setDebouncedClickListener(this)
        shareViewModel.surveyOpen = false
    }

    override fun isSwipeBack(): Boolean = true

    // The web view is disabled after each load. onFragmentDestroy enables it again 200 ms later.
    override fun loadContentWebView(html: String?) {
        super.loadContentWebView(html)
        getWebView().setEnable(false)
    }

    override fun observeField() {
        super.observeField()

        // Every emission logs a content view, a screen view and view_item. Only when the first
        // variant has a product is that product saved and the page published to
        // shareViewModel.favoriteResult.
        viewModel.obsProductPage.observe(viewLifecycleOwner) { page ->
            logContentView()
            logScreenView(
                "/買いもの/${page.id}_${page.name}",
                tagFragment,
                "product",
                "product_detail",
                viewModel.obsProductPage.value?.id.toString()
            )

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM) {
                param(FirebaseAnalytics.Param.ITEM_ID, "${page.id}_${page.name}")
                param("content_name", page.name.toString())
                param("content_id", page.id.toString())
            }

            page.variants?.get(0)?.product?.let {
                viewModel.saveProduct(it)
                shareViewModel.favoriteResult.value = page
            }
        }

        // The value is a string resource id; null is ignored.
        viewModel.obsVariantStatus.observe(viewLifecycleOwner) { res ->
            res?.let {
                viewBinding.titleView.text = getString(res)
            }
        }

        // Missing page fields fall back to 0 or "", and the price comes from the first variant's
        // product.
        viewModel.obsShowVariantPicker.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.obsProductPage.value?.let {
                    showVariantSheet(
                        id = it.id ?: 0,
                        name = it.name ?: "",
                        price = it.variants?.get(0)?.product?.price ?: 0,
                        category = it.category ?: ""
                    )
                }

                viewModel.obsProductPage.value?.let {
                    firebaseAnalytics.logEvent("select_sku") {
                        param(FirebaseAnalytics.Param.ITEM_ID, "${it.id}_${it.name}")
                    }
                }

            } }

        viewModel.obsClickShare.observe(viewLifecycleOwner) {
            if (it == true) {
                showRestockAlert()
                // The flag is reset after handling so that a later observer receiving the stored
                // value does not reopen the dialog.
                viewModel.obsClickShare.value = false

                viewModel.obsProductPage.value?.let {
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE) {
                        param(FirebaseAnalytics.Param.CONTENT_TYPE, "product")
                        param(FirebaseAnalytics.Param.ITEM_ID, "${it.id}_${it.name}")
                    }
                }
            }
        }

        // Tells other screens to refresh through shareTitleResult. The event type follows
        // obsIsBookmarked, and AppsFlyer is told only when the item becomes a favorite.
        viewModel.obsBookmarkDone.observe(viewLifecycleOwner) { refresh ->
            if (refresh == true) {
                shareViewModel.shareTitleResult.value = true

                val contentType = if (viewModel.obsIsBookmarked.value == true) {
                    AppsFlyerTracker.trackEvent(context, "favorite_on_product")
                    "favorite_on"
                } else {
                    "favorite_off"
                }

                viewModel.obsProductPage.value?.let {
                    firebaseAnalytics.logEvent("favorite_onoff") {
                        param(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
                        param("favorite_type", "product")
                        param(FirebaseAnalytics.Param.ITEM_ID, "${it.id}_${it.name}")
                    }
                }
            }
        }

        // Opens the cart first, then logs to Firebase and AppsFlyer. AppsFlyer errors are ignored.
        viewModel.obsAddToCartSuccess.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess == true) {
                openProductView()
                logAddToCart(FirebaseAnalytics.Event.ADD_TO_CART)

                viewModel.obsProductPage.value?.let {
                    try {
                        AppsFlyerTracker.trackAddToCart(
                            context,
                            it.id.toString(),
                            it.category,
                            it.variants?.get(0)?.product?.price.toString()
                        )
                    } catch (exception: Exception) {
                        // ignore
                    }
                }
            }
        }

        // Null or empty URLs are ignored.
        viewModel.obsReplenishUrl.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                openLinkedPage(it)
                logAddToCart("add_to_restock")
            }
        }

        viewModel.obsBookmarkUpdated.observe(viewLifecycleOwner) { refresh ->
            if (refresh == true) {
                openWebPage()
                logAddToCart("add_to_mail")
            }
        }

        // When true, the button and forward button appear after a 200 ms delay. The tutorial
        // overlay is shown at most once, because the repository flag is cleared as soon as it is
        // shown. When false, both buttons are hidden at once.
        viewModel.obsProductLoaded.observe(viewLifecycleOwner) { load ->
            if (load) {
                Handler(Looper.getMainLooper()).postDelayed({
                    btnAddCart.visibility = View.VISIBLE
                    viewBinding.forwardButton.visibility = View.VISIBLE

                    // Resolved from Koin only when the delayed block runs.
                    val userRepository: UserRepository by inject(UserRepository::class.java)
                    if (userRepository.shouldShowTutorial()) {
                        viewTutorial.visibility = View.VISIBLE
                        viewTutorial.setDebouncedClickListener(this)

                        userRepository.setShouldShowTutorial(false)
                    }
                }, 200)
            } else {
                btnAddCart.visibility = View.GONE
                viewBinding.forwardButton.visibility = View.GONE
            }
        }

        shareViewModel.hideTutorial.observe(viewLifecycleOwner) { hide ->
            if (hide == true) {
                viewTutorial.visibility = View.GONE
            }
        }
    }

    override fun onLoadPageFinish(idName: String?) { /* do nothing*/ }

    override fun onScrollChangedWebView(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Scroll events are ignored unless this fragment is the current child of the parent's
        // fragment manager. In that case yCoordinate is not updated either.
        val fragment = parentFragment?.childFragmentManager?.let { getCurrentFragment(it) }
        if (fragment != this) return

        //only handle event where current fragment is active
        if (isAdded) {
            // orientation is updated 2 s after a configuration change, so during that window a
            // rotated layout skips footer toggling. Scrolling from t=300 to t=250 passes true;
            // scrolling from 250 to 300 passes false.
            if (orientation == resources.configuration.orientation) {
                //only auto hide footer if orientation is unchanged
                showHideFooterOnDetailScreen(t < yCoordinate)
            }
        }
        yCoordinate = t
    }

    @Keep
    override fun fragmentsNeedShowFooter(fragment: Fragment?): Boolean {
        return super.fragmentsNeedShowFooter(fragment)
    }

    // The sheet's data is stored as cart items through an unchecked cast. Action 1 opens the
    // newsletter page and action 3 opens the cart. Action 2 appends the page id to the deep link,
    // so "x" and id 12 give "x?product_content_id=12". An empty link does nothing. Any other
    // action only stores the items.
    override fun onDismissed(data: List<*>?, action: Int, deepLink: String?) {
        @Suppress("UNCHECKED_CAST")
        viewModel.setCartItems(data as List<ItemModalAddToCart>?)
        when (action) {
            1 ->
                openWebPage()
            2 ->
                if (!deepLink.isNullOrEmpty()) {
                    val url = deepLink + "?product_content_id=" + viewModel.obsProductPage.value?.id
                    openLinkedPage(url)
                }
            3 ->
                openProductView()
        }
    }

    // postValue is used because JavaScript-interface calls arrive off the main thread. Hiding the
    // buttons while the page's thumbnail list is open keeps them from covering it.
    @JavascriptInterface
    fun thumbnailListModalOpened() {
        viewModel.obsProductLoaded.postValue(false)
    }

    @JavascriptInterface
    fun thumbnailListModalClosed() {
        viewModel.obsProductLoaded.postValue(true)
    }

    // A cart-button tap calls onReplenishClicked only while the overlay is hidden. Otherwise the
    // tap just falls through to hiding the overlay. Overlay taps while it is already hidden, and
    // taps from any other view, are ignored.
    override fun onClick(view: View?) {
        if (canNotClick()) return

        // while the tutorial overlay is shown, a tap on it or on the cart button closes it
        when (view?.id) {
            R.id.viewTutorial -> {
                if (viewTutorial.visibility != View.VISIBLE) return
            }

            R.id.btnAddCart -> {
                if (viewTutorial.visibility != View.VISIBLE) {
                    viewModel.onReplenishClicked()
                    return
                }
            }

            else -> return
        }
        viewTutorial.visibility = View.GONE
    }

    override fun onResume() {
        // Reports this instance's hashCode to the shared view model before the base resume runs.
        shareViewModel.onResumed(hashCode())
        super.onResume()
    }

    override fun onBack(id: Int) {
        // The screen view is logged again only when the id matches this instance's hashCode, the
        // same value reported in onResume.
        if (id == this.hashCode()) {
            viewModel.obsProductPage.value?.let {
                logScreenView(
                    "/買いもの/${it.id}_${it.name}",
                    tagFragment,
                    "product",
                    "product_detail",
                    viewModel.obsProductPage.value?.id.toString()
                )
            }
        }
        super.onBack(id)
    }

    // Re-enables the web view that loadContentWebView disabled.
    override fun onFragmentDestroy(tag: String) {
        Handler(Looper.getMainLooper()).postDelayed({ getWebView().setEnable(true) }, 200)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The stored orientation trails the real one by 2 s, so onScrollChangedWebView skips
        // footer changes during rotation.
        Handler(Looper.getMainLooper()).postDelayed({
            orientation = newConfig.orientation
        }, 2000)
    }

    companion object {
        /**
         * A null id leaves the key unset, so beforeAddContent reads 0.
         */
        fun newInstance(idWebView: Int?) =
            ProductDetailWebViewFragment().apply {

                arguments = Bundle().apply {
                    if (idWebView != null) {
                        putInt("ARG_ID_PRODUCT_PAGES", idWebView)
                    }
                }
            }
    }
}
