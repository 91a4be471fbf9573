/*
 * Handles the back button inside a wrapper fragment's child back stack. onBackCountDown returns
 * true when it handles the press, either by popping the top child or by stepping a web view back
 * through its history. It returns false when the wrapper is detached or holds one entry or fewer.
 * Before popping, it calls checkReloadEtag on the fragment just below the top, updates the footer
 * for that fragment, and may show the mini player after a 400 ms delay. popAllFragment unwinds the
 * stack down to its first entry and returns that fragment.
 */
package com.prisario.kurashicom.ui.base

import android.os.Handler
import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.bookmarks.BookmarksFragment
import app.ui.store.StoreFragment
import web.WebBackFragment
import app.display.getCurrentFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.cart.CartFragment
import com.prisario.kurashicom.ui.screen.home.HomeFragment
import com.prisario.kurashicom.ui.screen.media.MediaFragment
import com.prisario.kurashicom.ui.screen.media.MediaWrapperFragment

abstract class BaseFragmentWrapper<ViewBinding : ViewDataBinding, ViewModel : BaseViewModel> :
    BaseFragmentBinding<ViewBinding, ViewModel>() {
    /**
     * The isAdded guard comes first because childFragmentManager throws when the fragment has no
     * host.
     */
    open fun onBackCountDown(): Boolean = if (isAdded) {
        val count = childFragmentManager.backStackEntryCount
        // The first entry is never popped here. With a single entry the method returns false so
        // the press is left to the caller.
        if (count > 1) {
            val fragment = getCurrentFragment(childFragmentManager)
            // The mini-player hidden flag is set only when the top fragment is CartFragment,
            // whichever branch runs next.
            if (fragment is CartFragment) {
                shareViewModel.setMiniPlayerHidden(true)
            }
            // Index count - 2 is the entry directly under the top one; for example, count 3 gives
            // index 1. The lookup only works if each fragment's tag equals its back stack entry
            // name. Otherwise previousFragment is null, no when branch matches, and
            // checkShowHideFooter receives null.
            val backStackEntry = childFragmentManager.getBackStackEntryAt(count - 2)
            val previousFragment = childFragmentManager.findFragmentByTag(backStackEntry.name)
            when (previousFragment) {
                is HomeFragment -> {
                    previousFragment.checkReloadEtag()
                }
                is MediaFragment -> {
                    previousFragment.checkReloadEtag()
                }
                is StoreFragment -> {
                    previousFragment.checkReloadEtag()
                }
                is BookmarksFragment -> {
                    previousFragment.checkReloadEtag()
                }
            }
            // Web fragments normally go back through their own history first, so the fragment is
            // popped only when that history is used up.
            if (fragment is BaseWebViewFragment<*, *, *>) {
                if (fragment is WebBackFragment) {
                    // When handleBackPress returns true, the fragment is popped even if the web
                    // view could still go back.
                    if (fragment.handleBackPress()) {
                        childFragmentManager.popBackStackImmediate()
                        checkShowHideFooter(previousFragment)
                    } else {
                        if (!fragment.getWebView().canGoBack()) {
                            checkShowHideFooter(previousFragment)
                            childFragmentManager.popBackStackImmediate()
                        } else {
                            // Block input while the web view navigates back, then re-enable it
                            fragment.getWebView().setEnable(false)
                            // This branch pops nothing but still returns true, so one press counts
                            // as handled.
                            fragment.getWebView().goBack()
                            Handler(Looper.getMainLooper()).postDelayed(
                                { fragment.getWebView().setEnable(true) },
                                400L
                            )
                        }
                    }
                } else if (fragment.needCloseScreen) {
                    // needCloseScreen closes the fragment whatever its web history holds.
                    checkShowHideFooter(previousFragment)
                    if (shareViewModel.shouldShowMiniPlayer()) {
                        val hasMedia = (activity as MainActivity?)?.getMediaService() != null
                        if (hasMedia) {
                            // The mini player is shown only when a media service exists, this
                            // wrapper is a MediaWrapperFragment, and the screen being returned to
                            // is a MediaFragment. The delayed post runs after the pop below. The
                            // activity is read again inside the lambda, so nothing happens if it
                            // is gone by then.
                            if (this is MediaWrapperFragment && previousFragment is MediaFragment) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    (activity as MainActivity?)?.setMiniPlayerVisible(true)
                                }, 400L)
                            }
                        }
                    }
                    childFragmentManager.popBackStackImmediate()
                } else {
                    // A null originalUrl becomes empty here, so it never matches "/login" and
                    // falls through to the history check.
                    val originalUrl = fragment.getWebView().originalUrl.orEmpty()
                    // Any page whose URL contains "/login" is popped at once instead of going back
                    // through its history.
                    if (originalUrl.contains("/login")) {
                        childFragmentManager.popBackStackImmediate()
                        checkShowHideFooter(previousFragment)
                    } else {
                        if (!fragment.getWebView().canGoBack()) {
                            checkShowHideFooter(previousFragment)
                            if (shareViewModel.shouldShowMiniPlayer()) {
                                val hasMedia = (activity as MainActivity?)?.getMediaService() != null
                                if (hasMedia) {
                                    if (this is MediaWrapperFragment && previousFragment is MediaFragment) {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            (activity as MainActivity?)?.setMiniPlayerVisible(true)
                                        }, 400L)
                                    }
                                }
                            }
                            childFragmentManager.popBackStackImmediate()
                        } else {
                            // Block input while the web view navigates back, then re-enable it
                            fragment.getWebView().setEnable(false)
                            fragment.getWebView().goBack()
                            Handler(Looper.getMainLooper()).postDelayed(
                                { fragment.getWebView().setEnable(true) },
                                400L
                            )
                        }
                    }
                }
            } else {
                // Non-web fragments are always popped. Unlike the web branches, the mini player
                // here also requires isMediaPlaying.
                checkShowHideFooter(previousFragment)
                if (shareViewModel.shouldShowMiniPlayer()) {
                    val hasMedia = (activity as MainActivity?)?.getMediaService() != null
                    if (hasMedia) {
                        if (this is MediaWrapperFragment && previousFragment is MediaFragment &&
                            shareViewModel.isMediaPlaying()
                        ) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                (activity as MainActivity?)?.setMiniPlayerVisible(true)
                            }, 400L)
                        }
                    }
                }
                childFragmentManager.popBackStackImmediate()
            }
            true
        } else {
            false
        }
    } else {
        false
    }

    /**
     * Returns null when detached, when the stack is empty, or when no fragment carries the root
     * entry's tag.
     */
    fun popAllFragment(): Fragment? =
        if (isAdded) {
            val count = childFragmentManager.backStackEntryCount
            if (count > 1) {
                // Pops count - 1 entries; for example, count 4 gives i = 4, 3 and 2, so three
                // pops. Because each pop is immediate, index 0 below already reflects the trimmed
                // stack.
                for (i in count downTo 2) {
                    childFragmentManager.popBackStackImmediate()
                }
            }
            if (count > 0) {
                val backStackEntry = childFragmentManager.getBackStackEntryAt(0)
                val fragmentFinal = childFragmentManager.findFragmentByTag(backStackEntry.name)
                fragmentFinal
            } else {
                null
            }
        } else {
            null
        }

}
