/*
 * Hosts six media child fragments in a tabbed view pager under a collapsible app bar with a search
 * field. The children are created along with this fragment and registered for its tab-layout
 * callbacks. initData fills listFragment, wires the pager and tabs, and applies any tab that
 * openTab asked for earlier. Positions 0 to 5 map to the all, article, movie, audio, feature and
 * little-press pages, and checkReloadEtag relies on the same order. A tab selection triggers an
 * ETag check, sets tabLiveData and logs an analytics event, while a full app bar collapse is
 * reported once through appBarLiveData.
 */
package com.prisario.kurashicom.ui.screen.media

import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.MediaScreenBinding
import app.display.setDebouncedClickListener
import app.ui.adapter.FragmentListAdapter
import app.widget.attachTabs
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.ktx.logEvent
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.screen.MainActivity
import listener.BookmarkTabListener
import listener.SwipeTabLayoutListener
import mediaall.MediaAllFragment
import movie.list.MediaMovieFragment
import app.ui.article.MediaArticleFragment
import app.ui.littlepress.MediaLittlePressFragment
import article.MediaFeatureFragment
import mediaaudio.MediaAudioFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import repository.UserRepository
import kotlin.math.abs

class MediaFragment : BaseFragmentBinding<MediaScreenBinding, MediaViewModel>(),
    BookmarkTabListener, AppBarLayout.OnOffsetChangedListener,
    View.OnClickListener, SwipeTabLayoutListener {

    /**
     * Created when MediaFragment is constructed, before any view exists. This child also receives
     * MediaFragment through setListener.
     */
    private val mediaAllFragment = MediaAllFragment.create().apply {
        setOnShowTabLayout(this@MediaFragment)
        setListener(this@MediaFragment)
    }
    private val mediaArticleFragment =
        MediaArticleFragment.create().apply {
            setOnShowTabLayout(this@MediaFragment)
        }
    private val mediaAudioFragment = MediaAudioFragment.create().apply {
        setOnShowTabLayout(this@MediaFragment)
    }
    private val mediaMovieFragment = MediaMovieFragment.create().apply {
        setOnShowTabLayout(this@MediaFragment)
    }
    private val mediaLittlePressFragment =
        MediaLittlePressFragment.create().apply {
            setOnShowTabLayout(this@MediaFragment)
        }
    private val mediaFeaturesFragment =
        MediaFeatureFragment.create().apply {
            setOnShowTabLayout(this@MediaFragment)
        }
    /**
     * Holds a tab requested through openTab until the pager exists. positionError means nothing is
     * pending.
     */
    private var openCurrentItem = positionError
    /**
     * Header height read in initData. onOffsetChanged compares the app bar offset with it to
     * detect a full collapse.
     */
    private var heightAppBar = 0
    /**
     * Set once a full collapse has been reported, so onOffsetChanged reports it only once per
     * collapse.
     */
    private var isBlockAppBar = false

    override val layoutId = R.layout.fragment_media

    override val viewModel: MediaViewModel by viewModel()

    override val tagFragment: String = "MediaFragment"

    /**
     * The order here is the pager's page order and must match the index cases in checkReloadEtag
     * and in the tab analytics.
     */
    private val listFragment = arrayListOf<Fragment>()

    override fun initData() {
        initListFragmentMedia()
        initTabAndViewPager()
        openViewPager()
        viewBinding.headerMedia.txtSearch.setDebouncedClickListener(this)
        viewBinding.appBar.addOnOffsetChangedListener(this)
        // Taken from layoutParams rather than the measured size, so it is the height declared for
        // the header view.
        heightAppBar = viewBinding.headerMedia.root.layoutParams.height
    }

    override fun observeField() {
    }

    override fun initView() {
    }

    private fun initListFragmentMedia() {
        listFragment.run {
            add(mediaAllFragment)
            add(mediaArticleFragment)
            add(mediaMovieFragment)
            add(mediaAudioFragment)
            add(mediaFeaturesFragment)
            add(mediaLittlePressFragment)
        }
    }

    private fun initTabAndViewPager() {
        // Resources and the child adapter need the fragment attached. If it is not, the pager is
        // left without an adapter.
        if (!this@MediaFragment.isAdded) {
            return
        }
        this@MediaFragment.viewBinding.vpMedia.adapter =
            FragmentListAdapter(this@MediaFragment, listFragment)
        this@MediaFragment.viewBinding.vpMedia.offscreenPageLimit = 8
        val listTab = resources.getStringArray(R.array.title_tab_content)
        // For each index the callback receives, it first lets the current page check its ETag. It
        // then sets tabLiveData and logs select_content with a fixed item_id for that position.
        this@MediaFragment.viewBinding.vpMedia.attachTabs(
            this@MediaFragment.viewBinding.tabLayoutMedia,
            listTab,
        ) { tabName ->
            checkReloadEtag()
            viewModel.tabLiveData.value = true
            when (tabName) {
                0 -> {
                    // If the all-media child is not attached, the callback returns here. Tab 0
                    // then gets no banner scroll, no app bar expand and no analytics event.
                    if (!mediaAllFragment.isAdded) {
                        return@attachTabs
                    }
                    val itemId = "\u3059\u3079\u3066"
                    scrollNextPositionTopBanner()
                    // Resolved from Koin on each selection of tab 0. The app bar is expanded only
                    // for logged-in users.
                    val userRepository: UserRepository by inject<UserRepository>(UserRepository::class.java)
                    if (userRepository.isLoggedIn()) {
                        viewBinding.appBar.setExpanded(true)
                    }
                    firebaseAnalytics.logEvent("select_content") {
                        param("content_type", "tab_menu")
                        param("item_id", itemId)
                    }
                }

                1 -> {
                    val itemId = "\u8a18\u4e8b"
                    firebaseAnalytics.logEvent("select_content") {
                        param("content_type", "tab_menu")
                        param("item_id", itemId)
                    }
                }

                2 -> {
                    val itemId = "\u30d3\u30c7\u30aa"
                    firebaseAnalytics.logEvent("select_content") {
                        param("content_type", "tab_menu")
                        param("item_id", itemId)
                    }
                }

                3 -> {
                    val itemId = "\u30e9\u30b8\u30aa"
                    firebaseAnalytics.logEvent("select_content") {
                        param("content_type", "tab_menu")
                        param("item_id", itemId)
                    }
                }

                4 -> {
                    val itemId = "\u7279\u96c6"
                    firebaseAnalytics.logEvent("select_content") {
                        param("content_type", "tab_menu")
                        param("item_id", itemId)
                    }
                }

                5 -> {
                    val itemId = "\u30ea\u30c8\u30eb\u30d7\u30ec\u30b9"
                    firebaseAnalytics.logEvent("select_content") {
                        param("content_type", "tab_menu")
                        param("item_id", itemId)
                    }
                }

                else -> {
                    val itemId = ""
                    firebaseAnalytics.logEvent("select_content") {
                        param("content_type", "tab_menu")
                        param("item_id", itemId)
                    }
                }
            }
        }
    }

    /**
     * Forwards the first load to each attached child except mediaAllFragment, then returns the
     * base class's result.
     */
    override fun loadDataInFirstTime(): Boolean {
        if (mediaArticleFragment.isAdded) {
            mediaArticleFragment.loadDataInFirstTime()
        }
        if (mediaMovieFragment.isAdded) {
            mediaMovieFragment.loadDataInFirstTime()
        }
        if (mediaAudioFragment.isAdded) {
            mediaAudioFragment.loadDataInFirstTime()
        }
        if (mediaLittlePressFragment.isAdded) {
            mediaLittlePressFragment.loadDataInFirstTime()
        }
        if (mediaFeaturesFragment.isAdded) {
            mediaFeaturesFragment.loadDataInFirstTime()
        }
        return super.loadDataInFirstTime()
    }

    fun scrollNextPositionTopBanner() {
        mediaAllFragment.scrollNextPositionTopBanner()
    }

    private fun openViewPager() {
        // Returns if nothing is pending. Otherwise it jumps to the stored tab and clears it, so a
        // later call does not reopen it.
        if (openCurrentItem == positionError) {
            return
        }
        this@MediaFragment.viewBinding.vpMedia.currentItem = openCurrentItem
        openCurrentItem = positionError
    }

    override fun onSwipeTabLayoutInTutorial(tabNeedSwipe: String) {
        when (tabNeedSwipe) {
            "media" -> {
                // The tutorial's media swipe opens position 1, the article page.
                openTab(1)
            }
        }
    }

    fun openTab(tabPosition: Int) {
        openCurrentItem = tabPosition
        // Before initialisation the position is only stored, and initData applies it later. For
        // example, openTab(3) sets openCurrentItem to 3, and initData then moves the pager to page
        // 3 and resets the field.
        if (!isInitFragment()) {
            return
        }
        openViewPager()
    }

    override fun checkReloadEtag() {
        if (!isInitFragment()) {
            return
        }
        // Only the page the pager currently shows is asked to check its ETag. An index outside 0
        // to 5 does nothing.
        when (viewBinding.vpMedia.currentItem) {
            0 -> {
                mediaAllFragment.checkReloadEtag()
            }

            1 -> {
                mediaArticleFragment.checkReloadEtag()
            }

            2 -> {
                mediaMovieFragment.checkReloadEtag()
            }

            3 -> {
                mediaAudioFragment.checkReloadEtag()
            }

            4 -> {
                mediaFeaturesFragment.checkReloadEtag()
            }

            5 -> {
                mediaLittlePressFragment.checkReloadEtag()
            }
        }
    }

    override fun onDisableSwipeTabLayout(isDisableSwipe: Boolean) {
        // The same flag goes both to the pager's user input and to the all-media pull-to-refresh.
        viewBinding.vpMedia.setUserInputEnabled(isDisableSwipe)
        mediaAllFragment.setSwipeRefreshEnabled(isDisableSwipe)
    }

    override fun showTabLayout(isShow: Boolean) {
        if (isShow) {
            viewBinding.appBar.setExpanded(true)
        } else {
            viewBinding.appBar.setExpanded(false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtSearch -> {
                // The host activity must be a MainActivity for this cast to succeed.
                activity?.let {
                    (it as MainActivity).openSearchScreen("", true, isBack = true)
                }
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Example with heightAppBar 200: an offset of -200 posts true and sets the block, and a
        // second -200 posts nothing. Any other offset, such as -150, clears the block so the next
        // full collapse posts again.
        if (abs(verticalOffset) == heightAppBar && !isBlockAppBar) {
            viewModel.appBarLiveData.value = true
            isBlockAppBar = true
        }
        if (abs(verticalOffset) != heightAppBar) {
            isBlockAppBar = false
        }
    }

    fun scrollToAll() {
        // Switches to the all-media page with animation, then expands the app bar and scrolls that
        // page to its top.
        viewBinding.vpMedia.setCurrentItem(0, true)
        viewBinding.appBar.setExpanded(true)
        mediaAllFragment.scrollToTop()
    }

    fun checkSameCurrentTab(position: Int): Boolean {
        // Answers true before the binding exists, so callers then treat any position as the
        // current tab.
        return if (isViewBindingInitialized()) {
            position == viewBinding.vpMedia.currentItem
        } else {
            true
        }
    }

    companion object {
        private const val NUMBER_PAGE_LOAD = 5
        fun create() = MediaFragment()
    }
}
