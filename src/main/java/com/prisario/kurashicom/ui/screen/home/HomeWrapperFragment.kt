/*
 * Hosts one HomeFragment inside its child fragment manager and forwards home actions to it.
 * initData creates that fragment, keeps it in homeFragment and places it in the container. The
 * other methods reach it through that field, so they do nothing until initData has run. Most of
 * them also require isInitFragment() and isAdded. Retry and reload happen only while a
 * HomeFragment is the current child.
 */
package com.prisario.kurashicom.ui.screen.home

import com.prisario.kurashicom.ui.base.BaseFragmentWrapper
import app.databinding.HomeWrapperBinding
import app.display.DisplayUtils
import app.display.FragmentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.LayoutIds
import resources.ViewIds

class HomeWrapperFragment : BaseFragmentWrapper<HomeWrapperBinding, HomeWrapperViewModel>() {

    companion object {

        fun create(): HomeWrapperFragment {
            val fragment = HomeWrapperFragment()
            return fragment
        }
    }

    override val viewModel: HomeWrapperViewModel by viewModel()

    override val layoutId: Int = LayoutIds.homeWrapper

    private var homeFragment: HomeFragment? = null

    override val tagFragment: String = "HomeWrapperFragment"
    override fun initData() {
        // childFragmentManager throws when the fragment is not attached. Returning early leaves
        // homeFragment null.
        if (!isAdded) return
        val fragment = HomeFragment.create()
        homeFragment = fragment
        FragmentUtils.replaceFragment(
            childFragmentManager,
            fragment,
            ViewIds.container,
            HomeFragment::class.java.simpleName,
            true,
            0,
            0
        )
    }

    override fun initView() {
    }

    override fun observeField() {
    }

    fun onOnBoardingDismissed() {
        if (isInitFragment() && isAdded) {
            // The check is by type, so a child screen pushed above home blocks the call.
            if (DisplayUtils.getCurrentFragment(childFragmentManager) is HomeFragment) {
                homeFragment?.retryLoadOrShowPopup()
            }
        }
    }

    fun resetHome() {
        if (isInitFragment() && isAdded) {
            if (DisplayUtils.getCurrentFragment(childFragmentManager) is HomeFragment) {
                homeFragment?.reloadHomeData()
            }
        }
    }

    override fun scrollToTop() {
        if (isInitFragment() && isAdded) {
            // Pops all but the bottom entry: with 3 entries the loop runs twice. popBackStack is
            // asynchronous, so the pops are queued, not finished, when homeFragment.scrollToTop
            // runs.
            val stackSize = childFragmentManager.backStackEntryCount
            if (stackSize > 1) {
                for (i in 0 until stackSize - 1) {
                    childFragmentManager.popBackStack()
                }
            }
            homeFragment?.scrollToTop()
        }
    }

    fun checkHomeVisibility(): Boolean {
        if (!isAdded) return false
        // Compares the current child with the kept instance by equality, not by type as the
        // methods above do.
        return DisplayUtils.getCurrentFragment(childFragmentManager) == homeFragment
    }

    fun scrollNextPositionTopBanner() {
        // No attach or init check is made. A null homeFragment makes this a no-op.
        homeFragment?.scrollNextPositionTopBanner()
    }

    override fun checkReloadEtag() {
        if (!isInitFragment()) return
        homeFragment?.checkReloadEtag()
    }
}
