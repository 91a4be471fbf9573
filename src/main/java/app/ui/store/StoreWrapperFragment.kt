/*
 * Wraps a StoreFragment at the root of a child fragment stack. initData adds it and applies any
 * tab requested earlier, switchTab clears the screens above it before opening a tab, and
 * scrollToTop pops back down to it. A tab requested before initialisation waits in
 * pendingTabPosition, is applied once, and then the field returns to positionError. Load, banner
 * and eTag calls are forwarded to the store fragment and guarded by isInitFragment or isAdded, so
 * calls made before attachment do nothing.
 */
package app.ui.store

import app.databinding.StoreWrapperBinding
import app.display.getCurrentFragment
import app.display.replaceFragment
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.base.BaseFragmentWrapper
import com.prisario.kurashicom.ui.screen.store.StoreWrapperViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The Store tab: holds StoreFragment at the bottom of its child stack; detail screens are pushed
 * above it.
 */
class StoreWrapperFragment : BaseFragmentWrapper<StoreWrapperBinding, StoreWrapperViewModel>() {

    /**
     * Set each time addStoreFragment runs and null until then, so the forwarding calls do nothing
     * before init.
     */
    private var storeFragment: StoreFragment? = null
    /**
     * A tab asked for before init; initData applies it after the store fragment is added.
     */
    private var pendingTabPosition = positionError

    override val layoutId: Int = R.layout.fragment_store_wrapper

    override val viewModel: StoreWrapperViewModel by viewModel()

    override val tagFragment: String
        get() = "StoreWrapperFragment"

    override fun initData() {
        addStoreFragment()
        applyPendingTab()
    }

    override fun loadDataInFirstTime(): Boolean {
        // Reports true while there is no store fragment yet.
        return storeFragment?.loadDataInFirstTime() ?: true
    }

    /**
     * Pops every screen above the store and brings it back to its first tab, scrolled up.
     */
    override fun scrollToTop() {
        if (!isInitFragment() || !isAdded) return
        val backStackEntryCount = childFragmentManager.backStackEntryCount
        // With one entry the store is the only screen and nothing is popped. With four entries,
        // three pops leave only the store's entry.
        if (backStackEntryCount > 1) {
            repeat(backStackEntryCount - 1) {
                // popBackStack is asynchronous, so these pops run after the method returns. They
                // are queued in order, so the top entries are still removed first.
                childFragmentManager.popBackStack()
            }
        }
        storeFragment?.scrollToAll()
    }

    /**
     * Returns whether the requested tab was already showing. Before init, it only stores the tab
     * and returns true.
     */
    fun switchTab(position: Int): Boolean {
        // Stored first, so a call made before init is kept for initData to apply.
        pendingTabPosition = position
        if (!isInitFragment()) return true
        ensureStoreFragmentOnTop()
        // Checked before applyPendingTab opens the tab, so the comparison is against the tab that
        // was showing; a missing store fragment counts as a different tab.
        val isSameTab = storeFragment?.checkSameCurrentTab(pendingTabPosition) ?: false
        applyPendingTab()
        return isSameTab
    }

    fun scrollNextPositionTopBanner() {
        storeFragment?.scrollNextPositionTopBanner()
    }

    /**
     * True when the store itself is on top of this tab, with no screen pushed above it.
     */
    fun checkStoreVisibility(): Boolean {
        if (!isAdded) return false
        // Fragment equality is identity, so only the instance added last counts as the store.
        return getCurrentFragment(childFragmentManager) == storeFragment
    }

    override fun checkReloadEtag() {
        if (!isInitFragment()) return
        storeFragment?.checkReloadEtag()
    }

    private fun addStoreFragment() {
        if (!isAdded) return
        val fragment = StoreFragment.create()
        storeFragment = fragment
        replaceFragment(
            childFragmentManager,
            fragment,
            R.id.storeContainer,
            StoreFragment::class.java.simpleName,
            true,
            0,
            0
        )
    }

    private fun ensureStoreFragmentOnTop() {
        // Pops everything above the root first; re-adds StoreFragment if it is not the root.
        if (popAllFragment() is StoreFragment) return
        if (!isAdded) return
        // If popAllFragment left an entry that is not the store, that entry is popped before a
        // fresh StoreFragment is added.
        if (childFragmentManager.backStackEntryCount != 0) {
            childFragmentManager.popBackStack()
        }
        addStoreFragment()
    }

    private fun applyPendingTab() {
        // positionError marks that no tab is pending.
        if (pendingTabPosition == positionError) return
        storeFragment?.openTab(pendingTabPosition)
        // Reset so that a later initData or switchTab does not open the same tab again.
        pendingTabPosition = positionError
    }

    companion object {
        fun create() = StoreWrapperFragment()
    }
}
