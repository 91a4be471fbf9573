/*
 * Hosts five bookmark tabs in a ViewPager2 with a tab layout, a collapsing app bar and a search
 * field, and takes tab requests from its wrapper. The five tab fragments are built once, with this
 * fragment as their tab listener, and added to listFragment in a fixed order. The pager adapter
 * and checkReloadEtag both rely on that order by position. A requested tab waits in currentTab
 * until the view exists: openTab stores it, and initData applies it through openViewPager after
 * the pager is set up. App bar offsets are watched so bookmarksState is raised once each time the
 * bar fully collapses.
 */
package app.bookmarks

import android.view.View
import androidx.fragment.app.Fragment
import app.bookmarks.article.BookmarksArticleFragment
import app.bookmarks.audio.BookmarksAudioFragment
import app.bookmarks.movie.BookmarksMovieFragment
import app.bookmarks2.BookMarksAllFragment
import app.databinding.BookmarksBinding2
import app.display.BindingAdapters
import listener.BookmarkTabListener
import app.widget.TabPagerHelper
import galnodor.HistoryFragment
import com.google.android.material.appbar.AppBarLayout
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows five bookmark tabs in viewpager2:
 * [BookMarksAllFragment]
 * [HistoryFragment]
 * [BookmarksArticleFragment]
 * [BookmarksAudioFragment]
 * [BookmarksMovieFragment]
 */
class BookmarksFragment : BaseFragmentBinding<BookmarksBinding2, BookmarksViewModel>(), BookmarkTabListener,
    View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    override val viewModel: BookmarksViewModel by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_bookmarks
    override val tagFragment: String
        get() = "BookmarksFragment"

    /**
     * Pages in pager order, filled only in initData; the adapter reads this list by position.
     */
    private val listFragment = ArrayList<Fragment>()
    private val firstTabFragment: BookMarksAllFragment =
        BookMarksAllFragment.create().apply { setOnShowTabLayout(this@BookmarksFragment) }
    private val secondTabFragment: HistoryFragment =
        HistoryFragment.create().apply { setOnShowTabLayout(this@BookmarksFragment) }
    private val thirdTabFragment: BookmarksArticleFragment =
        BookmarksArticleFragment.create().apply { setOnShowTabLayout(this@BookmarksFragment) }
    /**
     * Movie tab; it is added last, so it sits at position 4 even though it is declared before the
     * audio tab.
     */
    private val fifthTabFragment: BookmarksMovieFragment =
        BookmarksMovieFragment.create().apply { setOnShowTabLayout(this@BookmarksFragment) }
    private val fourthTabFragment: BookmarksAudioFragment =
        BookmarksAudioFragment.create().apply { setOnShowTabLayout(this@BookmarksFragment) }

    /**
     * Height of the content layout, read in initData; a vertical offset of this size means the bar
     * is fully collapsed.
     */
    private var appBarHeight = 0
    /**
     * Keeps bookmarksState from being set again while the bar stays collapsed.
     */
    private var appBarCollapsed = false
    /**
     * Pending tab to select; positionError means none is pending.
     */
    private var currentTab: Int = positionError

    override fun initData() {
        // Initial tabs
        listFragment.add(firstTabFragment)
        listFragment.add(secondTabFragment)
        listFragment.add(thirdTabFragment)
        listFragment.add(fourthTabFragment)
        listFragment.add(fifthTabFragment)

        initTabAndViewPager()
        // Runs after the adapter is set, so a tab requested before the view existed can now be
        // selected.
        openViewPager()

        appBarHeight = viewBinding.contentLayout.root.layoutParams.height
        viewBinding.appBar.addOnOffsetChangedListener(this)
        BindingAdapters.setDebouncedClickListener(viewBinding.contentLayout.txtSearch, this)
    }

    override fun initView() {
    }

    override fun loadDataInFirstTime(): Boolean {
        // Only the second to fifth tabs are asked to load here; the first tab is not called.
        secondTabFragment.loadDataInFirstTime()
        thirdTabFragment.loadDataInFirstTime()
        fourthTabFragment.loadDataInFirstTime()
        fifthTabFragment.loadDataInFirstTime()
        return super.loadDataInFirstTime()
    }

    /**
     * Set tab layout and view pager
     */
    private fun initTabAndViewPager() {
        if (!isAdded) {
            return
        }
        // The adapter is null when no activity is attached.
        val adaptive = if (activity == null) null else BookmarksPagerAdapter(this, listFragment)
        viewBinding.viewPager?.apply {
            adapter = adaptive
            // With five pages and a limit of 4 on each side, pages stay created beside the current
            // one; from position 0, pages 1 to 4 are all kept.
            offscreenPageLimit = 4
        }

        viewBinding.viewPager?.let {
            TabPagerHelper.attachTabs(
                it,
                viewBinding.tabLayout,
                resources.getStringArray(R.array.title_tab_favorite)
            ) {
                //reload etag when tab on tab layout is clicked
                checkReloadEtag()
                viewModel.bookmarksResult.value = true
            }
        }
    }

    /*
     Open the pending tab in viewpager2 of BookmarksFragment
     */
    private fun openViewPager() {
        if (currentTab == positionError) return
        // Jumps without animation, then clears the pending value so it is applied only once.
        viewBinding.viewPager?.setCurrentItem(currentTab, false)
        currentTab = positionError
    }

    fun scrollToAll() {
        viewBinding.viewPager?.setCurrentItem(0, true)
        viewBinding.appBar.setExpanded(true)
        firstTabFragment.scrollToTop()
    }

    fun checkSameCurrentTab(currentFocusTab: Int): Boolean {
        // Before the binding exists this reports true, so callers treat the tab as already shown.
        return if (isViewBindingInitialized()) viewBinding.viewPager?.currentItem == currentFocusTab
        else true
    }

    //call reloadEtag of current Fragment in viewpager2:
    override fun checkReloadEtag() {
        if (!isInitFragment()) {
            return
        }
        // Positions match the add order in initData; a null or any other position reloads no tab.
        when (viewBinding.viewPager?.currentItem) {
            0 -> firstTabFragment.checkReloadEtag()
            1 -> secondTabFragment.checkReloadEtag()
            2 -> thirdTabFragment.checkReloadEtag()
            3 -> fourthTabFragment.checkReloadEtag()
            4 -> fifthTabFragment.checkReloadEtag()
        }
    }

    override fun observeField() {}

    override fun onClick(view: View?) {
        when (view?.id) {
            // Opens search with an empty query and the keyboard shown; the activity is cast to
            // MainActivity, and the cast throws for any other activity.
            R.id.txtSearch -> activity?.let { (it as MainActivity).openSearch("", showKeyboard = true) }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Example: with appBarHeight 300, an offset of -300 sets bookmarksState once; further -300
        // offsets do nothing until an offset such as -250 clears appBarCollapsed.
        if (abs(verticalOffset) == appBarHeight && !appBarCollapsed) {
            viewModel.bookmarksState.value = true
            appBarCollapsed = true
        }

        if (abs(verticalOffset) != appBarHeight) {
            appBarCollapsed = false
        }
    }

    /**
     * Call from [BookmarksWrapperFragment]
     * Set the tab need show when access
     * Call fun from switchTab
     */
    fun openTab(currentTabFocus: Int) {
        // Stored first, so if the fragment is not yet initialized the tab stays pending for
        // initData to apply.
        currentTab = currentTabFocus
        if (!isInitFragment()) {
            return
        }
        openViewPager()
    }

    override fun showTabLayout(canShow: Boolean) {
        // True expands the app bar and false collapses it.
        viewBinding.appBar.setExpanded(canShow)
    }

    companion object {
        fun create(): BookmarksFragment {
            return BookmarksFragment()
        }
    }
}
