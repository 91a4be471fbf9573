/*
 * Hosts the app's main screen: a non-swipeable pager of five tab wrappers (home, media, store,
 * bookmarks, cart), a bottom navigation bar, a side drawer and an audio mini player. Bottom-bar
 * selections move the pager and push tab indexes onto a history list, which the back key later
 * replays. The many goTo methods each push a new page onto the child back stack of whichever
 * wrapper is current, then decide whether the footer and mini player stay. Footer show and hide
 * calls run as 400 ms animations and queue one pending request while an animation is in flight.
 * Two broadcast receivers and an outgoing broadcast keep play state and progress in step with the
 * playback notification.
 */
package com.prisario.kurashicom.ui.screen.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.bookmarks.BookmarksWrapperFragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.CategoryDetail
import com.prisario.kurashicom.data.models.Item
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.ProductPage
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.base.BaseWebViewFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.cart.CartFragment
import com.prisario.kurashicom.ui.screen.cart.CartWrapperFragment
import com.prisario.kurashicom.ui.screen.home.HomeFragment
import com.prisario.kurashicom.ui.screen.home.HomeWrapperFragment
import com.prisario.kurashicom.ui.screen.media.MediaFragment
import com.prisario.kurashicom.ui.screen.media.MediaWrapperFragment
import com.prisario.kurashicom.ui.screen.media.media_article.article_detail.ArticlesWebViewFragment
import com.prisario.kurashicom.ui.screen.media.media_audio.audio_detail.AudioWebViewFragment
import com.prisario.kurashicom.ui.screen.media.media_little_press.little_press_detail.LittlePressDetailFragment
import com.prisario.kurashicom.ui.screen.media.media_movie.movie_detail.MovieWebViewFragment
import com.prisario.kurashicom.ui.screen.product.detail.ProductDetailWebViewFragment
import com.prisario.kurashicom.ui.screen.search.SearchFragment
import com.prisario.kurashicom.ui.screen.slidebar.notification.NotificationFragment
import com.prisario.kurashicom.ui.screen.slidebar.policy.PolicyFragment
import com.prisario.kurashicom.ui.screen.static_web_view.StaticWebViewFragment
import com.prisario.kurashicom.ui.widgets.CustomTextView
import app.databinding.AbstractMainContainerBinding
import app.articles.ArticleDefaultDetailFragment
import app.ui.audiodetail.AudioTitleDetailFragment
import fcmtoken.FcmTokenFragment
import app.featuredetail.FeatureDetailFragment
import googleform.GoogleFormFragment
import app.carousel.HomeBlockAdapter
import listeners.MainContainerListener
import listeners.OnBackPressListener
import listeners.OnFragmentLifeCycle
import listeners.OnMainScreenListener
import ui.littlepress.AllLittlePressFragment
import mediaall.MediaAllFragment
import app.ui.contentdetail.MovieTitleDetailFragment
import movietitle.MovieTitleListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import app.category.ProductCategoriesFragment
import productlist.ProductListFragment
import repository.UserRepository
import popup.shortmovies.ShortMoviesDialog
import popup.shortmovies.SourceScreen
import app.ui.store.StoreFragment
import app.ui.store.StoreWrapperFragment
import store.StoreAllFragment
import app.ui.articlestory.ArticleStoryGroupFragment
import app.ui.updateurls.UpdateUrlsFragment
import app.display.AppsFlyerTracker
import app.display.DisplayUtils
import app.display.replaceFragment
import app.display.setDebouncedClickListener
import app.display.showDialog
import java.net.URLDecoder
import java.util.Calendar

/**
 * Screen container that also serves as the bottom navigation listener, the side menu click
 * listener, the back handler and the lifecycle listener for pages it pushes. Most public methods
 * first check isInitFragment and that the current wrapper is added, and return quietly otherwise.
 */
class MainContainerFragment :
    BaseFragmentBinding<AbstractMainContainerBinding, MainContainerViewModel>(),
    View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener,
    OnBackPressListener, OnMainScreenListener, OnFragmentLifeCycle {

    /**
     * Set just before a play or pause change that came from the notification, so the
     * isPlayingAudio observer does not broadcast that change straight back; the observer clears it
     * on each emission.
     */
    private var isActionFromNotification = false
    /**
     * True while onBackFromListBackStack changes the selected bottom item, so the selection it
     * causes in onNavigationItemSelected adds nothing to listBackStack; onNavigationItemSelected
     * resets it to false at its end.
     */
    private var isBack = false
    /**
     * Told through onMainContainerResumed each time this fragment resumes.
     */
    var listener: MainContainerListener? = null
    /**
     * Whether the footer is settled in the shown state; it only changes in the onAnimationEnd of a
     * show or hide animation, so it stays at its old value while an animation is running.
     */
    private var isShowFooter = true

    /**
     * Index 0 holds the state of the last footer animation that was started; index 1 holds one
     * queued request (null when nothing is queued), replayed by onAnimationEnd once the running
     * animation finishes.
     */
    private var statusFooter = arrayListOf<Boolean?>(isShowFooter, null)
    /**
     * Result of the last wrapper switchTab call made by switchViewPager; when false, the next
     * media, store or bookmark selection skips checkReloadEtag once, and the flag is then set back
     * to true.
     */
    private var isNeedCheckReloadEtag = true
    /**
     * History of pager positions (0 to 4), newest last, used by the back key to return to earlier
     * tabs; addItemToListBackStack keeps adjacent entries from repeating.
     */
    private val listBackStack = ArrayList<Int>()
    override val viewModel: MainContainerViewModel by viewModel()
    override val layoutId: Int = R.layout.fragment_main_container

    override val tagFragment: String = "MainContainerFragment"

    /**
     * Remote config value read after fetchAndActivate; "b" selects one store icon and any other
     * value the other.
     */
    private var abtestTabbarValue = "a"
    private val abTestTabbar = "abtest_tabbar_20230703"
    /**
     * One wrapper per pager page, in page order 0 to 4; getFragmentWrapper maps the current page
     * index back to one of these instances.
     */
    private var homeWrapperFragment = HomeWrapperFragment.create()
    private var mediaWrapperFragment = MediaWrapperFragment.create()
    private var storeWrapperFragment = StoreWrapperFragment.create()
    private var bookmarksWrapperFragment = BookmarksWrapperFragment.create()
    private var cartWrapperFragment = CartWrapperFragment.create()
    private val listOnBackListener = ArrayList<Any>()
    /**
     * Tab index requested by openTabMedia, openTabStore or openTabBookMarks, held here until
     * switchViewPager can apply it; switchViewPager resets all three to positionError after each
     * run.
     */
    private var switchTabMedia = positionError
    private var switchTabStore = positionError
    private var switchTabBookmarks = positionError
    /**
     * Stays true while the wrapper's loadDataInFirstTime keeps returning true, so the first-load
     * call is repeated on the next selection of that tab.
     */
    private var isFirstTimeGoMedia = true
    private var isFirstTimeGoStore = true
    private var isFirstTimeGoBookmark = true
    /**
     * Lets the first onPageSelected callback pass without resetting the home reload flag; every
     * later selection of page 0 does reset it.
     */
    private var initPageView = true

    /**
     * Receives play or pause actions and the track duration sent from the playback notification.
     */
    private val playbackActionReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                handlePlayBackActionsFromNotification(intent)
            }
        }

    /**
     * Receives the current play position from the notification and moves the mini player progress
     * bar.
     */
    private val updateRealTimeReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                updateRealTime(intent)
            }
        }

    /**
     * Registers both notification receivers on the activity; onDestroyView unregisters the same
     * two, so each registration made here needs its match there.
     */
    override fun beforeAddContent() {
        super.beforeAddContent()
        // From API 34 on, a receiver registered at runtime for broadcasts not sent by the system
        // must state whether it is exported, so that branch passes RECEIVER_EXPORTED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity?.registerReceiver(
                playbackActionReceiver,
                IntentFilter("PLAYBACK_ACTION_FROM_NOTIFICATION_FILTER")
            )
            activity?.registerReceiver(
                updateRealTimeReceiver,
                IntentFilter("UPDATE_REAL_TIME_FROM_NOTIFICATION_FILTER")
            )
        } else {
            activity?.registerReceiver(
                playbackActionReceiver,
                IntentFilter("PLAYBACK_ACTION_FROM_NOTIFICATION_FILTER"), Context.RECEIVER_EXPORTED
            )
            activity?.registerReceiver(
                updateRealTimeReceiver,
                IntentFilter("UPDATE_REAL_TIME_FROM_NOTIFICATION_FILTER"), Context.RECEIVER_EXPORTED
            )
        }
    }

    /**
     * Common push step for every goTo method: stops a playing movie on the page being covered,
     * then hands the new page, its tag and the wrapper's frame id to replaceFragment.
     */
    private fun addFragmentOnMain(
        currentFragment: Fragment?,
        fragmentManager: FragmentManager,
        newFragment: Fragment,
        frameId: Int,
        tag: String,
        needAnimation: Boolean = true,
        animIn: Int = R.anim.enter_from_right,
        animOut: Int = R.anim.exit_to_left
    ) {
        // A movie page covered by another page keeps its WebView, so it is paused here before the
        // replace.
        if (currentFragment is MovieWebViewFragment) {
            currentFragment.pauseMovie()
        }
        // With needAnimation false both animation resources become 0; goToAccount instead keeps
        // needAnimation true and passes 0 itself when isLogin is false.
        replaceFragment(
            fragmentManager, newFragment, frameId, tag, true,
            if (needAnimation) animIn else 0, if (needAnimation) animOut else 0
        )
    }

    /**
     * Appends a tab index unless it equals the newest entry; for example [0, 1] stays [0, 1] when
     * 1 is added, and becomes [0, 1, 0] when 0 is added.
     */
    private fun addItemToListBackStack(position: Int) {
        if (listBackStack.isNotEmpty() && listBackStack[listBackStack.size - 1] == position) {
            return
        }
        listBackStack.add(position)
    }

    /**
     * Walks back through tab history. Trace from home: select media, then store, giving [0, 1, 2].
     * Back: newest 2 equals the current page and is dropped, then 1 is removed and media is
     * selected, leaving [0]. Back again: 0 is not the current page, so it is removed and home is
     * selected, leaving []. Back once more on an empty list finishes the activity.
     */
    private fun onBackFromListBackStack() {
        if (listBackStack.isEmpty()) {
            activity?.finish()
            return
        }
        // Drops the entry for the page already showing, so the next removal yields the tab to go
        // back to.
        if (listBackStack[listBackStack.size - 1] == viewBinding.vp2ContentMain.currentItem) {
            listBackStack.removeAt(listBackStack.size - 1)
        }
        if (listBackStack.isNotEmpty()) {
            // The selection below re-enters onNavigationItemSelected; isBack stops that call from
            // pushing indexes back onto the list just trimmed.
            isBack = true
            viewBinding.bottomNav.selectedItemId = when (listBackStack.removeAt(listBackStack.size - 1)) {
                1 -> R.id.navigationMedia
                2 -> R.id.navigationStore
                3 -> R.id.navigationBookmark
                4 -> R.id.navigationCart
                else -> R.id.navigationHome
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Sets a one-hour minimum fetch interval (3600 s) and defaults from XML, then fetches and
     * activates the tab bar test value and swaps the store tab icon to match.
     */
    private fun getAbTestRemoteConfig() {
        FirebaseRemoteConfig.getInstance().apply {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L).build()
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
            // addOnCompleteListener runs on success and on failure alike, so the icon is set from
            // either the fetched or the default value.
            fetchAndActivate().addOnCompleteListener {
                abtestTabbarValue = this@apply.getString(abTestTabbar)
                // The view is looked up when the fetch completes, which can come after the view is
                // gone; the null checks then leave the icon unchanged.
                val menuItem = view?.findViewById<BottomNavigationView>(R.id.bottomNav)?.menu
                    ?.findItem(R.id.navigationStore)
                if (abtestTabbarValue == "b") {
                    menuItem?.setIcon(R.drawable.ic_abtest_b)
                } else {
                    menuItem?.setIcon(R.drawable.ic_abtest_a)
                }
            }
        }
    }

    /**
     * Maps the current page index to its wrapper; tabOpen is -1 before the binding exists, and
     * that and any other value fall back to the home wrapper.
     */
    private fun getFragmentWrapper(): Fragment {
        return when (tabOpen) {
            0 -> homeWrapperFragment
            1 -> mediaWrapperFragment
            2 -> storeWrapperFragment
            3 -> bookmarksWrapperFragment
            4 -> cartWrapperFragment
            else -> homeWrapperFragment
        }
    }

    /**
     * Container id inside the current wrapper that new pages are placed into; it uses the same
     * index mapping and home fallback as getFragmentWrapper.
     */
    private fun getFrameWrapper(): Int {
        return when (tabOpen) {
            0 -> R.id.frame_home_wrapper
            1 -> R.id.frame_media_wrapper
            2 -> R.id.frame_store_wrapper
            3 -> R.id.frame_bookmark_wrapper
            4 -> R.id.frame_cart_wrapper
            else -> R.id.frame_home_wrapper
        }
    }

    /**
     * Builds an article from a thumbnail item that has no match in the short movie list, so the
     * popup can still show it, carrying over the image, ref, analytics id and movie URL.
     */
    private fun convertItemToArticle(item: Item, uuid: String): Article {
        return Article(
            imageUrl = item.imageUrl,
            ref = item.ref,
            firebaseEventContentId = item.firebaseEventContentId,
            movieUrl = item.movieUrl,
            uuid = uuid
        )
    }

    /**
     * Index of the first article whose uuid matches, or 0 when none does, so the popup opens at
     * the first clip for an unknown uuid.
     */
    private fun getPositionShortMovie(uuid: String, shortMovies: List<Article>): Int {
        shortMovies.forEachIndexed { index, article ->
            if (article.uuid == uuid) {
                return index
            }
        }
        return 0
    }

    /**
     * Finds the block adapter shown on the current tab and returns the items of its short movie
     * block, or an empty list when the wrapper is not added or no such adapter or block exists.
     */
    private fun getThumbnailList(): List<Item> {
        val tabOpen = tabOpen
        val fragmentWrapper = getFragmentWrapper()
        // A wrapper that is not added has no usable childFragmentManager, so there is nothing to
        // look up.
        if (!fragmentWrapper.isAdded) return emptyList()
        val topFragment = DisplayUtils.getCurrentFragment(fragmentWrapper.childFragmentManager)
        // Home shows its adapter on HomeFragment itself; media and store hold it in a
        // MediaAllFragment or StoreAllFragment nested in their child manager, found by type.
        val adapter = if (tabOpen == 0 && topFragment is HomeFragment) {
            topFragment.adapter as? HomeBlockAdapter
        } else if (tabOpen == 1 && topFragment is MediaFragment) {
            val fragmentManager = topFragment.childFragmentManager
            val mediaAllFragment =
                fragmentManager.fragments.firstOrNull { it is MediaAllFragment } as? MediaAllFragment
            mediaAllFragment?.adapter as? HomeBlockAdapter
        } else if (tabOpen == 2 && topFragment is StoreFragment) {
            val fragmentManager = topFragment.childFragmentManager
            val storeAllFragment =
                fragmentManager.fragments.firstOrNull { it is StoreAllFragment } as? StoreAllFragment
            storeAllFragment?.adapter as? HomeBlockAdapter
        } else if (topFragment is MediaAllFragment) {
            topFragment.adapter as? HomeBlockAdapter
        } else if (topFragment is StoreAllFragment) {
            topFragment.adapter as? HomeBlockAdapter
        } else {
            null
        }
        if (adapter == null) return emptyList()
        // Block type 14 holds the short movie thumbnails
        return (adapter.data.firstOrNull { (it as BlockDisplay?)?.typeDisplay == 14 } as BlockDisplay?)?.items ?: emptyList()
    }

    /**
     * Rebuilds the popup list in thumbnail order. Example: thumbnails with refs ending "x1" and
     * "x2", and short movies holding only uuid "x2", give [article made from x1, the x2 article].
     * Short movies not among the thumbnails are left out.
     */
    private fun mergeThumbnailWithShortMovies(
        thumbnails: List<Item>,
        shortMovies: List<Article>
    ): List<Article> {
        // With no thumbnails to order by, the short movie list is used unchanged.
        if (thumbnails.isEmpty()) return shortMovies
        // Keyed by uuid, or else the last "/" segment of ref, or else an empty string; associateBy
        // keeps the last article when two share a key.
        val shortMoviesByUuid = shortMovies.associateBy {
            it.uuid ?: it.ref?.split("/")?.lastOrNull() ?: ""
        }
        val result = mutableListOf<Article>()
        for (item in thumbnails) {
            // Thumbnails carry no uuid of their own, so the last path segment of the ref serves as
            // one, as in the key built above.
            val uuid = item.ref?.split("/")?.lastOrNull() ?: ""
            val article = shortMoviesByUuid[uuid]
            if (article != null) {
                result.add(article)
            } else {
                result.add(convertItemToArticle(item, uuid))
            }
        }
        return result
    }

    /**
     * This fragment reacts to pages closing through onFragmentDestroy instead.
     */
    override fun onBack(reloadEtag: Int) {}

    /**
     * Gives the wrapper of the current tab the first chance to handle back through
     * onBackCountDown; only when that returns false does the tab history in listBackStack take
     * over.
     */
    override fun onBackListener() {
        val tabCurrent: Int = tabSelected
        var checkFragment = false
        when (tabCurrent) {
            0 ->
                if (!homeWrapperFragment.onBackCountDown()) {
                    checkFragment = true
                }

            1 ->
                if (!mediaWrapperFragment.onBackCountDown()) {
                    checkFragment = true
                }

            2 ->
                if (!storeWrapperFragment.onBackCountDown()) {
                    checkFragment = true
                }

            3 ->
                if (!bookmarksWrapperFragment.onBackCountDown()) {
                    checkFragment = true
                }

            4 ->
                if (!cartWrapperFragment.onBackCountDown()) {
                    checkFragment = true
                }
        }
        if (checkFragment) {
            onBackFromListBackStack()
        }
    }

    /**
     * Runs when a page that was given this fragment through setOnFragmentLifeCycle is destroyed;
     * for the home, media and store pages, when the tab's root screen is visible again, its top
     * banner moves on to the next position.
     */
    override fun onFragmentDestroy(tag: String) {
        when (viewBinding.vp2ContentMain.currentItem) {
            0 -> {
                // The home reload flag is cleared on tab 0 whether or not the home root screen is
                // visible yet.
                shareViewModel.setNeedReloadHome(false)
                if (homeWrapperFragment.isAdded && homeWrapperFragment.checkHomeVisibility()) {
                    homeWrapperFragment.scrollNextPositionTopBanner()
                    // Home is on top again: it checks for its popups and the survey.
                    (DisplayUtils.getCurrentFragment(homeWrapperFragment.childFragmentManager) as? HomeFragment)?.onBack(0)
                }
            }

            1 -> {
                if (mediaWrapperFragment.isAdded && mediaWrapperFragment.checkMediaVisibility()) {
                    mediaWrapperFragment.scrollNextPositionTopBanner()
                }
            }

            2 -> {
                if (storeWrapperFragment.isAdded && storeWrapperFragment.checkStoreVisibility()) {
                    storeWrapperFragment.scrollNextPositionTopBanner()
                }
            }
        }
    }

    /**
     * Fills the side menu version labels, wires the drawer, the bottom bar and the side menu items
     * to this fragment, and starts the cart count and home short movie loads.
     */
    override fun initData() {
        // When there is no context, the bare version text is shown without the string resource's
        // formatting.
        viewBinding.slidebar.root.findViewById<CustomTextView>(R.id.toTV).text =
            context?.getString(R.string.version, "1.6.0") ?: "1.6.0"
        viewBinding.slidebar.root.findViewById<CustomTextView>(R.id.headerVersionCodeTV)?.text =
            context?.getString(R.string.version, "1.6.0") ?: "1.6.0"

        viewBinding.mainDrawer.run {
            // Moves the side bar with the drawer: a 300 px wide drawer at slideOffset 0.5 shifts
            // it by 150 px.
            this.addDrawerListener(
                object : ActionBarDrawerToggle(
                    activity, viewBinding.mainDrawer,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close
                ) {
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                        super.onDrawerSlide(drawerView, slideOffset)
                        val moveFactor = drawerView.width * slideOffset
                        viewBinding.sideBar.translationX = moveFactor
                    }
                })
            // Locked closed, the drawer cannot be swiped open; openDrawer calls from onShowDrawer
            // and the openDrawer observer still open it.
            this.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            this.addDrawerListener(DrawerAnalyticsListener(this, this@MainContainerFragment))
        }
        viewBinding.bottomNav.setOnNavigationItemSelectedListener(this)
        viewBinding.slidebar.root.findViewById<View>(R.id.navHome)
            .setDebouncedClickListener(this)
        viewBinding.slidebar.root.findViewById<View>(R.id.navNotification)
            .setDebouncedClickListener(this)
        viewBinding.slidebar.root.findViewById<View>(R.id.navAccount)
            .setDebouncedClickListener(this)
        viewBinding.slidebar.root.findViewById<View>(R.id.navOther)
            .setDebouncedClickListener(this)
        viewBinding.slidebar.root.findViewById<View>(R.id.navMail)
            .setDebouncedClickListener(this)
        viewBinding.slidebar.root.findViewById<View>(R.id.navQuestion)
            .setDebouncedClickListener(this)
        viewBinding.slidebar.root.findViewById<View>(R.id.navUpdateUrls)
            .setDebouncedClickListener(this)
        viewBinding.slidebar.root.findViewById<View>(R.id.navShowFcmToken)
            .setDebouncedClickListener(this)

        // Tab 0 is the page shown first, so the short movies are loaded for "home" here; each
        // later tab selection reloads them for that tab.
        viewModel.run {
            updateCartCount()
            getListShortMovies("home")
        }
    }

    /**
     * Builds the five-page pager over the wrappers, applies any pending tab switch, sets the side
     * menu layout for the device and orientation, and listens for page changes to update the cart
     * state, footer and mini player.
     */
    override fun initView() {
        val wrapperFragments = arrayListOf<Fragment>(
            homeWrapperFragment,
            mediaWrapperFragment,
            storeWrapperFragment,
            bookmarksWrapperFragment,
            cartWrapperFragment
        )
        // Only four wrappers are added here; the cart wrapper is not in this list.
        listOnBackListener.add(homeWrapperFragment)
        listOnBackListener.add(mediaWrapperFragment)
        listOnBackListener.add(storeWrapperFragment)
        listOnBackListener.add(bookmarksWrapperFragment)

        // Applies a tab switch requested through openTabMedia, openTabStore or openTabBookMarks
        // before the view was ready.
        switchViewPager()

        if (isAdded) {
            viewBinding.vp2ContentMain.run {
                // The adapter is only set while the fragment is added, since MainPagerAdapter is
                // built on this fragment.
                adapter = MainPagerAdapter(this@MainContainerFragment, wrapperFragments)
                // Swiping is off, so pages change only through setCurrentItem calls driven by the
                // bottom bar.
                isUserInputEnabled = false
                // With five pages, an offscreen limit of 4 keeps every other page alive next to
                // the current one, so switching tabs does not recreate a wrapper.
                offscreenPageLimit = NUMBER_PAGE_LOAD
            }
        }

        // These side menu entries start hidden; nothing in this class makes them visible again.
        viewBinding.slidebar.root.findViewById<View>(R.id.navUpdateUrls).visibility = View.GONE
        viewBinding.slidebar.root.findViewById<View>(R.id.contactBtn).visibility = View.GONE
        viewBinding.slidebar.root.findViewById<View>(R.id.guideBtn).visibility = View.GONE
        viewBinding.slidebar.root.findViewById<View>(R.id.navShowFcmToken).visibility = View.GONE
        viewBinding.slidebar.root.findViewById<View>(R.id.policyBtn).visibility = View.GONE
        viewBinding.slidebar.root.findViewById<View>(R.id.updateUrlsBtn).visibility = View.GONE
        // On a tablet in landscape the header version label is used in place of the logo and the
        // lower version text; other cases use the reverse.
        if (DisplayUtils.isTablet(requireContext()) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewBinding.slidebar.root.findViewById<TextView>(R.id.headerVersionCodeTV)?.visibility = View.VISIBLE
            viewBinding.slidebar.root.findViewById<View>(R.id.blankHeaderV)?.visibility =
                View.VISIBLE
            viewBinding.slidebar.root.findViewById<ImageView>(R.id.markCCF).visibility = View.GONE
            viewBinding.slidebar.root.findViewById<TextView>(R.id.toTV).visibility = View.GONE
        } else {
            viewBinding.slidebar.root.findViewById<TextView>(R.id.headerVersionCodeTV)?.visibility = View.GONE
            viewBinding.slidebar.root.findViewById<View>(R.id.blankHeaderV)?.visibility =
                View.GONE
            viewBinding.slidebar.root.findViewById<ImageView>(R.id.markCCF).visibility =
                View.VISIBLE
            viewBinding.slidebar.root.findViewById<TextView>(R.id.toTV).visibility = View.VISIBLE
        }
        viewBinding.bottomNav.itemIconTintList = null // overide color icon
        viewBinding.viewTooltip.setDebouncedClickListener(this)

        viewBinding.vp2ContentMain.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The first callback only clears initPageView, whatever its position; after
                    // that, each arrival on page 0 clears the home reload flag.
                    if (position == 0 && !initPageView) {
                        shareViewModel.setNeedReloadHome(false)
                    } else {
                        initPageView = false
                    }
                    // The media icon overlay depends on whether page 1 is selected, so it is
                    // redrawn on each page change.
                    updateBackgroundOfContentIcon()
                    shareViewModel.currentTab = position
                    // Page 4 is the cart: it marks the cart or account state as open, hides the
                    // mini player and tells the cart wrapper it was selected.
                    if (position == 4) {
                        shareViewModel.onOpenCartOrAccount()
                        showHideMiniPlayerView(false)
                        cartWrapperFragment.onCartTabSelected()
                    } else {
                        shareViewModel.onCloseCartOrAccount()
                        showHideFooterWhenClickNavigationItem(getFragmentWrapper())
                        when (position) {
                            1 -> {
                                // The mini player appears only on the media tab, while the audio
                                // service runs, a current audio exists and the media root screen
                                // is on top.
                                if (shareViewModel.isAudioServiceStarted && (activity as MainActivity?)?.getCurrentAudio() != null && mediaWrapperFragment.checkMediaFragmentIsTop()) {
                                    showHideMiniPlayerView(true)
                                } else {
                                    showHideMiniPlayerView(false)
                                }
                            }

                            else -> showHideMiniPlayerView(false)
                        }
                    }
                }
            }
        )
        // Started last, once the bottom bar and its menu exist, since the fetch result changes one
        // of its icons.
        getAbTestRemoteConfig()
    }

    /**
     * Binds the shared and own view model streams to the drawer, the login label, the tooltip, the
     * cart badge, error handling and the audio mini player.
     */
    override fun observeField() {
        shareViewModel.openDrawer.observe(viewLifecycleOwner) { isOpenDrawer: Boolean? ->
            if (isOpenDrawer == true) {
                viewBinding.mainDrawer.openDrawer(Gravity.START)
            } else {
                viewBinding.mainDrawer.closeDrawer(Gravity.START)
            }
        }
        // The side menu login button shows the log-out text when the sync result is true, and the
        // log-in text otherwise, null included; onClick later reads this text as its analytics
        // label.
        shareViewModel.syncResult.observe(viewLifecycleOwner) { isUserLoggedIn: Boolean? ->
            context?.let {
                viewBinding.slidebar.beLoggedBtn.text =
                    it.getString(
                        if (isUserLoggedIn == true) R.string.text_so_out else R.string.text_so_in
                    )
            }
        }
        shareViewModel.hideMiniTooltip.observe(viewLifecycleOwner) { isHide: Boolean? ->
            if (isHide == true) {
                hideMiniTooltip()
            }
        }

        viewModel.cartCount.observe(viewLifecycleOwner) { count: Int? ->
            if (count != null) {
                // The badge is created on first use; counts above 0 get one color, and 0 or less
                // the other.
                val badge = viewBinding.bottomNav.getOrCreateBadge(R.id.navigationCart)
                badge.number = count
                context?.let { context ->
                    badge.backgroundColor =
                        ContextCompat.getColor(
                            context,
                            if (count > 0) R.color.orange_f72600 else R.color.yellow_fff673
                        )
                }
            }
        }

        // Errors go to onLoadFail only when the activity is not already showing an error dialog,
        // so one failure does not stack a second dialog.
        viewModel.error.observe(viewLifecycleOwner) { throwable: Throwable? ->
            if (throwable != null) {
                activity?.let {
                    val isHandleDisplayDialog = (it as MainActivity).isShowingErrorDialog()
                    if (!isHandleDisplayDialog) {
                        viewModel.onLoadFail(throwable)
                    }
                }
            }
        }

        // The mini player's text opens the page of the audio it plays.
        viewModel.openAudioDetail.observe(viewLifecycleOwner) {
            goToAudioDetail(viewBinding.miniPlayer.article?.id)
        }

        // Turning audio on asks the activity to play the mini player's article; turning it off
        // hides the player, stops audio and clears the playing overlay on the media icon.
        viewModel.isAudioActive.observe(viewLifecycleOwner) { isActive: Boolean? ->
            if (isActive == true) {
                (activity as MainActivity?)?.playAudio(viewBinding.miniPlayer.article?.id)
            } else {
                showHideMiniPlayerView(false)
                (activity as MainActivity?)?.stopAudio()
                updateBackgroundOfContentIcon()
            }
        }

        // Trace: the notification sends "play", handlePlayBackActionsFromNotification sets the
        // flag and then the value, and this observer skips the broadcast and clears the flag. A
        // change made in the app sets the value without the flag, so 0 (play) or 1 (pause) is
        // broadcast to the notification.
        viewModel.isPlayingAudio.observe(viewLifecycleOwner) { isPlayAudio: Boolean? ->
            if (!isActionFromNotification) {
                sendIntentToNotification(if (isPlayAudio == true) 0 else 1)
            }
            isActionFromNotification = false
        }
    }

    /**
     * Handles every bottom bar selection, from taps and from code that sets selectedItemId; it
     * records history, moves the pager or scrolls the current tab to the top, and logs the tab to
     * analytics.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Records the page being left; the chosen tab is recorded again in its branch, so history
        // holds both ends of each move.
        if (!isBack) addItemToListBackStack(viewBinding.vp2ContentMain.currentItem)
        when (item.itemId) {
            R.id.navigationHome -> {
                viewModel.getListShortMovies("home")
                shareViewModel.setCartTabSelected(false)
                shareViewModel.setSearchKeyword("")
                if (!isBack) addItemToListBackStack(0)
                // Reselecting the current tab scrolls it to the top and shows the footer rather
                // than changing the page.
                if (viewBinding.vp2ContentMain.currentItem == 0) {
                    homeWrapperFragment.scrollToTop()
                    showHideFooter(true)
                } else {
                    viewBinding.vp2ContentMain.setCurrentItem(0, false)
                    homeWrapperFragment.checkReloadEtag()
                }
                if (homeWrapperFragment.checkHomeVisibility()) {
                    homeWrapperFragment.scrollNextPositionTopBanner()
                }
            }

            R.id.navigationMedia -> {
                viewModel.getListShortMovies("media")
                shareViewModel.setCartTabSelected(false)
                shareViewModel.setSearchKeyword("")
                // The old value is kept so the banner check below only runs on visits after the
                // first, even if loadDataInFirstTime has just cleared the flag.
                val isFirstTime = isFirstTimeGoMedia
                if (isFirstTime) {
                    isFirstTimeGoMedia = mediaWrapperFragment.loadDataInFirstTime()
                }
                if (!isBack) addItemToListBackStack(1)
                // While media reports itself busy, the bar is disabled for 200 ms to slow down
                // repeated taps.
                if (shareViewModel.isMediaTabBusy.value == true) {
                    setDisableBottomNavigationView(true)
                    Handler(Looper.getMainLooper()).postDelayed(
                        { setDisableBottomNavigationView(false) }, 200
                    )
                }
                if (viewBinding.vp2ContentMain.currentItem != 1) {
                    viewBinding.vp2ContentMain.setCurrentItem(1, false)
                    // isNeedCheckReloadEtag is false only right after switchViewPager got false
                    // from switchTab; it is reset to true once this branch has used it.
                    if (isNeedCheckReloadEtag) {
                        mediaWrapperFragment.checkReloadEtag()
                    }
                    if (!isFirstTime) {
                        // check view if not first time call go Media
                        if (mediaWrapperFragment.checkMediaVisibility()) {
                            mediaWrapperFragment.scrollNextPositionTopBanner()
                        }
                    }
                } else {
                    mediaWrapperFragment.scrollToTop()
                    showHideFooter(true)
                }
                isNeedCheckReloadEtag = true
            }

            R.id.navigationStore -> {
                viewModel.getListShortMovies("store")
                shareViewModel.setCartTabSelected(false)
                shareViewModel.setSearchKeyword("")
                val isFirstTime = isFirstTimeGoStore
                if (isFirstTime) {
                    isFirstTimeGoStore = storeWrapperFragment.loadDataInFirstTime()
                }
                if (!isBack) addItemToListBackStack(2)
                // Same 200 ms blocking as the media branch, driven by the store's busy flag.
                if (shareViewModel.isStoreTabBusy.value == true) {
                    setDisableBottomNavigationView(true)
                    Handler(Looper.getMainLooper()).postDelayed(
                        { setDisableBottomNavigationView(false) }, 200
                    )
                }
                if (viewBinding.vp2ContentMain.currentItem != 2) {
                    viewBinding.vp2ContentMain.setCurrentItem(2, false)
                    if (isNeedCheckReloadEtag) {
                        storeWrapperFragment.checkReloadEtag()
                    }
                    if (!isFirstTime) {
                        // check view if not first time call go Store
                        if (storeWrapperFragment.checkStoreVisibility()) {
                            storeWrapperFragment.scrollNextPositionTopBanner()
                        }
                    }
                } else {
                    storeWrapperFragment.scrollToTop()
                    showHideFooter(true)
                }
                isNeedCheckReloadEtag = true
            }

            R.id.navigationBookmark -> {
                // Open tab Bookmarks
                shareViewModel.setCartTabSelected(false)
                shareViewModel.setSearchKeyword("")
                if (isFirstTimeGoBookmark) {
                    isFirstTimeGoBookmark = bookmarksWrapperFragment.loadDataInFirstTime()
                }
                if (!isBack) addItemToListBackStack(3)
                if (viewBinding.vp2ContentMain.currentItem != 3) {
                    viewBinding.vp2ContentMain.setCurrentItem(3, false)
                    if (isNeedCheckReloadEtag) {
                        bookmarksWrapperFragment.checkReloadEtag()
                    }
                } else {
                    bookmarksWrapperFragment.scrollToTop()
                    showHideFooter(true)
                }
                isNeedCheckReloadEtag = true
            }

            R.id.navigationCart -> {
                // Open tab Cart
                shareViewModel.setCartTabSelected(true)
                if (!isBack) addItemToListBackStack(4)
                if (viewBinding.vp2ContentMain.currentItem != 4) {
                    viewBinding.vp2ContentMain.setCurrentItem(4, false)
                } else cartWrapperFragment.onCartTabSelected()
                showHideFooter(true)
            }
        }
        // Resetting here ends the back replay started in onBackFromListBackStack, whichever branch
        // ran.
        isBack = false
        logEventFirebase(item.itemId)
        return true
    }

    /**
     * Logs a select_content event of type tab_menu with the tab's localized name as item id, or an
     * empty id for an unknown menu item; the home tab also sends a screen_view_home event to the
     * tracker.
     */
    private fun logEventFirebase(id: Int) {
        context?.apply {
            val itemId = when (id) {
                R.id.navigationHome -> {
                    AppsFlyerTracker.trackEvent(context, "screen_view_home")
                    getString(R.string.home)
                }

                R.id.navigationMedia -> {
                    getString(R.string.media)
                }

                R.id.navigationStore -> {
                    getString(R.string.store)
                }

                R.id.navigationBookmark -> {
                    getString(R.string.bookmark)
                }

                R.id.navigationCart -> {
                    getString(R.string.cart)
                }

                else -> ""
            }
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                param(FirebaseAnalytics.Param.CONTENT_TYPE, "tab_menu")
                param(FirebaseAnalytics.Param.ITEM_ID, itemId)
            }
        }
    }

    /**
     * Shows or hides the footer according to fragmentsNeedShowFooter for the page on top of the
     * given wrapper; nothing happens before init or while the wrapper is not added.
     */
    private fun showHideFooterWhenClickNavigationItem(currentFm: Fragment) {
        if (!isInitFragment()) return
        if (currentFm.isAdded) {
            val fragment = DisplayUtils.getCurrentFragment(
                currentFm.childFragmentManager
            )
            showHideFooter(fragmentsNeedShowFooter(fragment))
        }
    }

    /**
     * Applies at most one pending tab switch, in the order media, store, bookmarks; the wrapper's
     * switchTab result decides whether the next selection checks for reload. If the pager is
     * elsewhere, setting selectedItemId goes through onNavigationItemSelected.
     */
    private fun switchViewPager() {
        if (switchTabMedia != positionError) {
            isNeedCheckReloadEtag = mediaWrapperFragment.switchTab(switchTabMedia)
            if (viewBinding.vp2ContentMain.currentItem == 1) {
                // Already on media, no selection event follows, so the mini player is checked
                // again after 400 ms against the same three conditions as onPageSelected.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        showHideMiniPlayerView(
                            shareViewModel.isAudioServiceStarted &&
                                (activity as MainActivity?)?.getCurrentAudio() != null &&
                                mediaWrapperFragment.checkMediaFragmentIsTop()
                        )
                    }, 400
                )
            } else {
                viewBinding.bottomNav.selectedItemId = R.id.navigationMedia
            }
        } else if (switchTabStore != positionError) {
            isNeedCheckReloadEtag = storeWrapperFragment.switchTab(switchTabStore)
            if (viewBinding.vp2ContentMain.currentItem != 2) {
                viewBinding.bottomNav.selectedItemId = R.id.navigationStore
            }
        } else if (switchTabBookmarks != positionError) {
            isNeedCheckReloadEtag = bookmarksWrapperFragment.switchTab(switchTabBookmarks)
            if (viewBinding.vp2ContentMain.currentItem != 3) {
                viewBinding.bottomNav.selectedItemId = R.id.navigationBookmark
            }
        }
        // All three requests are cleared even if only one was used, so a second request made
        // before this ran is dropped.
        switchTabMedia = positionError
        switchTabStore = positionError
        switchTabBookmarks = positionError
    }

    /**
     * Redraws a circle behind the second bottom item (the media tab) that reflects audio state;
     * the previous overlay is removed first so repeated calls do not stack views.
     */
    private fun updateBackgroundOfContentIcon() {
        val bottomNavigationMenuView =
            viewBinding.bottomNav.getChildAt(0) as BottomNavigationMenuView
        val bottomNavigationItemView =
            bottomNavigationMenuView.getChildAt(1)
                    as BottomNavigationItemView

        // Looked up by id, the old overlay is taken out before a new one is inflated and added.
        if (bottomNavigationItemView.findViewById<View>(R.id.icCircleBgV) != null) {
            bottomNavigationItemView.removeView(
                bottomNavigationItemView.findViewById<View>(
                    R.id.icCircleBgV
                )
            )
        }
        context?.let {

            val view =
                LayoutInflater.from(it)
                    .inflate(
                        R.layout.layout_content_icon_background,
                        bottomNavigationMenuView, false
                    )

            val iconView = bottomNavigationItemView.findViewById<AppCompatImageView>(
                com.google.android.material.R.id.navigation_bar_item_icon_view
            )
            val size = if (DisplayUtils.isTablet(requireContext())) {
                it.resources.getDimension(R.dimen.size_content_icon_big).toInt()
            } else {
                it.resources.getDimension(R.dimen.size_content_icon).toInt()
            }
            // Centers the overlay on the icon's right edge and top edge: icon left 40, width 24
            // and size 20 give leftMargin 64 - 10 = 54; icon top 8 gives topMargin -2 plus the
            // padding_12 dimension.
            val layoutParams = FrameLayout.LayoutParams(size, size)
            val offsetRight = iconView?.let { icon -> icon.left + icon.width } ?: 0
            layoutParams.leftMargin = offsetRight - size / 2
            layoutParams.topMargin = (iconView?.let { icon -> icon.top - size / 2 } ?: 0) +
                it.resources.getDimension(R.dimen.padding_12).toInt()
            bottomNavigationItemView.addView(
                view,
                layoutParams
            )

            val mainActivity = activity as MainActivity?
            val itemSelected = viewBinding.vp2ContentMain.currentItem == 1
            // Three cases: audio playing shows an animated background (the active one while the
            // media tab is selected), audio paused shows a static one, and no current audio hides
            // the overlay.
            if (shareViewModel.isAudioServiceStarted && mainActivity?.getCurrentAudio() != null && viewModel.isPlayingAudio.value == true) {
                view?.visibility = View.VISIBLE
                if (itemSelected) {
                    view?.setBackgroundResource(R.drawable.anim_bg_bottom_menu_content_active)
                } else {
                    view?.setBackgroundResource(R.drawable.anim_bg_bottom_menu_content_deactive)
                }
                (view?.background as AnimationDrawable?)?.start()
            } else if (shareViewModel.isAudioServiceStarted && mainActivity?.getCurrentAudio() != null && viewModel.isPlayingAudio.value == false) {
                view?.visibility = View.VISIBLE
                if (itemSelected) {
                    view?.setBackgroundResource(R.drawable.bg_bottom_content_icon_active)
                } else {
                    view?.setBackgroundResource(R.drawable.bg_bottom_content_icon_active_dart)
                }
            } else {
                view?.visibility = View.GONE
            }
        }
    }

    /**
     * Handles side menu and tooltip clicks; each side menu entry opens its page and returns a
     * label that is logged as a side_menu select_content event, while entries returning null log
     * nothing.
     */
    override fun onClick(view: View?) {
        // canNotClick gates every click before any view id is checked.
        if (canNotClick()) return
        if (view?.id == R.id.ivCloseMiniTooltip) {
            // close tooltip mini player
            hideMiniTooltip()
            return
        }
        val itemId: String? = when (view?.id) {
            R.id.navHome -> {
                openTabHome(isCloseDrawerLayout = true)
                "ホーム"
            }

            R.id.navAccount -> {
                // A missing sync result counts as not logged in, which gives goToAccount no enter
                // animation.
                setAccount(shareViewModel.syncResult.value ?: false)
                viewBinding.slidebar.beLoggedBtn.text.toString()
            }

            R.id.navNotification -> {
                setNotification()
                "通知設定"
            }

            R.id.navQuestion -> {
                setGuide()
                "ご利用ガイド"
            }

            R.id.navMail -> {
                setContactUs()
                "お問い合わせ"
            }

            R.id.navOther -> {
                setPolicy()
                "その他"
            }

            R.id.navUpdateUrls -> {
                updateUrls()
                null
            }

            R.id.navShowFcmToken -> {
                viewFCMToken()
                null
            }

            else -> {
                null
            }
        }
        // Only labeled side menu entries are logged; the update-URLs and token entries return
        // null.
        itemId?.let {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                param(FirebaseAnalytics.Param.CONTENT_TYPE, "side_menu")
                param(FirebaseAnalytics.Param.ITEM_ID, it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putString(
                "WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE"
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun onShowDrawer() {
        viewBinding.mainDrawer.openDrawer(Gravity.START)
    }

    /**
     * The page showing on resume is recorded in tab history, subject to the repeat check in
     * addItemToListBackStack, before the listener is told.
     */
    override fun onResume() {
        super.onResume()
        addItemToListBackStack(viewBinding.vp2ContentMain.currentItem)
        listener?.onMainContainerResumed()
    }

    override fun onStart() {
        // The activity holds this container between onStart and onStop; onStop unregisters it
        // again.
        super.onStart()
        (activity as MainActivity).registerMainContainer(this)
    }

    override fun onStop() {
        (activity)?.let {
            (it as MainActivity).unregisterMainContainer(this)
        }
        super.onStop()
    }

    override fun onDestroyView() {
        // Matches the two registrations in beforeAddContent.
        activity?.unregisterReceiver(playbackActionReceiver)
        activity?.unregisterReceiver(updateRealTimeReceiver)
        super.onDestroyView()
    }

    /**
     * Redraws the media icon overlay after 200 ms, since its margins come from the icon view's
     * left and top, then switches the side menu header by orientation; unlike initView, no tablet
     * test is made here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                updateBackgroundOfContentIcon()
            }, 200
        )
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewBinding.slidebar.root.findViewById<TextView>(R.id.headerVersionCodeTV)?.visibility = View.VISIBLE
            viewBinding.slidebar.root.findViewById<View>(R.id.blankHeaderV)?.visibility =
                View.VISIBLE
            viewBinding.slidebar.root.findViewById<ImageView>(R.id.markCCF).visibility = View.GONE
            viewBinding.slidebar.root.findViewById<TextView>(R.id.toTV).visibility = View.GONE
        } else {
            viewBinding.slidebar.root.findViewById<TextView>(R.id.headerVersionCodeTV)?.visibility = View.GONE
            viewBinding.slidebar.root.findViewById<View>(R.id.blankHeaderV)?.visibility =
                View.GONE
            viewBinding.slidebar.root.findViewById<ImageView>(R.id.markCCF).visibility =
                View.VISIBLE
            viewBinding.slidebar.root.findViewById<TextView>(R.id.toTV).visibility = View.VISIBLE
        }
    }

    /**
     * Pops the top page of the current tab when it is the screen type 8 page that goToLogin
     * creates.
     */
    fun closeLoginScreen() {
        val currentFm = getFragmentWrapper().childFragmentManager
        val currentFragment = DisplayUtils.getCurrentFragment(currentFm)
        if (currentFragment is StaticWebViewFragment && currentFragment.screenType == 8) currentFm.popBackStack()
    }

    fun goToPolicy(policy: String) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val splitUrl = policy.split("-", limit = 2)
            val typePolicy = if (splitUrl.size == 1) "" else splitUrl[1]
            // Checked in order law, privacy, terms, license; the first name found in the text
            // wins.
            if (typePolicy.contains("law")) {
                goToLaw(if (typePolicy.contains("law?url=")) typePolicy.split("=", limit = 2)[1] else "")
            } else if (typePolicy.contains("privacy")) {
                goToPrivacy(if (typePolicy.contains("privacy?url=")) typePolicy.split("=", limit = 2)[1] else "")
            } else if (typePolicy.contains("terms")) {
                goToTerm(if (typePolicy.contains("terms?url=")) typePolicy.split("=", limit = 2)[1] else "")
            } else if (typePolicy.contains("license")) {
                (activity as MainActivity?)?.openLicenses()
            }
            // Footer and mini player are hidden whenever the wrapper is added, even when no policy
            // page was opened.
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Pushes a screen type 1 static web page onto the current tab. As in the other goTo methods,
     * this fragment is set as the page's lifecycle listener only when the home, media or store
     * root screen is visible, so onFragmentDestroy can restart that tab's banner when the page
     * closes.
     */
    fun goToGuide(appRef: String, withoutH: Boolean = false) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = StaticWebViewFragment.create(1, appRef, withoutH = withoutH)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            // The page goes into the current wrapper's own child back stack, so it stays inside
            // that tab and closes with that tab's back handling.
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                StaticWebViewFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Same flow as goToGuide with screen type 11.
     */
    fun goToOtherPage(appRef: String, withoutH: Boolean = false) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = StaticWebViewFragment.create(11, appRef, withoutH = withoutH)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                StaticWebViewFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Pushes a screen type 7 static web page with the extra flag set, sliding in from the bottom;
     * footer and mini player are hidden.
     */
    fun goToNewsLetter(url: String) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = StaticWebViewFragment.create(7, url, true)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                StaticWebViewFragment::class.java.simpleName,
                animIn = R.anim.enter_from_bottom,
                animOut = R.anim.exit_to_bottom
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Pushes the notification settings page onto the current tab, hiding footer and mini player;
     * reached from the side menu through setNotification.
     */
    private fun goToNotification() {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = NotificationFragment.create()
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                NotificationFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Closes the drawer before the init check, so the drawer still closes when nothing is pushed.
     */
    private fun viewFCMToken() {
        viewBinding.mainDrawer.closeDrawer(Gravity.START)
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = FcmTokenFragment.create()
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                FcmTokenFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Closes the drawer first, then pushes the URL update page with the usual listener rule.
     */
    private fun updateUrls() {
        viewBinding.mainDrawer.closeDrawer(Gravity.START)
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = UpdateUrlsFragment.create()
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                UpdateUrlsFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Pushes PolicyFragment onto the current tab; the side menu reaches it through setPolicy.
     */
    fun goToNavOthers() {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = PolicyFragment.create()
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                PolicyFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Sets the custom isBlock flag together with isEnabled; onNavigationItemSelected re-enables
     * both after 200 ms.
     */
    private fun setDisableBottomNavigationView(isDisable: Boolean) {
        viewBinding.bottomNav.isBlock = isDisable
        viewBinding.bottomNav.isEnabled = !isDisable
    }

    /**
     * Each side menu handler below closes the drawer before opening its page.
     */
    private fun setNotification() {
        viewBinding.mainDrawer.closeDrawer(Gravity.START)
        goToNotification()
    }

    private fun setAccount(isLogin: Boolean) {
        viewBinding.mainDrawer.closeDrawer(Gravity.START)
        // The account page is opened with an empty URL.
        goToAccount("", isLogin)
    }

    private fun setPolicy() {
        viewBinding.mainDrawer.closeDrawer(Gravity.START)
        goToNavOthers()
    }

    private fun setGuide() {
        viewBinding.mainDrawer.closeDrawer(Gravity.START)
        goToGuide("")
    }

    private fun setContactUs() {
        viewBinding.mainDrawer.closeDrawer(Gravity.START)
        goToContact("")
    }

    /**
     * Shows the footer, then selects home through the bottom bar when another tab is selected;
     * when home is already selected, the banner moves on only if the activity reports home as
     * visible.
     */
    fun openTabHome(isCloseDrawerLayout: Boolean) {
        if (!isInitFragment()) return
        showHideFooter(true)
        if (viewBinding.bottomNav.selectedItemId != R.id.navigationHome) {
            viewBinding.bottomNav.selectedItemId = R.id.navigationHome
        } else {
            val mainActivity = activity as MainActivity?
            if (mainActivity != null && mainActivity.isHomeVisible) {
                homeWrapperFragment.scrollNextPositionTopBanner()
            }
        }
        // From the side menu, the drawer is closed and home is scrolled to the top as well.
        if (isCloseDrawerLayout) {
            viewBinding.mainDrawer.closeDrawer(Gravity.START)
            homeWrapperFragment.scrollToTop()
        }
    }

    /**
     * Refreshes the cart count only while the view model holds an error, and tells the home
     * wrapper the onboarding dialog closed when page 0 is showing.
     */
    override fun onDismissOnBoardingDialog() {
        viewModel.error.value?.run { viewModel.updateCartCount() }
        if (viewBinding.vp2ContentMain.currentItem == 0) {
            homeWrapperFragment.onOnBoardingDismissed()
        }
    }

    /**
     * Slides the bottom bar out (false) or in (true) over 400 ms. Trace: shown, hide starts and
     * sets index 0 to false; a show request during the animation sees isShowFooter still true and
     * is queued in index 1; when the hide ends, isShowFooter becomes false and the queued show
     * runs. A hide request while already hidden and not queued does nothing.
     */
    fun showHideFooter(visible: Boolean) {
        if (!visible) {
            if (!isShowFooter) {
                // A request that differs from the last started animation is queued; one matching
                // it needs no action and returns.
                if (visible != statusFooter[0]) {
                    statusFooter[1] = visible
                }
                return
            } else {
                statusFooter[0] = visible
            }
            val currentFm = getFragmentWrapper()
            if (!currentFm.isAdded) return
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val linearPay = currentFragment?.view?.findViewById<LinearLayout?>(
                R.id.linearLayoutPay
            )
            val cartButton = currentFragment?.view?.findViewById<ImageView?>(
                R.id.ivCartButton
            )
            val animSet =
                AnimatorSet()
            // Before layout the bar height is 0, so the theme's action bar size is used as the
            // slide distance, or 0 when the attribute cannot be resolved.
            var actionBarSize = viewBinding.bottomNav.height.toFloat()
            if (actionBarSize <= 0) {
                val attrFake = TypedValue()
                actionBarSize = if (requireActivity().theme.resolveAttribute(
                        android.R.attr.actionBarSize,
                        attrFake,
                        true
                    )
                ) {
                    TypedValue.complexToDimensionPixelSize(
                        attrFake.data,
                        resources.displayMetrics
                    ).toFloat()
                } else {
                    0f
                }
            }
            // Hiding moves the bar down by its own height, from translationY 0 to actionBarSize.
            val anim = ObjectAnimator.ofFloat(
                viewBinding.bottomNav,
                "translationY", 0f, actionBarSize
            )
            anim.duration = 400
            anim.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    // Replays the queued request through a fresh call and then clears the slot, so
                    // a request queued during that call is cleared as well.
                    override fun onAnimationEnd(animator: Animator) {
                        isShowFooter = false
                        if (statusFooter[1] != null) {
                            showHideFooter(statusFooter[1] ?: true)
                            statusFooter[1] = null
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                }
            )

            // A page with a pay bar and cart button moves them down with the bar, from
            // -actionBarSize to 0, so they stay at the bottom edge.
            if (linearPay != null && cartButton != null) {
                val linearPayMove = ObjectAnimator.ofFloat(
                    linearPay, "translationY",
                    -actionBarSize, 0f
                )
                linearPayMove.duration = 400
                val cartButtonMove = ObjectAnimator.ofFloat(
                    cartButton, "translationY",
                    -actionBarSize, 0f
                )
                cartButtonMove.duration = 400
                // With more than two entries, the entry second from the top is found by its name
                // used as a tag; when it is a product detail page, its pay bar and cart button
                // move too, so they line up when that page shows again.
                if (currentFm.childFragmentManager.backStackEntryCount > 2) {
                    val entry = currentFm.childFragmentManager.getBackStackEntryAt(
                        currentFm.childFragmentManager.backStackEntryCount - 2
                    )
                    val fmBefore = entry.name?.let {
                        currentFm.childFragmentManager.findFragmentByTag(it)
                    }
                    if (fmBefore is ProductDetailWebViewFragment) {
                        val linearPayBefore = fmBefore.view?.findViewById<LinearLayout?>(
                            R.id.linearLayoutPay
                        )
                        val cartButtonBefore = fmBefore.view?.findViewById<ImageView?>(
                            R.id.ivCartButton
                        )
                        val linearPayBeforeMove = ObjectAnimator.ofFloat(
                            linearPayBefore, "translationY",
                            -actionBarSize, 0f
                        )
                        linearPayBeforeMove.duration = 400
                        val cartButtonBeforeMove = ObjectAnimator.ofFloat(
                            cartButtonBefore, "translationY",
                            -actionBarSize, 0f
                        )
                        cartButtonBeforeMove.duration = 400
                        animSet.play(anim).with(linearPayMove).with(
                            cartButtonMove
                        ).with(linearPayBeforeMove).with(cartButtonBeforeMove)
                    } else {
                        animSet.play(anim).with(linearPayMove).with(cartButtonMove)
                    }
                } else {
                    animSet.play(anim).with(linearPayMove).with(cartButtonMove)
                }
            } else {
                if (currentFm.childFragmentManager.backStackEntryCount > 2) {
                    val entry = currentFm.childFragmentManager.getBackStackEntryAt(
                        currentFm.childFragmentManager.backStackEntryCount - 2
                    )
                    val fmBefore = entry.name?.let {
                        currentFm.childFragmentManager.findFragmentByTag(it)
                    }
                    if (fmBefore is ProductDetailWebViewFragment) {
                        val linearPayBefore = fmBefore.view?.findViewById<LinearLayout?>(
                            R.id.linearLayoutPay
                        )
                        val cartButtonBefore = fmBefore.view?.findViewById<ImageView?>(
                            R.id.ivCartButton
                        )
                        val linearPayBeforeMove =
                            ObjectAnimator.ofFloat(
                                linearPayBefore, "translationY",
                                -actionBarSize, 0f
                            )
                        linearPayBeforeMove.duration = 400
                        val cartButtonBeforeMove = ObjectAnimator.ofFloat(
                            cartButtonBefore, "translationY",
                            -actionBarSize, 0f
                        )
                        cartButtonBeforeMove.duration = 400
                        animSet.play(anim).with(
                            linearPayBeforeMove
                        ).with(cartButtonBeforeMove)
                    } else {
                        animSet.play(anim)
                    }
                } else {
                    animSet.play(anim)
                }
            }
            animSet.start()
        } else {
            // Same rules as the hide branch, with the directions reversed: a show while shown
            // returns, and a differing request is queued.
            if (isShowFooter) {
                if (visible != statusFooter[0]) {
                    statusFooter[1] = visible
                }
                return
            } else {
                statusFooter[0] = visible
            }
            val currentFm = getFragmentWrapper()
            if (!currentFm.isAdded) return
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val linearPay = currentFragment?.view?.findViewById<LinearLayout?>(
                R.id.linearLayoutPay
            )
            val cartButton = currentFragment?.view?.findViewById<ImageView?>(
                R.id.ivCartButton
            )
            val animSet =
                AnimatorSet()
            var actionBarSize = viewBinding.bottomNav.height.toFloat()
            if (actionBarSize <= 0) {
                val attrFake = TypedValue()
                actionBarSize = if (requireActivity().theme.resolveAttribute(
                        android.R.attr.actionBarSize,
                        attrFake,
                        true
                    )
                ) {
                    TypedValue.complexToDimensionPixelSize(
                        attrFake.data,
                        resources.displayMetrics
                    ).toFloat()
                } else {
                    0f
                }
            }
            // Showing moves the bar from actionBarSize back to 0.
            val anim = ObjectAnimator.ofFloat(
                viewBinding.bottomNav,
                "translationY", actionBarSize, 0f
            )
            anim.duration = 400
            anim.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        isShowFooter = true
                        if (statusFooter[1] != null) {
                            showHideFooter(statusFooter[1] ?: true)
                            statusFooter[1] = null
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                }
            )

            // The pay bar and cart button rise to -actionBarSize, so they sit above the returning
            // bottom bar.
            if (linearPay != null && cartButton != null) {
                val linearPayMove = ObjectAnimator.ofFloat(
                    linearPay, "translationY", 0f,
                    -actionBarSize
                )
                linearPayMove.duration = 400
                val cartButtonMove = ObjectAnimator.ofFloat(
                    cartButton, "translationY", 0f,
                    -actionBarSize
                )
                cartButtonMove.duration = 400
                // Matching pay bar and cart button on a product detail page second from the top
                // are lifted too.
                if (currentFm.childFragmentManager.backStackEntryCount > 2) {
                    val entry = currentFm.childFragmentManager.getBackStackEntryAt(
                        currentFm.childFragmentManager.backStackEntryCount - 2
                    )
                    val fmBefore = entry.name?.let {
                        currentFm.childFragmentManager.findFragmentByTag(it)
                    }
                    if (fmBefore is ProductDetailWebViewFragment) {
                        val linearPayBefore = fmBefore.view?.findViewById<LinearLayout?>(
                            R.id.linearLayoutPay
                        )
                        val cartButtonBefore = fmBefore.view?.findViewById<ImageView?>(
                            R.id.ivCartButton
                        )
                        val linearPayBeforeMove = ObjectAnimator.ofFloat(
                            linearPayBefore, "translationY", 0f,
                            -actionBarSize
                        )
                        linearPayBeforeMove.duration = 400
                        val cartButtonBeforeMove = ObjectAnimator.ofFloat(
                            cartButtonBefore, "translationY", 0f,
                            -actionBarSize
                        )
                        cartButtonBeforeMove.duration = 400
                        animSet.play(anim).with(linearPayMove).with(
                            cartButtonMove
                        ).with(linearPayBeforeMove).with(cartButtonBeforeMove)
                    } else {
                        animSet.play(anim).with(linearPayMove).with(cartButtonMove)
                    }
                } else {
                    animSet.play(anim).with(linearPayMove).with(cartButtonMove)
                }
            } else {
                if (currentFm.childFragmentManager.backStackEntryCount > 2) {
                    val entry = currentFm.childFragmentManager.getBackStackEntryAt(
                        currentFm.childFragmentManager.backStackEntryCount - 2
                    )
                    val fmBefore = entry.name?.let {
                        currentFm.childFragmentManager.findFragmentByTag(it)
                    }
                    if (fmBefore is ProductDetailWebViewFragment) {
                        val linearPayBefore = fmBefore.view?.findViewById<LinearLayout?>(
                            R.id.linearLayoutPay
                        )
                        val cartButtonBefore = fmBefore.view?.findViewById<ImageView?>(
                            R.id.ivCartButton
                        )
                        val linearPayBeforeMove =
                            ObjectAnimator.ofFloat(
                                linearPayBefore, "translationY", 0f,
                                -actionBarSize
                            )
                        linearPayBeforeMove.duration = 400
                        val cartButtonBeforeMove = ObjectAnimator.ofFloat(
                            cartButtonBefore, "translationY", 0f,
                            -actionBarSize
                        )
                        cartButtonBeforeMove.duration = 400
                        animSet.play(anim).with(
                            linearPayBeforeMove
                        ).with(cartButtonBeforeMove)
                    } else {
                        animSet.play(anim)
                    }
                } else {
                    animSet.play(anim)
                }
            }
            animSet.start()
        }
    }

    /**
     * Pops the top page of the current tab's wrapper, if that wrapper is added.
     */
    fun popFragmentOutBackStack() {
        val currentFragment = getFragmentWrapper()
        if (currentFragment.isAdded) currentFragment.childFragmentManager.popBackStack()
    }

    /**
     * Pushes the article story group for the given id; the footer stays shown on this page.
     */
    fun goToArticleStoryGroup(id: Int?) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = ArticleStoryGroupFragment.create(id)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                ArticleStoryGroupFragment::class.java.simpleName,
            )
            showHideMiniPlayerView(false)
            showHideFooter(true)
        }
    }

    /*-------------MOVIE-------------*/
    fun goToMovieTitleList() {
        // Pushes the movie title list onto the current tab, keeping the footer shown.
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = MovieTitleListFragment.create()
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                MovieTitleListFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(true)
        }
    }

    /**
     * Pushes the product categories page with the given color code and featured flag; footer
     * shown.
     */
    fun openProductCategories(colorCode: Int, isFeatured: Boolean? = false) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = ProductCategoriesFragment.create(colorCode, isFeatured)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                ProductCategoriesFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(true)
        }
    }

    /**
     * Pushes the movie title detail for the given id, keeping the footer shown.
     */
    fun goToMovieTitleDetail(id: Int?) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = MovieTitleDetailFragment.create(id)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                MovieTitleDetailFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(true)
        }
    }

    /**
     * Pushes a movie web page, hiding footer and mini player. When opened from another web detail
     * page rather than a tab's root screen, that page's WebView is disabled and it becomes the new
     * page's lifecycle listener in place of this fragment.
     */
    fun goToMovieDetail(id: Int?) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            // Read at the same moment as currentFragment, so here it is the same page that
            // addFragmentOnMain checks for a running movie.
            val baseFragmentRemove =
                DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = MovieWebViewFragment.create(id)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            } else if (currentFragment is ProductDetailWebViewFragment
                || currentFragment is MovieWebViewFragment
                || currentFragment is LittlePressDetailFragment
                || currentFragment is ArticlesWebViewFragment
            ) {
                (currentFragment as BaseWebViewFragment<*, *, *>).getWebView().setEnable(false)
                // The covered detail page is told when this page closes, which it needs because
                // its WebView was just disabled.
                newFragment.setOnFragmentLifeCycle(currentFragment as OnFragmentLifeCycle)
            }
            addFragmentOnMain(
                baseFragmentRemove,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                MovieWebViewFragment::class.java.simpleName,
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /*-------------PRODUCT-------------*/
    fun goToProductList(
        addPositionProduct: String?,
        category1Id: Int, category2Id: Int, categoryName: String?,
        product: Product? = null, category: Category? = null, categoryDetail: CategoryDetail? = null,
        calledByApp: Boolean? = false
    ) {
        // Pushes the product list built from the category ids, name and optional product, category
        // and detail; the footer stays shown.
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = ProductListFragment.create(
                addPositionProduct,
                category1Id, category2Id, categoryName, product, category, categoryDetail, calledByApp
            )
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                ProductListFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(true)
        }
    }

    /**
     * Pushes a product detail page after closing any cart page on top; web detail pages beneath it
     * follow the same disable-and-listen rule as goToMovieDetail.
     */
    fun goToProductDetail(productId: Int?) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            // After this pop, currentFragment still refers to the page that was on top before,
            // while baseFragmentRemove below reads the page left after the cart closed.
            closeCartScreen()
            val baseFragmentRemove =
                DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = ProductDetailWebViewFragment.newInstance(productId)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            } else if (currentFragment is ProductDetailWebViewFragment
                || currentFragment is MovieWebViewFragment
                || currentFragment is LittlePressDetailFragment
                || currentFragment is ArticlesWebViewFragment
            ) {
                (currentFragment as BaseWebViewFragment<*, *, *>).getWebView().setEnable(false)
                newFragment.setOnFragmentLifeCycle(currentFragment as OnFragmentLifeCycle)
            }
            addFragmentOnMain(
                baseFragmentRemove,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                ProductDetailWebViewFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Marks the cart or account state as open before the init check, then pushes a cart page for
     * the product from the bottom, with no lifecycle listener set.
     */
    fun goToCartFromDetail(productId: Int?) {
        shareViewModel.onOpenCartOrAccount()
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                CartFragment.create(0, productId, isFromDetail = true),
                getFrameWrapper(),
                CartFragment::class.java.simpleName,
                animIn = R.anim.enter_from_bottom,
                animOut = R.anim.exit_to_bottom
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Pushes a screen type 6 static web page for the replenish URL together with the product page
     * data, sliding up from the bottom.
     */
    fun goToReplenishScreen(urlReplenish: String, productDetail: ProductPage?) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = StaticWebViewFragment.create(6, urlReplenish, true, productDetail)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                StaticWebViewFragment::class.java.simpleName,
                animIn = R.anim.enter_from_bottom,
                animOut = R.anim.exit_to_bottom
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }
    /*-------------MOVIE END-------------*/

    fun goToAllLittlePress(typeDisplay: Int?, title: String?) {
        // Pushes the little press list for the given display type and title; footer shown.
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = AllLittlePressFragment.create(typeDisplay, title)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                AllLittlePressFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(true)
        }
    }

    /**
     * Pushes the feature detail for the given id; footer shown.
     */
    fun goToFeatureDetail(id: Int?) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = FeatureDetailFragment.create(id)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                FeatureDetailFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(true)
        }
    }

    /**
     * Pushes the article title detail, passing on whether it was opened from search; footer shown.
     */
    fun goToArticleTitle(id: Int?, fromSearchScreen: Boolean = false) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = ArticleDefaultDetailFragment.create(id, fromSearchScreen)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                ArticleDefaultDetailFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(true)
        }
    }

    /**
     * Pushes the audio title detail for the given id; footer shown.
     */
    fun goToAudioTitleDetail(id: Int?) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = AudioTitleDetailFragment.create(id)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                AudioTitleDetailFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(true)
        }
    }

    /**
     * Pushes an article web page, hiding footer and mini player, with the same disable-and-listen
     * rule for a covered web detail page as goToMovieDetail.
     */
    fun goToArticleDetail(articleId: Int?) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val baseFragmentRemove =
                DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = ArticlesWebViewFragment.create(articleId)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            } else if (currentFragment is ProductDetailWebViewFragment
                || currentFragment is MovieWebViewFragment
                || currentFragment is LittlePressDetailFragment
                || currentFragment is ArticlesWebViewFragment
            ) {
                (currentFragment as BaseWebViewFragment<*, *, *>).getWebView().setEnable(false)
                newFragment.setOnFragmentLifeCycle(currentFragment as OnFragmentLifeCycle)
            }
            addFragmentOnMain(
                baseFragmentRemove,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                ArticlesWebViewFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Like goToArticleDetail, for an audio page.
     */
    fun goToAudioDetail(audioId: Int?) {
        // Also reached from the mini player text through the openAudioDetail observer, with the id
        // of the article the player holds.
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val baseFragmentRemove =
                DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = AudioWebViewFragment.create(audioId)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            } else if (currentFragment is ProductDetailWebViewFragment
                || currentFragment is MovieWebViewFragment
                || currentFragment is LittlePressDetailFragment
                || currentFragment is ArticlesWebViewFragment
            ) {
                (currentFragment as BaseWebViewFragment<*, *, *>).getWebView().setEnable(false)
                newFragment.setOnFragmentLifeCycle(currentFragment as OnFragmentLifeCycle)
            }
            addFragmentOnMain(
                baseFragmentRemove,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                AudioWebViewFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Pushes a little press detail page, with the same rules as goToArticleDetail.
     */
    fun goToLittlePressDetail(pressDetailId: Int?) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val baseFragmentRemove =
                DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = LittlePressDetailFragment.create(pressDetailId)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            } else if (currentFragment is ProductDetailWebViewFragment
                || currentFragment is MovieWebViewFragment
                || currentFragment is LittlePressDetailFragment
                || currentFragment is ArticlesWebViewFragment
            ) {
                (currentFragment as BaseWebViewFragment<*, *, *>).getWebView().setEnable(false)
                newFragment.setOnFragmentLifeCycle(currentFragment as OnFragmentLifeCycle)
            }
            addFragmentOnMain(
                baseFragmentRemove,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                LittlePressDetailFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Opens the account page (screen type 9). A login page (type 8) on top is popped first and the
     * cart reloaded; any cart page is then closed. isLogin false still passes needAnimation true
     * but with zero animation resources, so the page appears without motion.
     */
    fun goToAccount(url: String, isLogin: Boolean = true) {
        shareViewModel.onOpenCartOrAccount()
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            if (currentFragment is StaticWebViewFragment && currentFragment.screenType == 8) {
                currentFm.childFragmentManager.popBackStack()
                reloadCartScreen()
            }
            closeCartScreen()
            val baseFragmentRemove =
                DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = StaticWebViewFragment.create(9, url)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                baseFragmentRemove,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                StaticWebViewFragment::class.java.simpleName,
                needAnimation = true,
                animIn = if (isLogin) R.anim.enter_from_right else 0,
                animOut = if (isLogin) R.anim.exit_to_left else 0
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Opens the login page (screen type 8) from the bottom, first popping an account page (type 9)
     * that is on top. withoutH is set from the reCAPTCHA v3 flag.
     */
    fun goToLogin(url: String, isReCaptchaV3: Boolean = false) {
        shareViewModel.onOpenCartOrAccount()
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            if (currentFragment is StaticWebViewFragment && currentFragment.screenType == 9) {
                currentFm.childFragmentManager.popBackStack()
            }
            // Unlike goToAccount, the cart is reloaded whether or not a page was popped.
            reloadCartScreen()
            closeCartScreen()
            val baseFragmentRemove =
                DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = StaticWebViewFragment.create(8, url, true, withoutH = isReCaptchaV3)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                baseFragmentRemove,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                StaticWebViewFragment::class.java.simpleName,
                animIn = R.anim.enter_from_bottom,
                animOut = R.anim.exit_to_bottom
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Reloads only when the current page is the cart tab; other tabs have no cart wrapper to
     * refresh.
     */
    private fun reloadCartScreen() {
        if (getFragmentWrapper() is CartWrapperFragment) {
            cartWrapperFragment.reloadCartScreen()
        }
    }

    /**
     * Pushes a screen type 0 static web page for the given ref; the side menu passes an empty ref.
     */
    fun goToContact(appRef: String) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = StaticWebViewFragment.create(0, appRef)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                StaticWebViewFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Pushes a Google Forms page for the ref, sliding in from the bottom.
     */
    fun goToGoogleForms(appRef: String) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = GoogleFormFragment.create(appRef)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                GoogleFormFragment::class.java.simpleName,
                animIn = R.anim.enter_from_bottom,
                animOut = R.anim.exit_to_bottom
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Pushes a screen type 4 static web page for the URL; goToPolicy calls this for law links.
     */
    fun goToLaw(url: String) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = StaticWebViewFragment.create(4, url)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                StaticWebViewFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Pushes a screen type 3 static web page for the URL; goToPolicy calls this for privacy links.
     */
    fun goToPrivacy(url: String) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = StaticWebViewFragment.create(3, url)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                StaticWebViewFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Pushes a screen type 5 static web page for the URL; goToPolicy calls this for terms links.
     */
    fun goToTerm(url: String) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            val newFragment = StaticWebViewFragment.create(5, url)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                StaticWebViewFragment::class.java.simpleName
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Opens a search page for the keyword and keyword type; scrollToTab is not read here.
     */
    fun goToSearch(
        scrollToTab: Int, keyword: String?, isFltGenre: Boolean = false,
        keywordType: Int, fromCategory: Boolean = false
    ) {
        if (!isInitFragment()) return
        val currentFm = getFragmentWrapper()
        if (currentFm.isAdded) {
            val newFragment = SearchFragment.newInstance(
                keyword, isFltGenre,
                keywordType, fromCategory
            )
            // The tab is chosen on the new instance before it is added.
            newFragment.openTab(keywordType)
            val currentFragment = DisplayUtils.getCurrentFragment(currentFm.childFragmentManager)
            if ((currentFm is HomeWrapperFragment && currentFm.checkHomeVisibility()) ||
                (currentFm is MediaWrapperFragment && currentFm.checkMediaVisibility()) ||
                (currentFm is StoreWrapperFragment && currentFm.checkStoreVisibility())
            ) {
                newFragment.setOnFragmentLifeCycle(this)
            }
            // The current time in milliseconds is added to the tag, so each search page pushed
            // gets a tag of its own.
            addFragmentOnMain(
                currentFragment,
                currentFm.childFragmentManager,
                newFragment,
                getFrameWrapper(),
                SearchFragment::class.java.simpleName + Calendar.getInstance().timeInMillis
            )
            showHideMiniPlayerView(false)
            showHideFooter(false)
        }
    }

    /**
     * Opens the short movie popup at the clip with the given uuid, ordered like the thumbnails on
     * the current tab.
     */
    fun goToShortMoviePopup(uuIdShortMovies: String) {
        val shortMovies = viewModel.shortMovies.value ?: emptyList()
        // Nothing opens without loaded short movies or while canShareLink is already true; it is
        // set to true once the dialog is shown.
        if (shortMovies.isNotEmpty() && !shareViewModel.canShareLink) {
            val mergedShortMovies = mergeThumbnailWithShortMovies(getThumbnailList(), shortMovies)
            val positionShortMovie = getPositionShortMovie(uuIdShortMovies, mergedShortMovies)
            // Only home, media and store have their own source; bookmarks, cart and the -1 value
            // count as home.
            val sourceScreen = when (tabOpen) {
                0 -> SourceScreen.HOME
                1 -> SourceScreen.MEDIA
                2 -> SourceScreen.STORE
                else -> SourceScreen.HOME
            }
            showDialog(
                ShortMoviesDialog.create(mergedShortMovies.toMutableList(), uuIdShortMovies, positionShortMovie, sourceScreen),
                ShortMoviesDialog::class.java.simpleName
            )
            shareViewModel.canShareLink = true
        }
    }

    /**
     * Stores the requested bookmark tab and, once initialized, shows the footer and applies it;
     * before init the request waits for initView.
     */
    fun openTabBookMarks(switchTabBookmarks: Int) {
        this.switchTabBookmarks = switchTabBookmarks
        if (!isInitFragment()) return
        showHideFooter(true)
        switchViewPager()
    }

    /**
     * Same as openTabBookMarks for a media tab.
     */
    fun openTabMedia(switchTabMedia: Int) {
        this.switchTabMedia = switchTabMedia
        if (!isInitFragment()) return
        showHideFooter(true)
        switchViewPager()
    }

    /**
     * Same as openTabBookMarks for a store tab.
     */
    fun openTabStore(switchTabStore: Int) {
        this.switchTabStore = switchTabStore
        if (!isInitFragment()) return
        showHideFooter(true)
        switchViewPager()
    }

    /**
     * Unlike the other openTab methods, this does not check isInitFragment before using the
     * binding.
     */
    fun openTabCart(cartUrlCompleted: String? = null) {
        showHideFooter(true)
        if (!cartUrlCompleted.isNullOrEmpty()) {
            // The URL arrives encoded: "%2Fcart%2Fdone" decodes to "/cart/done" before the cart
            // wrapper opens it.
            cartWrapperFragment.openCartUrl(URLDecoder.decode(cartUrlCompleted, "UTF-8"))
        }
        viewBinding.bottomNav.selectedItemId = R.id.navigationCart
    }

    /**
     * True only with home selected and its root screen visible.
     */
    fun checkHomeVisibility(): Boolean {
        return tabSelected == 0 && homeWrapperFragment.checkHomeVisibility()
    }

    /**
     * Passes the reload check to the wrapper of the current page; page 4, the cart, has no case
     * and does nothing.
     */
    override fun checkReloadEtag() {
        if (!isInitFragment()) return
        when (viewBinding.vp2ContentMain.currentItem) {
            0 -> {
                homeWrapperFragment.checkReloadEtag()
            }

            1 -> {
                mediaWrapperFragment.checkReloadEtag()
            }

            2 -> {
                storeWrapperFragment.checkReloadEtag()
            }

            3 -> {
                bookmarksWrapperFragment.checkReloadEtag()
            }
        }
    }

    fun updateCartCount() {
        viewModel.updateCartCount()
    }

    /**
     * True when a search page is on top of the current tab's back stack; false when the wrapper is
     * not added.
     */
    fun checkSearchVisibility(): Boolean {
        val currentFragment = getFragmentWrapper()
        if (!currentFragment.isAdded) return false
        val fragment = DisplayUtils.getCurrentFragment(currentFragment.childFragmentManager)
        return fragment is SearchFragment
    }

    /**
     * False unless the media page is current; otherwise the media wrapper decides.
     */
    fun checkMediaFragmentIsTop(): Boolean {
        var isExist = false
        if (viewBinding.vp2ContentMain.currentItem == 1) {
            isExist = mediaWrapperFragment.checkMediaFragmentIsTop()
        }
        return isExist
    }

    /**
     * Setting this value also makes the isPlayingAudio observer broadcast the new state to the
     * notification.
     */
    fun updateStatusMiniPlayer(state: Boolean) {
        viewModel.isPlayingAudio.value = state
        updateBackgroundOfContentIcon()
    }

    /**
     * Shows the mini player tooltip once: only on the media page while audio is loaded, and the
     * stored flag is cleared as soon as it is shown.
     */
    fun checkShowMiniPlayerTooltip() {
        val userRepository: UserRepository by KoinJavaComponent.inject(UserRepository::class.java)
        val mainActivity = activity as MainActivity?
        if (userRepository.isShowMiniPlayerTooltip() && shareViewModel.isAudioServiceStarted && mainActivity?.getCurrentAudio() != null && viewBinding.vp2ContentMain.currentItem == 1) {
            viewBinding.viewTooltip.visibility = View.VISIBLE
            userRepository.setShowMiniPlayerTooltip(false)
        }
    }

    /**
     * Hides a visible tooltip and raises the mini player again; the resource lookup falls back to
     * 8 px without a context.
     */
    fun hideMiniTooltip() {
        if (viewBinding.viewTooltip.visibility == View.VISIBLE) {
            viewBinding.viewTooltip.visibility = View.GONE
            viewBinding.miniPlayer.root.elevation = context?.resources?.getDimension(R.dimen.dp12) ?: 8f
            viewBinding.miniPlayer.root.bringToFront()
        }
    }

    /**
     * Sets the article the mini player binds to; playAudio, goToAudioDetail and the notification
     * broadcast all read its id.
     */
    fun updateMiniPlayer(article: Article) {
        viewBinding.miniPlayer.article = article
    }

    /**
     * Showing also needs the shared isAllowShowMiniPlayer flag; any other case hides the player
     * and marks it hidden in the shared view model.
     */
    fun showHideMiniPlayerView(isShow: Boolean) {
        if (isShow && shareViewModel.isAllowShowMiniPlayer) {
            viewBinding.miniPlayer.root.isVisible = true
            viewBinding.miniPlayer.root.elevation = context?.resources?.getDimension(R.dimen.dp12) ?: 8f
            viewBinding.miniPlayer.root.bringToFront()
            checkShowMiniPlayerTooltip()
        } else {
            shareViewModel.setMiniPlayerHidden(true)
            viewBinding.miniPlayer.root.isVisible = false
        }
    }

    /**
     * Action 0 means play and 1 means pause; a missing extra reads -1 and changes nothing. The
     * flag is set before the value so the observer does not echo the change back.
     */
    private fun handlePlayBackActionsFromNotification(intent: Intent?) {
        when (intent?.getIntExtra("ARG_PLAYBACK_ACTION_FROM_NOTIFICATION", -1)) {
            0 -> {
                isActionFromNotification = true
                viewModel.isPlayingAudio.value = true
                updateBackgroundOfContentIcon()
            }

            1 -> {
                isActionFromNotification = true
                viewModel.isPlayingAudio.value = false
                updateBackgroundOfContentIcon()
            }

            else -> {}
        }
        // Only a positive duration replaces the progress bar maximum; 0 or a missing extra keeps
        // the old one.
        val maxDuration = intent?.getIntExtra("ARG_DURATION_FROM_NOTIFICATION", 0) ?: 0
        if (maxDuration > 0) viewBinding.miniPlayer.mAudioProgressBar.max = maxDuration
    }

    private fun updateRealTime(intent: Intent?) {
        // A position of 0 or a missing extra leaves the progress bar where it is.
        val currentTime = intent?.getIntExtra("ARG_UPDATE_CURRENT_TIME_FROM_NOTIFICATION", 0) ?: 0
        if (currentTime > 0) viewBinding.miniPlayer.mAudioProgressBar.progress = currentTime
    }

    /**
     * Broadcasts the play (0) or pause (1) action with the mini player's media id, then redraws
     * the media icon overlay to match.
     */
    private fun sendIntentToNotification(action: Int) {
        val intent = Intent("com.prisario.kurashicom.PlaybackActionFilter").apply {
            putExtra("ARG_PLAYBACK_ACTION_FROM_APP", action)
            putExtra("ARG_MEDIA_ID_KEY", viewBinding.miniPlayer.article?.id)
        }
        activity?.sendBroadcast(intent)
        updateBackgroundOfContentIcon()
    }

    /**
     * Reads the binding directly, so it must only be used once the view exists.
     */
    val tabSelected: Int
        get() = viewBinding.vp2ContentMain.currentItem

    /**
     * Safe variant of tabSelected that returns -1 before the binding exists, which the tab
     * mappings treat as home.
     */
    private val tabOpen: Int
        get() = if (isViewBindingInitialized()) {
            viewBinding.vp2ContentMain.currentItem
        } else {
            -1
        }

    /**
     * With at least three entries, the entry second from the top is looked up by name; when it is
     * a product detail page, its page is reloaded through JavaScript.
     */
    fun reloadDetailAfterCloseCart() {
        val currentFragmentManager = getFragmentWrapper().childFragmentManager
        if (currentFragmentManager.backStackEntryCount >= 3) {
            val entry = currentFragmentManager.getBackStackEntryAt(
                currentFragmentManager.backStackEntryCount - 2
            )
            val fmBefore = currentFragmentManager.findFragmentByTag(entry.name)
            if (fmBefore is ProductDetailWebViewFragment) {
                fmBefore.getWebView().loadUrl("javascript:window.location.reload(true)")
            }
        }
    }

    /**
     * Pops a cart page on top of the current tab; in the cart tab itself only when its back stack
     * holds at least three entries.
     */
    fun closeCartScreen() {
        val currentFragment = getFragmentWrapper()
        if (!isInitFragment() || !currentFragment.isAdded) {
            return
        }
        val currentFm = currentFragment.childFragmentManager
        val fragment = DisplayUtils.getCurrentFragment(currentFm)
        if (fragment is CartFragment) {
            val isCartGlobal = currentFragment is CartWrapperFragment
            if ((isCartGlobal && currentFm.backStackEntryCount >= 3) || isCartGlobal.not()) {
                currentFm.popBackStack()
            }
        }
    }

    companion object {
        /**
         * With five pager pages, a limit of 4 keeps all pages loaded.
         */
        private const val NUMBER_PAGE_LOAD = 4

        fun create() = MainContainerFragment()
    }
}
