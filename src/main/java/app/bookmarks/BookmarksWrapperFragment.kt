/*
 * Wraps BookmarksFragment in a child container and forwards tab switches, scroll-to-top and ETag
 * reloads to it. Each call to showBookmarksFragment creates a new BookmarksFragment and replaces
 * bookmarksFragment with it. A tab that switchTab requests before initialization is kept in
 * currentTab, and syncTab passes it on once initData has shown the child.
 */
package app.bookmarks

import app.databinding.BookmarksWrapperBinding
import app.display.FragmentUtils
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.base.BaseFragmentWrapper
import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksWrapperViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The wrapper fragment for [BookmarksFragment]
 */
class BookmarksWrapperFragment : BaseFragmentWrapper<BookmarksWrapperBinding, BookmarksWrapperViewModel>() {

    /**
     * Latest child created by showBookmarksFragment; it is null until then, and calls made through
     * it do nothing while it is null.
     */
    private var bookmarksFragment: BookmarksFragment? = null
    override val layoutId: Int
        get() = R.layout.fragment_bookmarks_wrapper

    override val viewModel: BookmarksWrapperViewModel by viewModel()

    // Tab to open in [BookmarksFragment]; [positionError] when no tab is pending.
    private var currentTab: Int = positionError

    override fun initData() {
        showBookmarksFragment()
        syncTab()
    }

    override fun initView() {
    }

    override fun loadDataInFirstTime(): Boolean {
        // Reports true while no child exists.
        return bookmarksFragment?.loadDataInFirstTime() ?: true
    }

    override fun observeField() {}

    /**
     * Show [BookmarksFragment].
     */
    private fun showBookmarksFragment() {
        if (!isAdded) {
            return
        }
        BookmarksFragment.create().apply {
            bookmarksFragment = this
            FragmentUtils.replaceFragment(
                this@BookmarksWrapperFragment.childFragmentManager,
                this,
                R.id.containerBookmarks,
                BookmarksFragment::class.java.simpleName, true, 0, 0
            )
        }
    }

    private fun resetBackStack() {
        // Unless popAllFragment gives back a BookmarksFragment, popBackStackImmediate is called
        // once if the back stack is not empty, and a new one is shown.
        val currentFragment = popAllFragment() as? BookmarksFragment
        if (currentFragment == null && isAdded) {
            if (childFragmentManager.backStackEntryCount != 0) {
                childFragmentManager.popBackStackImmediate()
            }
            // Shows a new child only when the popped fragment is not a BookmarksFragment.
            showBookmarksFragment()
        }
    }

    private fun syncTab() {
        if (currentTab == positionError) {
            return
        }
        bookmarksFragment?.openTab(currentTab)
        // Cleared so a pending tab is passed on only once.
        currentTab = positionError
    }

    override fun scrollToTop() {
        if (!isInitFragment()) {
            return
        }
        if (!isAdded) {
            return
        }
        // Pop the back stack down to one entry before scrolling to all tab
        val backStackCount = childFragmentManager.backStackEntryCount
        if (backStackCount > 1) {
            // For example, with 3 entries popBackStackImmediate is called twice.
            for (i in 0 until backStackCount - 1) {
                childFragmentManager.popBackStackImmediate()
            }
        }
        bookmarksFragment?.scrollToAll()
    }

    fun switchTab(position: Int): Boolean {
        currentTab = position
        if (!isInitFragment()) {
            // Not yet initialized: the tab stays pending for initData, and true is returned.
            return true
        }
        resetBackStack()
        // Checked before syncTab changes the current item, so it tells whether the pager was
        // already on the requested tab; false when there is no child.
        val isEqualFocusTab = bookmarksFragment?.checkSameCurrentTab(currentTab) ?: false
        syncTab()
        return isEqualFocusTab
    }

    override fun checkReloadEtag() {
        if (!isInitFragment()) {
            return
        }
        bookmarksFragment?.checkReloadEtag()
    }

    override val tagFragment: String
        get() = "BookmarksWrapperFragment"

    companion object {
        fun create(): BookmarksWrapperFragment {
            return BookmarksWrapperFragment()
        }
    }
}
