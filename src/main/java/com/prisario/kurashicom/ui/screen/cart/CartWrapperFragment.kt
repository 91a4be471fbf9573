/*
 * Hosts the cart as a child fragment and decides what each back press does within that child
 * stack. Selecting the tab rebuilds the stack with a fresh CartFragment, passing and then clearing
 * any URL stored by openCartUrl. Back presses first pop or step back through screens above the
 * cart and manage the footer. Only with one entry left do they defer to the cart's web view
 * history.
 */
package com.prisario.kurashicom.ui.screen.cart

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.prisario.kurashicom.ui.base.BaseFragmentWrapper
import com.prisario.kurashicom.ui.base.BaseWebViewFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.static_web_view.StaticWebViewFragment
import app.databinding.CartWrapperBinding
import app.display.DisplayUtils
import app.display.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.LayoutIds
import resources.ViewIds

class CartWrapperFragment : BaseFragmentWrapper<CartWrapperBinding, CartWrapperViewModel>() {
    override val layoutId: Int = LayoutIds.fragmentCartWrapper
    override val viewModel: CartWrapperViewModel by viewModel()
    override val tagFragment: String = "CartWrapperFragment"
    /**
     * Null until the tab is first selected, so reloads and back delegation do nothing before then.
     */
    private var cartFragment: CartFragment? = null
    var pendingUrl: String? = null

    companion object {
        fun create(): CartWrapperFragment {
            return CartWrapperFragment()
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }

    /**
     * Returns true when the press is consumed; the sharing and back-handled flags are set on every
     * press.
     */
    override fun onBackCountDown(): Boolean {
        if (!isAdded) return false
        shareViewModel.setShareActive(true)
        shareViewModel.setBackHandled(true)
        if (childFragmentManager.backStackEntryCount > 1) {
            val childFragmentManager = childFragmentManager
            val currentFragment = DisplayUtils.getCurrentFragment(childFragmentManager)
            val handler: Handler
            val runnable: Runnable
            // With exactly two entries a pop returns to the cart, so the footer is shown again.
            if (childFragmentManager.backStackEntryCount == 2) {
                if (currentFragment is BaseWebViewFragment<*, *, *> && currentFragment.needCloseScreen) {
                    childFragmentManager.popBackStack()
                    (activity as MainActivity?)?.setFooterVisible(true)
                    return true
                }
                if (currentFragment is StaticWebViewFragment) {
                    val staticWebViewFragment = currentFragment as StaticWebViewFragment
                    // A static page steps back in its own history unless it is a login page; its
                    // view is disabled and re-enabled 400 ms later on the main looper.
                    if (staticWebViewFragment.getWebView().canGoBack() && !staticWebViewFragment.getWebView().originalUrl.orEmpty()
                            .contains("/login")
                    ) {
                        staticWebViewFragment.getWebView().setEnable(false)
                        staticWebViewFragment.getWebView().goBack()
                        handler = Handler(Looper.getMainLooper())
                        runnable = Runnable {
                            staticWebViewFragment.getWebView().setEnable(true)
                        }
                        handler.postDelayed(runnable, 400)
                        return true
                    }
                }
                childFragmentManager.popBackStack()
                (activity as MainActivity?)?.setFooterVisible(true)
                return true
            }
            // The entry second from the top becomes visible after the pop, and its fragment
            // decides the footer. With four entries, index 2 is read.
            val fragmentBackStack = childFragmentManager.getBackStackEntryAt(
                childFragmentManager.backStackEntryCount - 2
            )
            val fragmentBackStackTag = fragmentBackStack.name
            val backFragment = childFragmentManager.findFragmentByTag(fragmentBackStackTag)
            if (currentFragment is BaseWebViewFragment<*, *, *>) {
                if (currentFragment.needCloseScreen) {
                    childFragmentManager.popBackStack()
                    checkShowHideFooter(backFragment)
                    return true
                }
                if (currentFragment.getWebView().canGoBack()) {
                    val finalCurrentFragment = currentFragment
                    currentFragment.getWebView().setEnable(false)
                    currentFragment.getWebView().goBack()
                    handler = Handler(Looper.getMainLooper())
                    runnable = Runnable {
                        finalCurrentFragment.getWebView().setEnable(true)
                    }
                    handler.postDelayed(runnable, 400)
                    return true
                }
                checkShowHideFooter(backFragment)
                childFragmentManager.popBackStack()
                return true
            }
            checkShowHideFooter(backFragment)
            childFragmentManager.popBackStack()
            return true
        }
        // A single or empty child stack leaves the press to the cart web view, or gives false when
        // no cart exists.
        return cartFragment?.handleBackNavigation() == true
    }

    fun addCartFragment() {
        if (isInitFragment() && isAdded) {
            // Popping everything synchronously lets the new cart replace the old one and any
            // screens above it.
            childFragmentManager.popBackStackImmediate(
                null, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            CartFragment.create(
                startFrom = 1, productDetailId = null, urlFrom = pendingUrl
            ).also {
                cartFragment = it
                FragmentUtils.replaceFragment(
                    childFragmentManager,
                    it,
                    ViewIds.cartContainer,
                    CartFragment::class.java.simpleName,
                    true,
                    0,
                    0
                )
            }
            // Cleared after use, so a later selection opens the cart at its default page.
            pendingUrl = null
        }
    }

    /**
     * The cart opens at this URL the next time the cart tab is selected.
     */
    fun openCartUrl(url: String) {
        pendingUrl = url
    }

    /**
     * Every selection rebuilds the cart, so pages opened inside it are not kept.
     */
    fun onCartTabSelected() {
        addCartFragment()
    }

    fun reloadCartScreen() {
        cartFragment?.reloadWebView()
    }

    override fun observeField() {
    }
}
