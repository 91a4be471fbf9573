/*
 * Hosts a search screen whose query field feeds five result tabs in a view pager and records each
 * submitted query in the search history. Launch arguments from newInstance choose the initial
 * query, tab, keyboard visibility and first-open handling, and initData wires the pager, the field
 * listeners and the app bar offset listener. Tab selection, collapse state and the query live in
 * SearchViewModel, while shareViewModel flags for sharing and dismissal are switched on while the
 * screen is shown and off in onDestroy. openTab may be called before the view exists, so the
 * requested position is held until openViewPager can apply it.
 */
package com.prisario.kurashicom.ui.screen.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import category.HistoryTabFragment
import com.google.android.material.appbar.AppBarLayout
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.widgets.CustomTablayout
import com.prisario.kurashicom.ui.widgets.FixedAppBarLayoutBehavior
import app.databinding.FragmentSearchBinding
import app.ui.adapter.FragmentListAdapter
import app.display.DisplayUtils
import kotlin.math.abs
import listener.BookmarkTabListener
import listener.ClearListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.R
import ui.search.all.SearchAllFragment
import search.article.SearchArticleFragment
import ui.searchaudio.SearchAudioFragment
import yc.SearchMovieFragment
import app.widget.TabPagerHelper

class SearchFragment :
    BaseFragmentBinding<FragmentSearchBinding, SearchViewModel>(),
    BookmarkTabListener,
    AppBarLayout.OnOffsetChangedListener,
    ClearListener {
    /**
     * The five tab fragments are built when this fragment is constructed, and each reports back to
     * this fragment through setOnShowTabLayout so it can expand or collapse the app bar.
     */
    private val historyTab =
        HistoryTabFragment
            .newInstance().apply {
                setOnShowTabLayout(this@SearchFragment)
            }
    private val suggestTab =
        SearchAllFragment
            .newInstance().apply {
                setOnShowTabLayout(this@SearchFragment)
            }
    private val recipeTab =
        SearchArticleFragment
            .newInstance().apply {
                setOnShowTabLayout(this@SearchFragment)
            }
    private val videoTab =
        SearchAudioFragment
            .newInstance().apply {
                setOnShowTabLayout(this@SearchFragment)
            }
    private val productTab =
        SearchMovieFragment
            .newInstance().apply {
                setOnShowTabLayout(this@SearchFragment)
            }

    /**
     * Insertion order in addTabFragments sets the pager positions: suggest 0, history 1, recipe 2,
     * product 3, video 4.
     */
    private val tabFragments = ArrayList<Fragment>()
    /**
     * Toolbar height in pixels, read in initData; onOffsetChanged treats an offset of this size as
     * fully collapsed.
     */
    private var scrollRange = 0
    private var isScrollRangeReached = false

    /**
     * Stays true until the first tab selection callback arrives, so only later selections hide the
     * keyboard.
     */
    private var isTabInitialized = true
    private var pendingTabPosition = positionError
    override val viewModel: SearchViewModel by viewModel()
    override val layoutId: Int = R.layout.fragment_search

    override val tagFragment: String = "SearchFragment"

    override fun initData() {
        // The list must be filled before initTabAndViewPager hands it to the adapter, and the
        // pager must exist before openViewPager applies a pending position.
        addTabFragments()
        setupFocusListener()
        initTabAndViewPager()
        openViewPager()
        viewBinding.appBar.addOnOffsetChangedListener(this)
        viewBinding.toolbar.searchInput.setClickListener(this)
        viewBinding.toolbar.searchInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            handleSearchAction(textView, actionId, keyEvent)
        }
        scrollRange = viewBinding.toolbar.root.layoutParams.height
    }

    private fun setupFocusListener() {
        activity?.let { DisplayUtils.showKeyboard(it as AppCompatActivity) }
        viewBinding.toolbar.searchInput.setOnFocusChangeListener { view, hasFocus ->
            onFocusChange(view, hasFocus)
        }
    }

    private fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            DisplayUtils.hideKeyboardForView(viewBinding.coordinator)
        }
    }

    private fun handleSearchAction(
        textView: TextView,
        actionId: Int,
        keyEvent: KeyEvent?,
    ): Boolean {
        // Runs on a hardware Enter key or the keyboard's Done action; returning false leaves the
        // event to the default handling.
        if ((keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
            || actionId == EditorInfo.IME_ACTION_DONE
        ) {
            if (textView.text.trim().isNotEmpty()) {
                // The field is bound one way, so the typed query is saved through searchQuery.
                val shownQuery = viewModel.searchQuery.value
                viewModel.searchQuery.value = textView.text.toString()
                viewModel.saveSearchHistory()
                viewModel.searchQuery.value = shownQuery
                // The field still holds the shown query here, so oldQuery is the previous query
                // and not the text just typed.
                val oldIndex = viewModel.selectedTabIndex.value
                val oldQuery = viewModel.searchQuery.value
                val isFirst =
                    arguments?.getBoolean("FIRST_TIME_OPEN_PAGE")
                // On a first open with no earlier query, this screen is dismissed through onBack
                // before the new search is opened.
                if (oldQuery.isNullOrBlank() && isFirst == true) {
                    shareViewModel.tutorialEnabled = false
                    shareViewModel.autoShare = true
                    viewModel.onBack()
                }
                (activity as MainActivity).openSearch(
                    textView.text.toString(),
                    value = oldIndex!!,
                    firstTimeOpenPage = false,
                )
                // Puts the field back to the query that was shown, because the new search is
                // opened through MainActivity.openSearch.
                viewBinding.toolbar.searchInput.setText(viewModel.searchQuery.value)
                return false
            }
        }
        if ((keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
            || actionId == EditorInfo.IME_ACTION_DONE
        ) {
            // Submitting blank text only refreshes the visible tab and saves nothing.
            if (textView.text.trim().isEmpty()) {
                refreshCurrentTab()
            }
        }
        return false
    }

    private fun addTabFragments() {
        tabFragments.add(suggestTab)
        tabFragments.add(historyTab)
        tabFragments.add(recipeTab)
        tabFragments.add(productTab)
        tabFragments.add(videoTab)
    }

    private fun refreshAllTabs() {
        historyTab.clearSearchResults()
        recipeTab.clearSearchResults()
        videoTab.clearSearchResults()
        productTab.reloadSearch()
    }

    /**
     * Pager positions follow addTabFragments; position 0, the suggest tab, has no branch and is
     * left as it is.
     */
    private fun refreshCurrentTab() {
        when (viewBinding.viewPager.currentItem) {
            1 -> historyTab.clearSearchResults()
            2 -> recipeTab.clearSearchResults()
            3 -> productTab.reloadSearch()
            4 -> videoTab.clearSearchResults()
        }
    }

    private fun initTabAndViewPager() {
        if (!isAdded) return
        // With no activity the adapter is null, and the pager is left without pages.
        val adapter = if (activity != null) {
            FragmentListAdapter(
                this,
                tabFragments,
            )
        } else {
            null
        }
        val position =
            if (arguments?.getInt("CURRENT_POSITION_ARG") != null) {
                arguments?.getInt("CURRENT_POSITION_ARG")
            } else {
                0
            }
        viewModel.selectedTabIndex.value = position
        // Sharing and swipe-back are enabled only on tab 0; the tab callback below keeps them in
        // step on each change.
        shareViewModel.shareEnabled = position == 0
        updateSwipe()
        val viewPager = viewBinding.viewPager
        viewPager.adapter = adapter
        viewPager.setCurrentItem(position ?: 0, false)
        // Keeps the other four pages alive, so their state survives tab switches.
        viewPager.offscreenPageLimit = 4
        val titles = resources.getStringArray(R.array.title_search)
        val tabLayout: CustomTablayout = viewBinding.tabLayout
        TabPagerHelper.attachTabs(
            viewPager,
            tabLayout,
            titles,
        ) { tabPosition ->
            shareViewModel.shareEnabled = tabPosition == 0
            updateSwipe()
            // The first callback only clears the flag; every later one hides the keyboard for a
            // tab switch.
            if (!isTabInitialized) {
                DisplayUtils.hideKeyboardForView(viewBinding.toolbar.root)
            } else {
                isTabInitialized = false
            }
            viewModel.selectedTabIndex.value = tabPosition
            viewModel.tabChangeEvent.value = true
        }
    }

    private fun openViewPager() {
        // positionError means no tab is waiting; once a pending tab is shown the sentinel is
        // restored so it is applied only once.
        if (pendingTabPosition == positionError) return
        viewBinding.viewPager.setCurrentItem(pendingTabPosition, false)
        pendingTabPosition = positionError
    }

    override fun observeField() {
        viewModel.tabsExpandable.observe(
            viewLifecycleOwner,
        ) { isExpanded ->
            val params = viewBinding.appBar.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as FixedAppBarLayoutBehavior
            // A null or false value disables app bar scrolling.
            behavior.setScrollEnabled(isExpanded == true)
        }
    }

    override fun beforeAddContent() {
        shareViewModel.shareEnabled = true
        shareViewModel.dismissable = true
        val keyword = arguments?.getString("KEY_SEARCH_ARG")
        // A launch keyword fills the query and marks the search active before the content is
        // added, and the keyboard is hidden because results are already expected.
        if (!keyword.isNullOrBlank()) {
            viewModel.searchQuery.value = keyword
            viewModel.searchActive.value = true
            activity?.let { DisplayUtils.hideKeyboard(it as AppCompatActivity) }
        }
        super.beforeAddContent()
    }

    override fun onSearchClear(
        view: View,
        type: Int,
    ): Boolean {
        refreshAllTabs()
        viewModel.searchQuery.value = ""
        return false
    }

    override fun onBack(index: Int) {
        shareViewModel.dismissable = true
        shareViewModel.shareEnabled = true
    }

    override fun onDestroy() {
        shareViewModel.shareEnabled = false
        shareViewModel.dismissable = false
        super.onDestroy()
    }

    /**
     * For example, with scrollRange 150 an offset of -150 reports collapsed once, 0 reports
     * expanded, and any other value re-arms the flag so the next full collapse reports again.
     */
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
    ) {
        if (abs(verticalOffset) == scrollRange && !isScrollRangeReached) {
            viewModel.appBarCollapsed.value = true
            isScrollRangeReached = true
        }
        if (verticalOffset == 0) viewModel.appBarCollapsed.value = false
        if (abs(verticalOffset) != scrollRange) {
            isScrollRangeReached = false
        }
    }

    override fun onResume() {
        val activity = activity as MainActivity
        activity.setMiniPlayerVisible(false)
        // The keyboard is shown only when MainActivity reports the search as visible and
        // SHOW_KEY_BOARD_ARG was set to true.
        viewBinding.toolbar.searchInput.requestFocus()
        val shouldShowKeyboard = arguments?.getBoolean("SHOW_KEY_BOARD_ARG")
        val currentActivity = getActivity()
        if (currentActivity != null &&
            (currentActivity as MainActivity).isSearchVisible() &&
            shouldShowKeyboard == true
        ) {
            DisplayUtils.showKeyboard(currentActivity as AppCompatActivity)
        }
        super.onResume()
    }

    /**
     * If the fragment is not initialised yet, the position waits in pendingTabPosition and
     * initData applies it through openViewPager.
     */
    fun openTab(position: Int) {
        pendingTabPosition = position
        if (!isInitFragment()) return
        openViewPager()
    }

    override fun showTabLayout(isShown: Boolean) {
        viewBinding.appBar.apply { setExpanded(isShown) }
    }

    override fun initView() = Unit

    /**
     * Swipe-back closes the screen only from the first tab, where sharing is on too; on the other
     * tabs a swipe changes the tab.
     */
    private fun updateSwipe() {
        setEnableSwipe(shareViewModel.shareEnabled)
    }

    override fun isSwipeBack(): Boolean = true

    companion object {
        fun newInstance(
            charSequence: String?,
            isShownKeyBoard: Boolean,
            currentPosition: Int,
            firstTimeOpenPage: Boolean,
        ): SearchFragment =
            SearchFragment().apply {
                // These keys are read back in initTabAndViewPager, handleSearchAction,
                // beforeAddContent and onResume.
                arguments =
                    Bundle().apply {
                        putString("KEY_SEARCH_ARG", charSequence)
                        putBoolean("SHOW_KEY_BOARD_ARG", isShownKeyBoard)
                        putInt("CURRENT_POSITION_ARG", currentPosition)
                        putBoolean("FIRST_TIME_OPEN_PAGE", firstTimeOpenPage)
                    }
            }
    }
}
