/*
 * Exercises search and bookmarks end to end under Robolectric, with each test starting as a
 * returning user so that every request carries the known session id. Screens are reached as a user
 * would reach them: bottom-nav selection through openTab, taps through click, and keyboard entry
 * through submit. The helpers then find the current fragments by walking the whole fragment tree.
 * Tab pages are matched from each ViewPager2 adapter to the child fragments by their tags, and
 * item content is read either from the view tree or from the view model's list. Outcomes are
 * checked against the StandInServer's request log, the SearchRepository's stored history and the
 * text on screen, all polled with waitFor.
 */
package com.prisario.kurashicom

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.bookmarks.BookmarksFragment
import app.bookmarks.BookmarksWrapperFragment
import app.ui.store.StoreWrapperFragment
import com.prisario.kurashicom.data.models.ItemBookmarkAll
import com.prisario.kurashicom.ui.screen.home.HomeWrapperFragment
import com.prisario.kurashicom.ui.screen.media.MediaWrapperFragment
import app.bookmarks.article.BookmarksArticleFragment
import app.ui.store.StoreFragment
import category.HistoryTabFragment
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.SearchHistory
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.home.HomeFragment
import com.prisario.kurashicom.ui.screen.main.MainContainerFragment
import com.prisario.kurashicom.ui.screen.media.MediaFragment
import com.prisario.kurashicom.ui.screen.media.media_article.article_detail.ArticlesWebViewFragment
import com.prisario.kurashicom.ui.screen.media.media_audio.audio_detail.AudioWebViewFragment
import com.prisario.kurashicom.ui.screen.product.detail.ProductDetailWebViewFragment
import com.prisario.kurashicom.ui.screen.search.SearchFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.SearchRepository
import search.article.SearchArticleFragment
import ui.search.all.SearchAllFragment
import ui.searchaudio.SearchAudioFragment
import yc.SearchMovieFragment

@RunWith(RobolectricTestRunner::class)
class SearchBookmarksTest : StandInTest() {
    /**
     * Set by start and used by fragment() and by the back presses, so every test calls start
     * first.
     */
    private lateinit var activity: MainActivity

    @Test
    fun searchOpensFromEachTabShowsFiveTabsTheirDefaultListsAndResultsThatOpenTheirDetails() {
        start()
        // Each triple pairs a bottom tab with the wrapper that must own its search screen, and
        // with a lambda for that tab's search box. The lambda runs only after the tab is open, so
        // fragment() resolves that tab's screen.
        val boxes = listOf(
            Triple(R.id.navigationMedia, MediaWrapperFragment::class) { fragment<MediaFragment>()!!.viewBinding.headerMedia.txtSearch },
            Triple(R.id.navigationStore, StoreWrapperFragment::class) { fragment<StoreFragment>()!!.viewBinding.headerStore.txtSearch },
            Triple(R.id.navigationBookmark, BookmarksWrapperFragment::class) { fragment<BookmarksFragment>()!!.viewBinding.contentLayout.txtSearch },
            Triple(R.id.navigationHome, HomeWrapperFragment::class) { fragment<HomeFragment>()!!.viewBinding.headerBinding.txtSearch },
        )
        for ((tab, wrapper, box) in boxes) {
            openTab(tab)
            click(box())
            // The new SearchFragment's parent must be this tab's wrapper, so search opens inside
            // the tab it came from.
            waitFor { fragment<SearchFragment>()?.parentFragment?.let { wrapper.isInstance(it) } == true }
        }
        // The loop ends on the home tab, so this is home's search screen.
        val search = searchScreen()
        assertEquals(listOf("All", "Products", "Articles", "Movies", "Audio"),
            (0 until search.viewBinding.tabLayout.tabCount).map { search.viewBinding.tabLayout.getTabAt(it)!!.text.toString() })
        // The page fragment classes, in tab order, taken from the pager's child fragments.
        assertEquals(listOf(SearchAllFragment::class, HistoryTabFragment::class, SearchArticleFragment::class,
            SearchMovieFragment::class, SearchAudioFragment::class), tabs(search).map { it::class })
        // Before a query each tab shows its default list.
        for ((tab, text) in listOf("Recent searches", "Kitchen", "Spring kitchen", "Kitchen days episode 1",
                "Morning radio: linen care").withIndex()) {
            // Each tab index is paired with the text its default list must show before any query.
            waitFor { texts(tabs(search)[tab].requireView()).contains(text) }
        }

        // submit replaces the search screen with a new one for the results, so the screen is
        // looked up again.
        submit(search, "linen")
        val results = searchScreen()
        // The Audio tab must keep the matching item and drop a non-matching one from its default
        // list.
        waitFor { names(tabs(results)[4]).let { "Morning radio: linen care" in it && "Evening stories: the forest" !in it } }
        for (type in listOf("product", "article", "movie", "audio")) {
            // Each typed tab sends its own first-page query for its type, with an empty filter.
            waitFor { server.requests().contains("GET /api/search?q=linen&type=$type&page=1&filter=") }
        }
        waitFor { "How we fold linen towels" in names(tabs(results)[0]) }
        waitFor { "Linen tea towel" in texts(tabs(results)[1].requireView()) }
        waitFor { names(tabs(results)[2]).let { "How we fold linen towels" in it && "Spring kitchen" !in it } }

        // The All tab's rows (an article, an audio and products) open their detail screens.
        val allTab = tabs(results)[0] as SearchAllFragment
        // The All tab's RecyclerView, whose view holders are tapped below.
        val list = allTab.customRecyclerView.recyclerView
        val screens = mapOf("article" to ArticlesWebViewFragment::class, "audio" to AudioWebViewFragment::class,
            "product" to ProductDetailWebViewFragment::class)
        // Row 0 is skipped. Rows 1 onward must be one each of article, audio and product, in
        // whatever order the server returns them.
        val rows = (1 until allTab.adapter.itemCount).map { (allTab.adapter.data[it] as ItemBookmarkAll).type }
        assertEquals(setOf("article", "audio", "product"), rows.toSet())
        // For each row, its type picks the detail screen that must appear, and back must remove it
        // before the next row.
        for (position in 1..3) {
            val screen = screens.getValue(rows[position - 1]!!)
            // Scrolling first makes the RecyclerView bind that position, so its view holder
            // exists.
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            // The row's first clickable view is tapped.
            click(clickable(list.findViewHolderForAdapterPosition(position)!!.itemView)!!)
            waitFor { all(activity.supportFragmentManager).any { screen.isInstance(it) && it.isAdded } }
            activity.onBackPressed()
            waitFor { all(activity.supportFragmentManager).none { screen.isInstance(it) && it.isAdded } }
        }
        // Opening the article row fetched article 101 from the server.
        assertTrue(server.requests().contains("GET /api/articles/101"))
    }

    @Test
    fun searchHistoryKeepsTenNewestFirstATapRunsItAgainAndTheCrossDeletesIt() {
        start()
        // Koin's global get returns the same repository the app resolves.
        val repository = get<SearchRepository>(SearchRepository::class.java)
        // The history is seeded with ten entries, the number the test name says are kept.
        repository.saveSearchHistory(SearchHistory((1..10).map { "word$it" }.toMutableList()))
        click(fragment<HomeFragment>()!!.viewBinding.headerBinding.txtSearch)
        waitFor { fragment<SearchFragment>()?.view != null }
        // The padded keyword must be trimmed and put first, and the oldest entry, word10, dropped,
        // so ten entries remain.
        submit(searchScreen(), " coffee ")
        val expected = listOf("coffee") + (1..9).map { "word$it" }
        assertEquals(expected, repository.getSearchHistory()!!.histories)
        // The next search screen lists the history.
        activity.onBackPressed()
        // Back must close the search screen before a new one is opened.
        waitFor { fragment<SearchFragment>() == null }
        click(fragment<HomeFragment>()!!.viewBinding.headerBinding.txtSearch)
        waitFor { fragment<SearchFragment>()?.view != null }
        val allTab = tabs(searchScreen())[0] as SearchAllFragment
        // The All tab's history list starts with the Recent searches header, followed by the ten
        // stored entries.
        waitFor { allTab.viewModel.histories.value == listOf("Recent searches") + expected }
        waitFor { texts(allTab.requireView()).contains("coffee") }

        // A tap on "word3" searches it again and moves it to the top.
        val history = allTab.viewBinding.recyclerView
        // Position 4 is word3: the header is at 0, then coffee, word1, word2 and word3.
        history.scrollToPosition(4)
        waitFor { history.findViewHolderForAdapterPosition(4) != null }
        click(clickable(history.findViewHolderForAdapterPosition(4)!!.itemView)!!)
        // A history tap sends a search for word3 with page=1 only, unlike the typed tabs' queries.
        waitFor { server.requests().contains("GET /api/search?q=word3&page=1") }
        // word3 moves to the front and the others keep their order.
        assertEquals(listOf("word3", "coffee", "word1", "word2") + (4..9).map { "word$it" },
            repository.getSearchHistory()!!.histories)

        // The cross deletes "coffee".
        history.scrollToPosition(2)
        // After the move, position 2 is coffee: the header, then word3, then coffee.
        waitFor { history.findViewHolderForAdapterPosition(2) != null }
        val row = history.findViewHolderForAdapterPosition(2)!!.itemView
        // The last clickable view in the row is taken as its delete cross.
        click(clickables(row).last())
        assertEquals(listOf("word3", "word1", "word2") + (4..9).map { "word$it" }, repository.getSearchHistory()!!.histories)
        // The deleted entry must also be gone from the shown list at once.
        assertFalse(texts(allTab.requireView()).contains("coffee"))
    }

    @Test
    fun bookmarksListTheSessionsBookmarksInFiveTabsRemoveAddAgainAndFollowTheDetailScreen() {
        start()
        openTab(R.id.navigationBookmark)
        val bookmarks = fragment<BookmarksFragment>()!!
        // The bookmark tabs put Audio before Movies, the reverse of the search tabs.
        assertEquals(listOf("All", "Products", "Articles", "Audio", "Movies"),
            (0 until bookmarks.viewBinding.tabLayout.tabCount).map { bookmarks.viewBinding.tabLayout.getTabAt(it)!!.text.toString() })
        // Each empty tab's button opens the matching store or media tab.
        val targets = listOf(2 to 2, 2 to 2, 1 to 1, 1 to 3, 1 to 2)
        for ((index, target) in targets.withIndex()) {
            // The bookmark tab is selected again each round, because the previous button left it.
            openTab(R.id.navigationBookmark)
            bookmarks.openTab(index)
            val page = tabs(bookmarks)[index]
            // The button is found as the first visible clickable TextView once the empty page
            // shows it.
            waitFor { visibleButtons(page.requireView()).isNotEmpty() }
            click(visibleButtons(page.requireView()).first())
            waitFor { mainContainer().viewBinding.vp2ContentMain.currentItem == target.first }
            val pager = if (target.first == 1) fragment<MediaFragment>()!!.viewBinding.vpMedia
            else fragment<StoreFragment>()!!.viewBinding.viewPager
            waitFor { pager.currentItem == target.second }
        }

        // The session's bookmarks, made elsewhere in this session (product 1001, article 101,
        // audio 202, movie 303), show in their tabs.
        for (id in listOf(1001, 101, 202, 303)) bookmarkOnServer(id)
        // The lists are read after returning to the bookmark tab.
        openTab(R.id.navigationBookmark)
        val names = listOf("Linen tea towel", "How we fold linen towels", "Morning radio: linen care", "Folding a towel in one minute")
        // Tab index + 1 pairs each name with the Products, Articles, Audio and Movies tabs in
        // turn.
        for ((index, name) in names.withIndex()) {
            bookmarks.openTab(index + 1)
            waitFor { name in texts(tabs(bookmarks)[index + 1].requireView()) }
        }
        bookmarks.openTab(0)
        // The All tab's view-model list must hold all four names, including rows scrolled off
        // screen.
        waitFor { names(tabs(bookmarks)[0]).containsAll(names) }

        // Removing the article and adding it again.
        bookmarks.openTab(2)
        val articles = tabs(bookmarks)[2] as BookmarksArticleFragment
        // A lambda, so each tap finds the row's current view after the list rebinds.
        val row = { articles.customRecyclerView.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView }
        // The last clickable view in the row is the bookmark toggle: this tap sends a DELETE and
        // the next tap on the same row sends a POST.
        click(clickables(row()).last())
        waitFor { server.requests().contains("DELETE /api/bookmarks/101") }
        click(clickables(row()).last())
        waitFor { server.requests().contains("POST /api/bookmarks/101") }

        // A bookmark added on a detail screen shows in the All and Articles tabs.
        activity.openArticleDetail(102)
        waitFor { fragment<ArticlesWebViewFragment>()?.viewModel?.obsArticle?.value != null }
        // After the article has loaded, this call is followed by a POST that bookmarks article
        // 102.
        fragment<ArticlesWebViewFragment>()!!.viewModel.loadIfNeeded()
        waitFor { server.requests().contains("POST /api/bookmarks/102") }
        activity.onBackPressed()
        // After back, the Articles tab that is already in memory must show the new bookmark
        // without a manual refresh.
        waitFor { "Coffee mornings in spring" in texts(articles.requireView()) }
        bookmarks.openTab(0)
        waitFor { "Coffee mornings in spring" in names(tabs(bookmarks)[0]) }
    }

    @Test
    fun aSearchWithNoResultShowsTheEmptyViewsAndAnEmptyKeywordSearchesNothing() {
        start()
        click(fragment<HomeFragment>()!!.viewBinding.headerBinding.txtSearch)
        waitFor { fragment<SearchFragment>()?.view != null }
        val blank = searchScreen()
        // A whitespace-only keyword: once the looper drains, the same screen must still show, with
        // no search sent and no history saved.
        blank.viewBinding.toolbar.searchInput.setText("   ")
        blank.viewBinding.toolbar.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(searchScreen() === blank)
        assertTrue(server.requests().none { it.startsWith("GET /api/search?") })
        // Null shows that no history was stored at all.
        assertEquals(null, get<SearchRepository>(SearchRepository::class.java).getSearchHistory()?.histories)

        // The blank screen is still the current one, so submitting on it is valid.
        submit(blank, "nothing like this")
        val allTab = tabs(searchScreen())[0] as SearchAllFragment
        val articleTab = tabs(searchScreen())[2] as SearchArticleFragment
        // For a query with no results, the All tab shows its footer and the Articles tab its empty
        // state.
        waitFor { allTab.viewBinding.footerBinding.root.visibility == View.VISIBLE }
        waitFor { articleTab.viewBinding.emptyState.root.visibility == View.VISIBLE }
        // The All tab's empty view opens the store's new arrivals.
        click(allTab.viewBinding.footerBinding.btnEmptyProductSearch)
        // Page 2 of the main pager and then page 2 of the store pager must open.
        waitFor { mainContainer().viewBinding.vp2ContentMain.currentItem == 2 }
        waitFor { fragment<StoreFragment>()!!.viewBinding.viewPager.currentItem == 2 }
    }

    @Test
    fun aFailedRemoveKeepsTheBookmark() {
        start()
        bookmarkOnServer(101)
        openTab(R.id.navigationBookmark)
        val bookmarks = fragment<BookmarksFragment>()!!
        bookmarks.openTab(2)
        val articles = tabs(bookmarks)[2] as BookmarksArticleFragment
        waitFor { "How we fold linen towels" in names(articles) }
        // While a maintenance message is set, the server answers requests with 503, as the comment
        // below says.
        server.setMaintenanceMessage("Back at noon")
        val row = articles.customRecyclerView.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        click(clickables(row).last())
        waitFor { server.requests().contains("DELETE /api/bookmarks/101") }
        // The server logs a request as it answers it (503 here); the view model holds the id until
        // that answer is back.
        val inFlight = articles.viewModel.javaClass.getDeclaredField("bookmarkedIds").apply { isAccessible = true }
        waitFor { (inFlight.get(articles.viewModel) as List<*>).isEmpty() }
        // The row must still be marked as bookmarked after the failed removal.
        assertEquals(true, articles.viewModel.listItem.value!![0].isBookmarked)
        server.setMaintenanceMessage(null)
        // refreshData is called only once no load-more is running.
        waitFor { articles.viewModel.isLoadMore.value == false }
        articles.viewModel.refreshData()
        waitFor { articles.viewModel.isRefreshing.value == false }
        // A refresh from the server confirms the article is still the only bookmark.
        assertEquals(listOf("How we fold linen towels"), names(articles))
    }

    /**
     * Bookmarks an item directly on the server under the app's current session id, as if it were
     * done elsewhere; the response must be 200.
     */
    private fun bookmarkOnServer(id: Int) {
        val session = get<PrefHelper>(PrefHelper::class.java).getSessionId()
        val connection = URL(apiUrl() + "bookmarks/" + id).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("x-hokuohkurashi-session-id", session)
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    /**
     * Types the keyword and fires the Done action, then waits for a different SearchFragment, the
     * results screen that replaces the given one, to be resumed.
     */
    private fun submit(search: SearchFragment, keyword: String) {
        val input = search.viewBinding.toolbar.searchInput
        input.setText(keyword)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor { fragment<SearchFragment>().let { it != null && it !== search && it.isResumed } }
    }

    /**
     * Waits for both the home and the bookmarks views, so a test can use either tab at once.
     */
    private fun start() {
        activity = startReturningUser()
        waitFor { fragment<HomeFragment>()?.view != null && fragment<BookmarksFragment>()?.view != null }
    }

    private fun mainContainer() = fragment<MainContainerFragment>()!!

    /**
     * Setting selectedItemId runs the bottom navigation's listener as a tap would, and idling the
     * main looper lets the fragment switch finish.
     */
    private fun openTab(itemId: Int) {
        mainContainer().viewBinding.bottomNav.selectedItemId = itemId
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The search screen of the bottom tab shown. */
    private fun searchScreen() = fragment<SearchFragment>()!!

    /**
     * Waits until the child fragment manager holds one fragment per adapter page, then finds page
     * i by the tag "f" plus its item id, the tag FragmentStateAdapter gives its fragments.
     */
    private fun tabs(parent: Fragment): List<BaseLoadMoreRefreshFragment<*, *, *>> {
        val pager = parent.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        waitFor { parent.childFragmentManager.fragments.size == pager.adapter!!.itemCount }
        val adapter = pager.adapter as androidx.viewpager2.adapter.FragmentStateAdapter
        return (0 until adapter.itemCount).map { i ->
            parent.childFragmentManager.fragments.first { it.tag == "f" + adapter.getItemId(i) } as BaseLoadMoreRefreshFragment<*, *, *>
        }
    }

    /** A tap, past the debounce that the app's click listeners keep on the system clock. */
    private fun click(view: View) {
        // Advancing the looper clock by one second first lets any earlier tap's debounce lapse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // performClick returns true only if a click listener ran, so a dead view fails here.
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The last added fragment of a class, in the bottom tab shown when there is one in it. */
    private inline fun <reified T : Fragment> fragment(): T? =
        all(activity.supportFragmentManager).filterIsInstance<T>().filter { it.isAdded }
            .let { found -> found.lastOrNull { it.isResumed } ?: found.lastOrNull() }

    /** The names of the items a list holds, shown or scrolled off. */
    private fun names(tab: BaseLoadMoreRefreshFragment<*, *, *>): List<String?> =
        tab.viewModel.listItem.value.orEmpty().map { item -> item?.let { it.javaClass.getMethod("getName").invoke(it) as String? } }

    /**
     * Walks depth first and drops any view that is not VISIBLE together with its whole subtree, so
     * listeners inside hidden rows are never returned.
     */
    private fun views(root: View): List<View> =
        if (root.visibility != View.VISIBLE) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun clickables(root: View): List<View> = views(root).filter { it.hasOnClickListeners() }

    private fun clickable(root: View): View? = clickables(root).firstOrNull()

    /**
     * Only clickable TextViews, which includes Buttons because Button extends TextView.
     */
    private fun visibleButtons(root: View): List<View> = clickables(root).filter { it is TextView }
}
