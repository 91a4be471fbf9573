/*
 * Exercises the Home tab end to end. Each test starts MainActivity under Robolectric against the
 * base class's server, waits until HomeFragment's adapter holds blocks, then drives taps and back
 * presses. It checks the fragments shown, the PrefHelper values and the server's request log. The
 * private helpers make up the shared path: start, waitForHome, blocks and item to reach content,
 * and pause or waitWithClock to move the main looper's clock. Preferences that shape the launch
 * must be set before start builds the activity.
 */
package com.prisario.kurashicom

import android.view.View
import androidx.fragment.app.Fragment
import app.carousel.HomeBlockAdapter
import app.databinding.SimpleTextBinding
import app.onboarding.SecondScreenOnboardingFragment
import app.popup.PopupDialogFragment
import app.ui.onboarding.OnboardingDialog
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.Item
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.home.HomeFragment
import com.prisario.kurashicom.ui.screen.main.MainContainerFragment
import com.prisario.kurashicom.ui.screen.media.media_article.article_detail.ArticlesWebViewFragment
import com.prisario.kurashicom.ui.screen.product.detail.ProductDetailWebViewFragment
import com.prisario.kurashicom.ui.screen.search.SearchFragment
import home.blocks.CollapsedBlockHolder
import home.blocks.MovieCollectionViewHolder
import app.databinding.AbstractHorizontalListBinding
import app.databinding.ButtonBarBaseBinding
import app.databinding.ContainerBinding2
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import app.dateofbirth.DateOfBirthDialog
import com.prisario.kurashicom.data.models.Popup
import popup.shortmovies.ShortMovieAdapter
import popup.shortmovies.ShortMoviesDialog
import android.app.NotificationManager
import android.provider.Settings
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.ImageData
import com.google.firebase.inappmessaging.model.ModalMessage
import com.google.firebase.inappmessaging.model.Text
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import onboarding.FirstScreenOnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Home tab's jobs, each from the start: MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : StandInTest() {

    /**
     * Block types are compared by their typeDisplay numbers. The test treats each block's index in
     * the adapter's data as its adapter position.
     */
    @Test
    fun theHomeFeedShowsEveryBlockPinsStickyHeadersExpandsCollapsedBlocksAndKeepsItsListOn304() {
        val activity = start()
        val home = waitForHome(activity)
        val adapter = home.adapter as HomeBlockAdapter
        val types = blocks(home).map { it.typeDisplay }
        // header, notice, link headers (sticky too), card, collection, list, collapsed, banner,
        // carousel, short videos, menu, message
        for (type in listOf(0, 11, 7, 8, 1, 2, 3, 9, 5, 4, 14, 6, 10)) assertTrue("$type in $types", type in types)
        assertTrue(blocks(home)[0].headerImageUrl!!.endsWith("/images/home-header.png"))
        assertTrue(texts(home.requireView()).contains("Free shipping on orders over 5,000 yen this week."))
        // indexOf gives the first block of type 8, and the same index is used for the title check
        // and the adapter check.
        val sticky = types.indexOf(8)
        assertEquals("\u4eba\u6c17\u5546\u54c1", blocks(home)[sticky].linkHeaderProduct?.title)
        // The type-8 header must be reported as special while the type-7 header is not.
        assertTrue(adapter.isSpecialViewType(sticky))
        assertFalse(adapter.isSpecialViewType(types.indexOf(7)))

        // A tap on "Show more" puts the hidden rows in its place.
        val collapsed = types.indexOf(9)
        // The count of type-3 blocks before the tap; the expansion must leave more of them than
        // this.
        val lists = types.count { it == 3 }
        val recycler = home.customRecyclerView.recyclerView
        // Scrolling first makes the recycler bind that row; until it is bound,
        // findViewHolderForAdapterPosition returns null.
        recycler.scrollToPosition(collapsed)
        waitFor { recycler.findViewHolderForAdapterPosition(collapsed) is CollapsedBlockHolder }
        val holder = recycler.findViewHolderForAdapterPosition(collapsed) as CollapsedBlockHolder
        pause()
        (holder.binding as SimpleTextBinding).textView.performClick()
        // The expansion is done once no type-9 block remains in the data.
        waitFor { 9 !in blocks(home).map { it.typeDisplay } }
        assertTrue(blocks(home).count { it.typeDisplay == 3 } > lists)

        // Pull to refresh asks again with the Etag; the unchanged content (304) keeps the list.
        val shown = blocks(home).size
        // The refresh callback must already be set; calling it does what a pull-to-refresh gesture
        // would.
        home.customRecyclerView.onRefresh!!.invoke()
        // Two GETs of the home screen are needed, the launch and the refresh. isRefreshing must
        // also be off, where a null value counts as off.
        waitFor { server.requests().count { it == "GET /api/screens/home" } == 2 && home.viewModel.isRefreshing.value != true }
        // Only the block count is compared, so a reload that returns the same number of blocks
        // would also pass.
        assertEquals(shown, blocks(home).size)
    }

    /**
     * Opens a product, an article and search from Home, coming back between each. It also checks
     * that the opened product moves into the list below its header.
     */
    @Test
    fun tapsOnTheFeedOpenTheProductTheRefsScreenAndSearchAndTheProductIsRecentlyChecked() {
        val activity = start()
        val home = waitForHome(activity)

        // item picks the first Item with this ref across all blocks, and onItemClick handles it as
        // a tap would.
        home.onItemClick(item(home, "product_pages/1001"))
        // Both the resumed fragment and the API request for product 1001 are required.
        waitFor { fragments(activity).any { it is ProductDetailWebViewFragment && it.isResumed }
            && server.requests().contains("GET /api/product_pages/1001") }
        // The opened product is listed under "recently checked".
        val recent = "\u6700\u8fd1\u30c1\u30a7\u30c3\u30af\u3057\u305f\u5546\u54c1"
        waitFor { blocks(home).any { it.linkHeaderProduct?.title == recent } }
        // The block right after the header holds that list, and its first item must be product
        // 1001.
        val header = blocks(home).indexOfFirst { it.linkHeaderProduct?.title == recent }
        assertEquals(1001, blocks(home)[header + 1].items?.first()?.id)

        activity.onBackPressed()
        waitFor { activity.isHomeVisible }
        // Home must be visible again and the clock moved past the tap debounce before the next
        // tap.
        pause()
        home.onItemClick(item(home, "articles/101"))
        waitFor { fragments(activity).any { it is ArticlesWebViewFragment && it.isResumed } }

        activity.onBackPressed()
        waitFor { activity.isHomeVisible }
        pause()
        home.requireView().findViewById<View>(R.id.txtSearch).performClick()
        waitFor { fragments(activity).any { it is SearchFragment } }
    }

    @Test
    fun onboardingShowsOnTheFirstLaunchWithTwoPagesThenNeverAgain() {
        // firstLaunch = true skips the onboarding flag, so the onboarding dialog opens.
        val activity = start(firstLaunch = true)
        waitFor { fragments(activity).any { it is FirstScreenOnboardingFragment && it.isResumed } }
        val dialog = fragments(activity).filterIsInstance<OnboardingDialog>().single()
        // The splash stays shown under the onboarding dialog and must be gone once the dialog
        // closes.
        assertTrue(activity.isSplashShown)

        val first = fragments(activity).filterIsInstance<FirstScreenOnboardingFragment>().single()
        pause()
        first.requireView().findViewById<View>(R.id.closeButton).performClick()
        // The page change needs the looper's clock to move, not just idle, so waitWithClock is
        // used.
        waitWithClock { fragments(activity).any { it is SecondScreenOnboardingFragment && it.isResumed } }
        pause()
        val second = fragments(activity).filterIsInstance<SecondScreenOnboardingFragment>().single()
        // Notifications are off in the settings while the permission stays granted.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        second.requireView().findViewById<View>(R.id.btnGoToApp).performClick()
        waitWithClock { !dialog.isAdded }
        assertFalse(activity.isSplashShown)
        // Closing the dialog records onboarding as shown in PrefHelper.
        assertTrue(get<PrefHelper>(PrefHelper::class.java).isShowedOnboarding())

        // A second activity in the same test reads the same preferences, so the flag set above
        // must keep onboarding away.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { again.supportFragmentManager.fragments.any { it is MainContainerFragment } }
        pause()
        assertTrue(fragments(again).none { it is OnboardingDialog })
    }

    /**
     * The first start shows the server's popup, and its link opens product 1001 and closes the
     * popup. The next start must not show it again.
     */
    @Test
    fun theApiPopupShowsOnceAndItsLinkOpensItsRef() {
        val (activity, popup) = startAndTapThePopupLink()
        waitWithClock { fragments(activity).any { it is ProductDetailWebViewFragment && it.isResumed }
            && server.requests().contains("GET /api/product_pages/1001") }
        assertFalse(popup.isAdded)

        // The next start asks for the home popup again, but 9001 has been seen.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = waitForHome(again)
        // The popup's answer has come back: the home popup is set.
        waitFor { server.requests().count { it == "GET /api/popups/home" } >= 2 && home.viewModel.isConfigFetched }
        // Three seconds gives the popup time to appear if it were going to; only its absence
        // afterwards is checked.
        pause(3000)
        assertTrue(fragments(again).none { it is PopupDialogFragment })
    }

    @Test
    fun theRemoteConfigPopupShowsAndItsLinkOpensItsRef() {
        // Storing 9001 as the seen popup id skips the server's home popup, so the remote-config
        // popup is the one that shows.
        get<PrefHelper>(PrefHelper::class.java).setPopupId(9001)
        // The console's "popup" value, as the remote config serves it.
        val image = apiUrl().substringBefore("/api") + "/images/popup-spring.png"
        // The private "active" map of the remote config instance is reached by reflection, and the
        // popup key is written into it directly.
        val active = FirebaseRemoteConfig::class.java.getDeclaredField("active").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        // One popup, id 9101, whose link ref leads to product 1004; the wait below checks that
        // request.
        active["popup"] = """[{"id": 9101, "body": "Autumn tins", "image_url": "$image",
            "link": {"label": "See the tin", "ref": "product_pages/1004"}}]"""
        try {
            val (activity, _) = startAndTapThePopupLink()
            waitWithClock { fragments(activity).any { it is ProductDetailWebViewFragment && it.isResumed }
                && server.requests().contains("GET /api/product_pages/1004") }
        } finally {
            // getInstance returns one shared instance, so the key is removed even when the test
            // fails, keeping it from reaching other tests.
            active.remove("popup")
        }
    }

    @Test
    fun theBirthYearSurveyShowsOnReturningHomeWithinItsWindowAndAnAnswerEndsIt() {
        val prefs = get<PrefHelper>(PrefHelper::class.java)
        // The seen popup id keeps the home popup from taking the screen when Home returns.
        prefs.setPopupId(9001)
        // The first open is set one hour back (60 × 60 × 1000 = 3,600,000 ms), which the test uses
        // as a time inside the survey's window.
        prefs.setFirstTimeOpenApp(System.currentTimeMillis() - 60 * 60 * 1000L)
        val activity = start()
        val home = waitForHome(activity)
        // Coming back to Home is what triggers the survey.
        openProductAndComeBack(activity, home)
        waitWithClock { fragments(activity).any { it is DateOfBirthDialog && it.isResumed } }
        val survey = fragments(activity).filterIsInstance<DateOfBirthDialog>().single()
        // The first showing must count as one display.
        assertEquals(1, prefs.getSurveyDisplayCount())

        val spinner = survey.viewBinding.spinner
        // position starts at 10 and grows by one each poll. The loop ends on the first selection
        // whose visible text matches four digits followed by the pattern's final character.
        var position = 10
        waitFor {
            spinner.setSelection(position++)
            survey.viewModel.visible.value!!.matches(Regex("\\d{4}\u5e74"))
        }
        pause()
        // The test uses the tap on titleView as the answer; the dialog must then close and the
        // survey be marked completed.
        survey.viewBinding.titleView.performClick()
        waitWithClock { !survey.isAdded }
        assertTrue(prefs.isSurveyCompleted())

        // The next day, the answered survey is not asked again.
        prefs.setSurveyLastShowDate("20000101")
        openProductAndComeBack(activity, home)
        pause(3000)
        assertTrue(fragments(activity).none { it is DateOfBirthDialog })
    }

    @Test
    fun theShortMoviePopupOpensFromTheShortVideoBlockItsProductCardAndEndCardOpenTheirScreensAndItCloses() {
        get<PrefHelper>(PrefHelper::class.java).setPopupId(9001)
        val activity = start()
        val home = waitForHome(activity)
        val container = fragments(activity).filterIsInstance<MainContainerFragment>().single()
        // Both short movies must be loaded in the container before the block's card is tapped.
        waitFor { container.viewModel.shortMovies.value?.size == 2 }

        // The first card's page is laid out and plays; its product card opens the product and
        // closes the popup.
        val movies = tapShortVideo(activity, home)
        val page = movies.viewBinding.moviesRecyclerView.findViewHolderForAdapterPosition(0) as ShortMovieAdapter.MovieViewHolder
        pause()
        // The tap on the controls container is what the test uses as the product card.
        page.movieBinding.controls.container.performClick()
        // The popup must be closed, the product resumed and product 1009 requested.
        waitWithClock { !movies.isAdded && fragments(activity).any { it is ProductDetailWebViewFragment && it.isResumed }
            && server.requests().contains("GET /api/product_pages/1009") }

        // After the last page, the end card's "new arrivals" opens the Store tab.
        activity.onBackPressed()
        waitWithClock { activity.isHomeVisible }
        val again = tapShortVideo(activity, home)
        val list = again.viewBinding.moviesRecyclerView
        // The two movies sit at positions 0 and 1, so the end card is at position 2.
        list.scrollToPosition(2)
        // The end card's holder only exists once its view has been laid out.
        waitWithClock { list.findViewHolderForAdapterPosition(2)?.itemView?.isLaidOut == true }
        val end = (list.findViewHolderForAdapterPosition(2) as ShortMovieAdapter.EndCardViewHolder).binding as ButtonBarBaseBinding
        assertEquals(activity.getString(R.string.short_movies_new_arrivals), end.desc.text.toString())
        pause()
        end.desc.performClick()
        // Page 2 of vp2ContentMain is the page the test takes as the Store tab.
        waitWithClock { !again.isAdded && container.viewBinding.vp2ContentMain.currentItem == 2 }
    }

    /** Taps the first card of the Home short-video block; waits for the popup's first page to be laid out and playing. */
    private fun tapShortVideo(activity: MainActivity, home: HomeFragment): ShortMoviesDialog {
        // Finds the first type-14 block and scrolls it into view so its holder is bound.
        val recycler = home.customRecyclerView.recyclerView
        val block = blocks(home).indexOfFirst { it.typeDisplay == 14 }
        recycler.scrollToPosition(block)
        var card: View? = null
        waitFor {
            // Each safe cast yields null until the nested carousel has bound its first card, so
            // the poll simply repeats.
            val carousel = ((recycler.findViewHolderForAdapterPosition(block) as? MovieCollectionViewHolder)
                ?.binding as? AbstractHorizontalListBinding)?.horizontalList
            card = ((carousel?.findViewHolderForAdapterPosition(0) as? BaseViewHolder)?.binding as? ContainerBinding2)?.content?.root
            card != null
        }
        pause()
        card!!.performClick()
        waitWithClock { fragments(activity).any { it is ShortMoviesDialog && it.isResumed } }
        val movies = fragments(activity).filterIsInstance<ShortMoviesDialog>().single()
        val list = movies.viewBinding.moviesRecyclerView
        // The popup counts as ready once the first page's player view has a player.
        waitWithClock { (list.findViewHolderForAdapterPosition(0) as? ShortMovieAdapter.MovieViewHolder)?.movieBinding?.playerView?.player != null }
        return movies
    }

    @Test
    fun theNotificationPromptShowsWhenNotificationsAreOffAndOpensTheirSettings() {
        val app = RuntimeEnvironment.getApplication()
        // Notifications are turned off before start, so the app's prompt appears in place of a
        // home popup.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // The check runs while the prompt is resumed, before its button is tapped.
        val (activity, prompt) = startAndTapThePopupLink { prompt ->
            assertTrue(texts(prompt.requireView()).contains("Turn on notifications to hear about new articles and restocks."))
        }
        waitWithClock { !prompt.isAdded }
        // Tapping the prompt's button must start the app notification settings screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(get<PrefHelper>(PrefHelper::class.java).isShowedNotificationModal())
    }

    @Test
    fun anInAppMessageOnReturningHomeShowsAsAPopupAndItsButtonOpensItsLink() {
        // The seen popup id keeps the home popup out of the way of the in-app message.
        get<PrefHelper>(PrefHelper::class.java).setPopupId(9001)
        val button = Button(Text("See the dripper", "#000000"))
        // The campaign fires on the "home_opened" event, and its action ref leads to product 1009.
        FirebaseInAppMessaging.getInstance().addCampaign(
            "home_opened",
            ModalMessage(Text("Coffee week", "#000000"), ImageData(apiUrl().removeSuffix("api/") + "images/popup-spring.png"),
                Action("product_pages/1009", button), emptyMap())
        )
        val activity = start()
        val home = waitForHome(activity)
        openProductAndComeBack(activity, home)
        waitWithClock { fragments(activity).any { it is PopupDialogFragment && it.isResumed } }
        val popup = fragments(activity).filterIsInstance<PopupDialogFragment>().single()
        pause()
        popup.requireView().findViewById<View>(R.id.goToFavoriteBtn).performClick()
        waitWithClock { server.requests().contains("GET /api/product_pages/1009") }
        // Both the product request and a mobile_app_screen lookup must have happened.
        assertTrue(server.requests().any { it.startsWith("GET /api/mobile_app_screen") })
    }

    @Test
    fun aPopupWithoutALinkOnlyClosesAndIsNotShownAgain() {
        get<PrefHelper>(PrefHelper::class.java).setPopupId(9001)
        val activity = start()
        waitForHome(activity)
        // This popup is shown directly without a link. Its button must close it without opening
        // anything, and its id is stored as the seen popup.
        val popup = PopupDialogFragment.newInstance(0, Popup(id = 9002, body = "Closed on Sunday"))
        popup.show(activity.supportFragmentManager, "popup")
        waitFor { popup.isResumed }
        pause()
        popup.requireView().findViewById<View>(R.id.goToFavoriteBtn).performClick()
        waitWithClock { !popup.isAdded }
        pause()
        assertTrue(fragments(activity).none { it is ProductDetailWebViewFragment })
        assertEquals(9002, get<PrefHelper>(PrefHelper::class.java).getPopupId())
    }

    /**
     * Opens product 1001 from Home and goes back, which the survey and in-app message tests use as
     * a return to Home. It pauses first so the tap is not debounced.
     */
    private fun openProductAndComeBack(activity: MainActivity, home: HomeFragment) {
        pause()
        home.onItemClick(item(home, "product_pages/1001"))
        waitFor { fragments(activity).any { it is ProductDetailWebViewFragment && it.isResumed } }
        activity.onBackPressed()
        waitWithClock { activity.isHomeVisible }
    }

    @Test
    fun anEmptyHomeShowsOnlyItsHeaderWithoutAnError() {
        // The server answers the home screen with no blocks; only the header block, type 0,
        // remains and no error is set.
        server.setEmptyScreen("home")
        val activity = start()
        val home = waitForHome(activity)
        pause()
        assertEquals(listOf(0), blocks(home).map { it.typeDisplay })
        assertEquals(null, home.viewModel.errorLive.value)
        assertTrue(activity.isHomeVisible)
    }

    /** Starts the app, waits for the home popup, checks it and taps its link. */
    private fun startAndTapThePopupLink(check: (PopupDialogFragment) -> Unit = {}): Pair<MainActivity, PopupDialogFragment> {
        val activity = start()
        waitForHome(activity)
        waitFor { fragments(activity).any { it is PopupDialogFragment && it.isResumed } }
        val popup = fragments(activity).filterIsInstance<PopupDialogFragment>().single()
        check(popup)
        pause()
        popup.requireView().findViewById<View>(R.id.goToFavoriteBtn).performClick()
        return activity to popup
    }

    /** A returning user's start (onboarding done) on a device that has its FCM token. */
    private fun start(firstLaunch: Boolean = false): MainActivity {
        // A returning user has seen onboarding; without this flag, the onboarding dialog would
        // open at start.
        if (!firstLaunch) get<PrefHelper>(PrefHelper::class.java).setShowedOnboarding(true)
        // The token is given before the activity is built so the launch can already use it.
        deviceHasFcmToken("token-of-this-device")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Polls until a HomeFragment exists and its adapter holds blocks; home is non-null once the
     * loop ends.
     */
    private fun waitForHome(activity: MainActivity): HomeFragment {
        var home: HomeFragment? = null
        waitFor {
            home = fragments(activity).filterIsInstance<HomeFragment>().firstOrNull()
            home?.let { blocks(it).isNotEmpty() } == true
        }
        return home!!
    }

    /**
     * Casts every adapter item to BlockDisplay, so an item of another type throws.
     */
    private fun blocks(home: HomeFragment) = (home.adapter as HomeBlockAdapter).data.map { it as BlockDisplay }

    /**
     * A block's single item counts alongside its item list. first throws when no item has the ref.
     */
    private fun item(home: HomeFragment, ref: String): Item =
        blocks(home).flatMap { it.items.orEmpty() + listOfNotNull(it.item) }.first { it.ref == ref }

    private fun fragments(activity: MainActivity): List<Fragment> = all(activity.supportFragmentManager)

    /**
     * Moves the looper's clock on: taps are debounced against the uptime, which starts near 0
     * under Robolectric.
     */
    private fun pause(millis: Long = 1000) {
        // Runs every main-looper task due within the given time, 1000 ms by default.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** As waitFor, and the looper's clock moves on too, so delayed tasks and animations run. */
    private fun waitWithClock(condition: () -> Boolean) = waitFor {
        // Each poll moves the clock by 50 ms before the condition is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }
}
