/*
 * Robolectric tests drive MainActivity the way a user does: launch, tap, back and tapLink make
 * each action, and settle runs the paused main looper after it. topOf, tab and describe read which
 * screen shows. A server from the superclass records requests as "METHOD path" lines and can
 * change its answers, and waitFor polls until a condition holds. Each test launches the activity,
 * acts, and then checks the screen, the server's log, preferences or started intents.
 */
package com.prisario.kurashicom

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.bookmarks.BookmarksFragment
import app.ui.replace.ReplaceDialogFragment
import app.ui.store.StoreFragment
import app.ui.updateurls.UpdateUrlsFragment
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.cart.CartFragment
import com.prisario.kurashicom.ui.screen.force_update.ForceUpdateFragment
import com.prisario.kurashicom.ui.screen.home.HomeFragment
import com.prisario.kurashicom.ui.screen.main.MainContainerFragment
import com.prisario.kurashicom.ui.screen.maintaince.MaintainFragment
import com.prisario.kurashicom.ui.screen.media.MediaFragment
import com.prisario.kurashicom.ui.screen.media.media_article.article_detail.ArticlesWebViewFragment
import com.prisario.kurashicom.ui.screen.product.detail.ProductDetailWebViewFragment
import com.prisario.kurashicom.ui.screen.static_web_view.StaticWebViewFragment
import fcmtoken.FcmTokenFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import popup.shortmovies.ShortMoviesDialog
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class MainContainerTest : StandInTest() {

    @Test
    fun eachOfTheFiveBottomTabsOpensItsScreen() {
        val activity = launch()
        val screens = listOf(
            R.id.navigationMedia to MediaFragment::class.java,
            R.id.navigationStore to StoreFragment::class.java,
            R.id.navigationBookmark to BookmarksFragment::class.java,
            R.id.navigationCart to CartFragment::class.java,
            R.id.navigationHome to HomeFragment::class.java
        )
        // The order switches tabs away from Home and back, so every tap changes the shown tab
        // before topOf is read.
        for ((tabId, screen) in screens) {
            tap(activity.findViewById(tabId))
            assertTrue(screen.simpleName, screen.isInstance(topOf(activity)))
        }
    }

    @Test
    fun anUnsupportedAppVersionShowsTheForceUpdateScreenWhoseButtonOpensTheStore() {
        // The server stops taking this version while the app runs; a link's lookup is the next call.
        // (At a start, the tabs' own errors can show their dialog first, and the container then
        // holds the update back until the onboarding is dismissed.)
        val activity = startReturningUser()
        // Raising the minimum above the running version makes the next server call, the link
        // lookup, answer that the app must update.
        server.setMinimumAppVersion("9.0.0")
        activity.openDeepLink("http://127.0.0.1:18321/web/guide")
        waitFor { activity.supportFragmentManager.findFragmentByTag("ForceUpdateFragment") != null }

        val screen = activity.supportFragmentManager.findFragmentByTag("ForceUpdateFragment") as ForceUpdateFragment
        // The update button is the first child of the screen's root view.
        val button = (screen.requireView() as ViewGroup).getChildAt(0) as TextView
        assertEquals("A new version is available. Please update the app.", button.text.toString())
        tap(button)
        // nextStartedActivity returns the Intent the button started, which should view the store
        // page for this package.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.prisario.kurashicom", started.dataString)
    }

    @Test
    fun duringMaintenanceACallShowsTheServersMessagePage() {
        val activity = launch()
        // The message set here must come back inside the HTML the maintenance page loads into its
        // web view.
        server.setMaintenanceMessage("Back at noon")
        activity.openDeepLink("http://127.0.0.1:18321/web/guide")
        waitFor { activity.supportFragmentManager.findFragmentByTag("MaintainFragment") != null }
        val page = activity.supportFragmentManager.findFragmentByTag("MaintainFragment") as MaintainFragment
        waitFor { page.isAdded && page.view != null }
        assertTrue(shadowOf(page.getWebView() as WebView).lastLoadDataWithBaseURL.data.contains("Back at noon"))
    }

    @Test
    fun theDrawerOpensHomeNotificationsAccountGuideContactAndThePolicies() {
        val activity = launch()
        // The account row reads the login state: a new user is logged out.
        val account = activity.findViewById<ViewGroup>(R.id.navAccount)
        // The second child of the account row holds its label, which reads "Log in" while no one
        // is logged in.
        assertEquals("Log in", (account.getChildAt(1) as TextView).text.toString())
        // Expected names use describe's form: "web N" is a static web page with screenType N,
        // anything else is the class name.
        val drawerItems = listOf(
            R.id.navNotification to "NotificationFragment",
            R.id.navAccount to "web 9",
            R.id.navQuestion to "web 1",
            R.id.navMail to "web 0",
            R.id.navOther to "PolicyFragment"
        )
        for ((item, screen) in drawerItems) {
            openDrawer(activity)
            tap(activity.findViewById(item))
            assertEquals(screen, describe(topOf(activity)))
            // The policy screen is left open, because the loop below taps its rows.
            if (screen != "PolicyFragment") back(activity)
        }
        val policyRows = listOf(R.id.viewTerm to "web 5", R.id.viewLaw to "web 4", R.id.viewPrivacy to "web 3", R.id.viewLicense to "web 11")
        // The terms and the privacy policy are titled as their rows.
        val titles = mapOf("web 5" to "Terms of use", "web 3" to "Privacy policy")
        for ((row, screen) in policyRows) {
            // Each row is looked up inside the policy screen, which is back on top after each
            // previous row's back.
            tap(topOf(activity)!!.requireView().findViewById(row))
            assertEquals(screen, describe(topOf(activity)))
            // Only the screens listed in titles have their heading checked.
            titles[screen]?.let { assertEquals(it, (topOf(activity) as StaticWebViewFragment).viewBinding.titleText.text.toString()) }
            back(activity)
        }
        openDrawer(activity)
        tap(activity.findViewById(R.id.navHome))
        assertEquals("HomeFragment", describe(topOf(activity)))
    }

    @Test
    fun aRefOpensTheScreenItNames() {
        // A push starts the activity with the ref in the "hokuohkurashi.ref" extra; "media-movies"
        // should select tab 1 and page 2 of the media pager.
        val push = Intent(Intent.ACTION_MAIN).putExtra("hokuohkurashi.ref", "media-movies")
        val activity = launch(push)
        waitFor { tab(activity) == 1 }
        val media = topOf(activity) as MediaFragment
        assertEquals(2, media.requireView().findViewById<ViewPager2>(R.id.mediaViewPager).currentItem)

        val refs = listOf(
            "store-popular" to "StoreFragment",
            "product_pages/1001" to "ProductDetailWebViewFragment",
            "articles/101" to "ArticlesWebViewFragment",
            "movies/301" to "MovieWebViewFragment",
            "app-law" to "web 4",
            "app-account" to "web 9",
            "app-login" to "web 8",
            "app-contact" to "web 0",
            "app-guide" to "web 1",
            "http://127.0.0.1:18321/web/newsletter" to "web 11"
        )
        // The refs open one after another with no back between them, each waiting until its own
        // screen is on top.
        for ((ref, screen) in refs) {
            activity.openDeepLink(ref)
            waitFor { describe(topOf(activity)) == screen }
        }
        // A movie ref of this form opens the short-movie dialog instead of pushing a screen.
        activity.openDeepLink("movies/movie-303")
        waitFor { activity.supportFragmentManager.fragments.any { it is ShortMoviesDialog } }
    }

    @Test
    fun aPushRefThatStartsTheAppOpensItsArticle() {
        val activity = launch(Intent(Intent.ACTION_MAIN).putExtra("hokuohkurashi.ref", "articles/101"))
        waitFor { topOf(activity) is ArticlesWebViewFragment }
        // The article screen must fetch its article from the API, not only appear.
        waitFor { server.requests().contains("GET /api/articles/101") }
    }

    @Test
    fun aLinkTappedInAWebPageAsksTheServerAndStaysOrRoutes() {
        val activity = launch()
        activity.openDeepLink("app-guide")
        waitFor { describe(topOf(activity)) == "web 1" }
        val guide = topOf(activity) as StaticWebViewFragment

        // A link to another static page loads in the same web view, and the guide screen stays on
        // top.
        tapLink(guide, "http://127.0.0.1:18321/web/contact")
        waitFor { shadowOf(guide.getWebView() as WebView).lastLoadedUrl == "http://127.0.0.1:18321/web/contact" }
        assertEquals("web 1", describe(topOf(activity)))

        // A product link leaves the page: the app asks mobile_app_screen which screen the URL maps
        // to, and opens the native product detail.
        tapLink(guide, "http://127.0.0.1:18321/web/products/1001")
        waitFor { topOf(activity) is ProductDetailWebViewFragment }
        assertTrue(server.requests().any { it.startsWith("GET /api/mobile_app_screen?url=http") })
    }

    @Test
    fun staticPagesLoadWithTheSessionAndLoginAndMyPageCloseOnTheHomeLink() {
        val activity = launch()
        val session = get<PrefHelper>(PrefHelper::class.java).getSessionId()
        // The session id must already exist, because every static page load below has to send it.
        assertTrue(!session.isNullOrEmpty())
        val pages = listOf("app-contact" to "contact", "app-guide" to "guide", "app-privacy" to "privacy",
            "app-law" to "law", "app-terms" to "terms", "app-newsletter" to "newsletter",
            "app-login" to "login", "app-account" to "account")
        fun assertLoaded(url: String) {
            waitFor { (topOf(activity) as? StaticWebViewFragment)?.view != null }
            val webView = shadowOf((topOf(activity) as StaticWebViewFragment).getWebView() as WebView)
            waitFor { webView.lastLoadedUrl != null }
            assertEquals(url, webView.lastLoadedUrl)
            // The session travels as the x-hokuohkurashi-session-id header of the load.
            assertEquals(session, webView.lastAdditionalHttpHeaders["x-hokuohkurashi-session-id"])
        }
        for ((ref, page) in pages) {
            activity.openDeepLink(ref)
            assertLoaded("http://127.0.0.1:18321/web/$page")
            // Login and account pages are closed through their "app:home" link, which must bring
            // Home back; the others are closed by back.
            if (page == "login" || page == "account") {
                tapLink(topOf(activity) as StaticWebViewFragment, "app:home")
                // settle sits inside the polled block so each poll runs the looper again until the
                // navigation finishes.
                waitFor { settle(); topOf(activity) is HomeFragment }
            } else {
                back(activity)
            }
        }
        // A policy link's own URL keeps its hyphens.
        activity.openDeepLink("app-privacy?url=http://127.0.0.1:18321/web/privacy-policy")
        assertLoaded("http://127.0.0.1:18321/web/privacy-policy")
        back(activity)
        // A replenish URL opens in a static page of screenType 6.
        activity.openReplenish("http://127.0.0.1:18321/web/replenish/1001", null)
        assertLoaded("http://127.0.0.1:18321/web/replenish/1001")
        assertEquals("web 6", describe(topOf(activity)))
    }

    @Test
    fun aSecondTapScrollsTheTabToItsTopAndBackLeavesDetailsThenTheTabHistoryThenTheApp() {
        val activity = launch()
        val list = (topOf(activity) as HomeFragment).customRecyclerView.recyclerView
        // Scrolling to the last item moves the first visible position above 0, so the reset to 0
        // after the second Home tap is observable.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        val layout = list.layoutManager as LinearLayoutManager
        assertTrue(layout.findFirstVisibleItemPosition() > 0)
        tap(activity.findViewById(R.id.navigationHome))
        assertEquals(0, layout.findFirstVisibleItemPosition())

        // The tab history is now Home, Store, Media, with the article pushed on top of Media.
        tap(activity.findViewById(R.id.navigationStore))
        tap(activity.findViewById(R.id.navigationMedia))
        activity.openDeepLink("articles/101")
        waitFor { topOf(activity) is ArticlesWebViewFragment }

        // Back pops the article first, then walks the tab history (Store is index 2, Home index
        // 0), and finally finishes the activity.
        back(activity)
        assertTrue(topOf(activity) is MediaFragment)
        back(activity)
        assertEquals(2, tab(activity))
        back(activity)
        assertEquals(0, tab(activity))
        back(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theUrlEditorSavesTheNineUrlsReplacesAcrossThemAndReloadsTheNetworkAndTheContainer() {
        // The controller is kept so the same activity can be re-created at the end.
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = launch(controller = controller)
        tap(activity.findViewById(R.id.navUpdateUrls))
        val editor = topOf(activity) as UpdateUrlsFragment
        // The nine fields in screen order; index 3 is the API URL, which the test leaves
        // untouched.
        val fields = editor.viewBinding.run {
            listOf(productionUrlField, devUrlField, webUrlField, apiUrlField, resetUrlField,
                socketUrlField, imageUrlField, cdnUrlField, stagingUrlField)
        }
        assertEquals(apiUrl(), fields[3].text.toString())
        fields.forEachIndexed { i, field -> if (i != 3) field.setText("http://old.test/$i") }
        tap(editor.requireView().findViewById(R.id.saveUrlsButton))
        val prefs = get<PrefHelper>(PrefHelper::class.java)
        assertEquals("http://old.test/0", prefs.productionUrl)
        assertEquals("http://old.test/8", prefs.stagingUrl)
        // Saving shows a dialog that is closed before going on.
        ShadowDialog.getLatestDialog().dismiss()

        // Tapping the base URL label opens the replace dialog as a child of the editor.
        tap(editor.viewBinding.baseUrlLabel)
        val replace = editor.childFragmentManager.fragments.first { it is ReplaceDialogFragment }.requireView()
        replace.findViewById<EditText>(R.id.loginFirstInput).setText("old")
        replace.findViewById<EditText>(R.id.loginSecondInput).setText("new")
        tap(replace.findViewById(R.id.loginFirstButton))
        // Replacing "old" with "new" changes both the fields and the saved preferences, while the
        // untouched API URL keeps its value.
        assertEquals("http://new.test/4", fields[4].text.toString())
        assertEquals("http://new.test/0", prefs.productionUrl)
        assertEquals(apiUrl(), prefs.getApiUrl())

        val retrofit = get<Retrofit>(Retrofit::class.java)
        val oldContainer = container(activity)
        // The dialog shown after the replace offers a reload; confirming it must build a new
        // Retrofit in Koin and a new container fragment.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(retrofit !== get<Retrofit>(Retrofit::class.java))
        waitFor { settle(); container(activity) !== oldContainer && container(activity).view != null }

        // Re-created while the replace dialog shows, the app comes back without that dialog.
        tap(activity.findViewById(R.id.navUpdateUrls))
        tap((topOf(activity) as UpdateUrlsFragment).viewBinding.baseUrlLabel)
        // Re-creation rebuilds the replace dialog without its callback, so it dismisses itself in
        // onCreate and none should remain.
        controller.recreate()
        settle()
        assertTrue(all(controller.get().supportFragmentManager).none { it is ReplaceDialogFragment })
    }

    @Test
    fun theFcmTokenViewShowsAndCopiesTheDevicesToken() {
        // The token is set before launch so the app's start-up registration, the POST to
        // /api/devices, sends it.
        deviceHasFcmToken("token-of-this-device")
        val activity = launch()
        waitFor { "POST /api/devices" in server.requests() }
        tap(activity.findViewById(R.id.navShowFcmToken))
        val view = topOf(activity) as FcmTokenFragment
        val texts = texts(view.requireView())
        assertTrue(texts.toString(), "token-of-this-device" in texts)
        // The copy control puts the shown token on the clipboard as the first clip item.
        tap(view.viewBinding.copyText)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("token-of-this-device", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun anErrorDialogShowsAgainAfterTheAppWasStopped() {
        // Set up without launch so the test keeps the controller and can stop and restart the
        // activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.supportFragmentManager.fragments.any { it is MainContainerFragment && it.view != null } }
        activity.openDeepLink("app-guide")
        waitFor { describe(topOf(activity)) == "web 1" }
        val guide = topOf(activity) as StaticWebViewFragment
        // With the server stopped, the next link lookup fails and shows the error dialog.
        server.stop()

        tapLink(guide, "http://127.0.0.1:18321/web/contact")
        waitFor { activity.isShowingErrorDialog() }
        controller.pause().stop()
        controller.restart().start().resume()
        // After the stop and restart no error dialog shows, and the same failure must show one
        // again, so no earlier one blocks it.
        assertTrue(!activity.isShowingErrorDialog())
        tapLink(guide, "http://127.0.0.1:18321/web/contact")
        waitFor { activity.isShowingErrorDialog() }
    }

    // ---- the user's steps

    private fun launch(intent: Intent? = null,
                       controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java, intent)): MainActivity {
        // setup takes the activity through create, start and resume; the waits then require the
        // container's view and Home under tab 0.
        val activity = controller.setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is MainContainerFragment && it.view != null } }
        waitFor { wrapper(activity, 0).childFragmentManager.fragments.any { it is HomeFragment } }
        settle()
        return activity
    }

    /** Waits out the screens' double-tap guard, taps, and lets the screen settle. */
    private fun tap(view: View) {
        settle()
        view.performClick()
        settle()
    }

    private fun back(activity: MainActivity) {
        settle()
        // onBackPressed is deprecated, but it is the direct way to run the activity's back
        // handling.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        settle()
    }

    /** The menu icon of the Home header. */
    private fun openDrawer(activity: MainActivity) {
        // Home is found in tab 0's wrapper before any tab switch, and its header menu icon opens
        // the drawer.
        val home = wrapper(activity, 0).childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // The switch to Home happens only when needed, because a second Home tap would scroll the
        // list instead.
        if (tab(activity) != 0 || topOf(activity) !is HomeFragment) tap(activity.findViewById(R.id.navigationHome))
        tap(home.viewBinding.headerBinding.imageView)
    }

    /** A main-frame link tap in the page, as the web view hands it to its client. */
    private fun tapLink(page: StaticWebViewFragment, url: String) {
        val webView = page.getWebView() as WebView
        // A main-frame GET with a user gesture, the kind of request a tapped link produces.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // The request goes straight to the web view client the page set, which then decides
        // whether to load it or route elsewhere.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
        settle()
    }

    private fun settle() {
        // idleFor moves the paused main looper's clock on by 600 ms, running tasks delayed within
        // it, such as the tap guard. The short sleep lets other threads post their results, and
        // idle runs those.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // ---- what the screen shows

    private fun tab(activity: MainActivity) =
        container(activity).requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem

    /**
     * ViewPager2's fragment adapter tags each page "f" plus its item id, here equal to the
     * position, so "f0" is the Home tab's wrapper.
     */
    private fun wrapper(activity: MainActivity, tab: Int): Fragment =
        container(activity).childFragmentManager.findFragmentByTag("f$tab")!!

    /** The screen on top of the shown tab. */
    private fun topOf(activity: MainActivity): Fragment? {
        // Returns null while no container or container view exists, such as during its replacement
        // after the URL reload.
        val container = activity.supportFragmentManager.fragments.firstOrNull { it is MainContainerFragment } ?: return null
        if (container.view == null) return null
        val wrapper = container.childFragmentManager.findFragmentByTag("f${tab(activity as MainActivity)}") ?: return null
        // The last child still added and not being removed is the screen on top of that tab's
        // stack.
        return wrapper.childFragmentManager.fragments.lastOrNull { it.isAdded && !it.isRemoving }
    }

    /**
     * A static page with screenType 4 gives "web 4"; a null fragment gives the string "null".
     */
    private fun describe(fragment: Fragment?): String =
        if (fragment is StaticWebViewFragment) "web ${fragment.screenType}" else fragment?.javaClass?.simpleName.toString()
}
