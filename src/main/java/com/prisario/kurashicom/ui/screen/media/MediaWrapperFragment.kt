/*
 * Hosts MediaFragment in a child fragment container, so other screens can be pushed above it on
 * the child back stack. initData adds a new MediaFragment and applies a tab stored by switchTab.
 * Later calls to switchTab first bring a MediaFragment back to the top and then open the tab.
 * scrollToTop, checkReloadEtag and the visibility checks all forward to, or inspect, the
 * MediaFragment held in mediaFragment.
 */
package com.prisario.kurashicom.ui.screen.media

import app.databinding.MediaWrapperBinding
import app.display.getCurrentFragment
import app.display.replaceFragment
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.base.BaseFragmentWrapper
import com.prisario.kurashicom.ui.screen.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MediaWrapperFragment : BaseFragmentWrapper<MediaWrapperBinding, MediaWrapperViewModel>() {

    /**
     * Reassigned by every addMediaFragment call, so it refers to the most recently created
     * MediaFragment.
     */
    private var mediaFragment: MediaFragment? = null
    /**
     * Tab requested before this fragment was initialised. positionError means there is none.
     */
    private var pendingTabPosition = positionError

    override val layoutId = R.layout.fragment_media_wrapper

    override val viewModel: MediaWrapperViewModel by viewModel()

    override val tagFragment: String = "MediaWrapperFragment"

    override fun initData() {
        addMediaFragment()
        applyPendingTab()
    }

    override fun observeField() {
    }

    override fun initView() {
    }

    override fun loadDataInFirstTime(): Boolean {
        // Reports true while no MediaFragment has been created.
        return mediaFragment?.loadDataInFirstTime() ?: true
    }

    override fun scrollToTop() {
        if (!isInitFragment() || !isAdded) {
            return
        }
        val fragmentManager = childFragmentManager
        val backStackEntryCount = fragmentManager.backStackEntryCount
        // Pops every entry except the bottom one, which initData added. popBackStack is
        // asynchronous, so the pops complete after scrollToAll has already been called.
        if (backStackEntryCount > 1) {
            repeat(backStackEntryCount - 1) {
                fragmentManager.popBackStack()
            }
        }
        mediaFragment?.scrollToAll()
        val activity = activity as MainActivity?
        if (shareViewModel.isMediaPlaying() && activity?.getMediaService() != null) {
            activity.setMiniPlayerVisible(true)
        }
    }

    /**
     * Before initialisation it returns true and leaves the position for initData. Afterwards it
     * returns whether the position already matched the current tab, checked before switching.
     * Example: with tab 2 current, switchTab(2) returns true, and switchTab(4) opens tab 4 and
     * returns false.
     */
    fun switchTab(position: Int): Boolean {
        pendingTabPosition = position
        if (!isInitFragment()) {
            return true
        }
        ensureMediaFragmentOnTop()
        val isSameTab = mediaFragment?.checkSameCurrentTab(pendingTabPosition) ?: false
        applyPendingTab()
        return isSameTab
    }

    fun checkMediaVisibility(): Boolean {
        if (!isAdded) {
            return false
        }
        val fragmentManager = childFragmentManager
        val isMediaFragmentTopNow = getCurrentFragment(fragmentManager) == mediaFragment
        // True only when MediaFragment is the top child and reports position 0. It also reports
        // position 0 while its binding does not exist yet.
        return isMediaFragmentTopNow && mediaFragment?.checkSameCurrentTab(0) == true
    }

    fun scrollNextPositionTopBanner() {
        mediaFragment?.scrollNextPositionTopBanner()
    }

    fun checkMediaFragmentIsTop(): Boolean {
        return getCurrentFragment(childFragmentManager) is MediaFragment
    }

    override fun checkReloadEtag() {
        if (!isInitFragment()) {
            return
        }
        mediaFragment?.checkReloadEtag()
    }

    private fun addMediaFragment() {
        // childFragmentManager needs the fragment attached. Otherwise mediaFragment keeps its old
        // value.
        if (!isAdded) {
            return
        }
        val fragment = MediaFragment.create()
        mediaFragment = fragment
        replaceFragment(
            fragmentManager = childFragmentManager,
            fragment = fragment,
            containerViewId = R.id.mediaContainer,
            tag = MediaFragment::class.java.simpleName,
            addToBackStack = true,
            0,
            0
        )
    }

    private fun ensureMediaFragmentOnTop() {
        // Pops everything above the root first; re-adds MediaFragment if it is not the root
        val currentFragment = popAllFragment()
        if (currentFragment is MediaFragment) {
            return
        }
        if (!isAdded) {
            return
        }
        val fragmentManager = childFragmentManager
        // If the root is not a MediaFragment, that entry is popped and a new MediaFragment is
        // added. The new one has no pending tab, so applyPendingTab only stores the tab in it
        // until its own initData runs.
        if (fragmentManager.backStackEntryCount != 0) {
            fragmentManager.popBackStack()
        }
        addMediaFragment()
    }

    private fun applyPendingTab() {
        if (pendingTabPosition == positionError) {
            return
        }
        mediaFragment?.openTab(pendingTabPosition)
        pendingTabPosition = positionError
    }

    companion object {
        fun create() = MediaWrapperFragment()
    }
}
