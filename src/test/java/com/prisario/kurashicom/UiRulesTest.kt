/*
 * Checks the shared UI layer's rules directly, without navigating, against the same local server.
 * It covers the home row list built from a JSON resource, the stepwise split of collapsed blocks,
 * and price, date and duration formatting under a German locale. It also covers the click debounce
 * measured on the main looper's clock, and view-model paging, ETag reuse and merging. The default
 * time zone is swapped before each test and restored after it, and the locale is restored in a
 * `finally`, so no other test sees either change.
 */
package com.prisario.kurashicom

import android.os.Looper
import android.view.View
import app.carousel.HomeBlockAdapter
import app.display.BindingAdapters
import app.display.DateUtils
import app.display.DisplayUtils
import app.display.formatCountdown
import app.display.formatDuration
import app.display.splitBlockDisplay
import com.google.gson.Gson
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.ContentHome
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_article.BookmarksArticleViewModel
import com.prisario.kurashicom.ui.screen.home.HomeFragment
import com.prisario.kurashicom.ui.screen.media.media_article.MediaArticleViewModel
import com.prisario.kurashicom.ui.screen.media.media_audio.MediaAudioViewModel
import java.time.Duration
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.BookmarksRepository
import repository.MediaRepository

/**
 * The rules the screens rest on in the shared UI layer: the home block list, its collapsed blocks
 * and their split, price and date formatting, the click debounce, paging and ETag.
 */
@RunWith(RobolectricTestRunner::class)
class UiRulesTest : StandInTest() {
    private val zone = TimeZone.getDefault()

    /** The server's dates are in Japan time, and so are the app's users. */
    @Before
    fun inJapan() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
    }

    @After
    fun zoneBack() {
        TimeZone.setDefault(zone)
    }

    @Test
    fun theHomeListHasItsRowsInOrderOneStickyHeaderAndACollapsedListThatExpandsInPlace() {
        val home = Gson().fromJson(
            javaClass.getResourceAsStream("/standin/screens/home.json")!!.reader(), ContentHome::class.java
        )
        // Each row carries a `typeDisplay` that selects its view type.
        val rows = DisplayUtils.buildHomeDisplays(home, true)

        // image, notice; picks: header, 2 cards; arrivals: header, 2 pairs; reading: header,
        // 3 rows, collapsed; popular (sticky): header, carousel; radio, short movies, categories
        // (2 menu rows), and the message without a header.
        assertEquals(
            listOf(0, 11, 7, 1, 1, 7, 2, 2, 7, 3, 3, 3, 9, 8, 5, 7, 4, 7, 14, 7, 6, 6, 10),
            rows.map { it.typeDisplay }
        )
        // Rows 6 and 7 are the arrivals pairs, each holding two cards in the order served.
        assertEquals(listOf(listOf("product_pages/1011", "product_pages/1010"), listOf("product_pages/1009", "product_pages/1008")),
            rows.subList(6, 8).map { refs(it) })
        val arrivals = rows.subList(6, 8).flatMap { it.items!! }
        // `itemOrder` counts across the pairs (0 to 3) instead of restarting on each row.
        assertEquals(listOf(0, 1, 2, 3), arrivals.map { it.itemOrder })
        assertTrue(arrivals.all { it.sectionName == "new_arrivals" && it.itemType == "card-collection" })
        // Only the sticky section's rows ask for the sticky header, and only its header row sticks.
        assertEquals(listOf(13, 14), rows.indices.filter { rows[it].isNeedShowStickyHeader == true })
        val adapter = HomeBlockAdapter(null)
        adapter.setData(rows)
        // The adapter marks only the header row (`typeDisplay` 8) as special.
        assertEquals(listOf(13), rows.indices.filter { adapter.isSpecialViewType(it) })
        // A separator opens a section unless a card or a background row is next to it; two
        // background rows join up.
        assertEquals(listOf(2, 8, 13, 19, 22), rows.indices.filter { rows[it].isShowLineHeaderView })
        // Only the carousel row at index 16 shows a top separator.
        assertEquals(listOf(16), rows.indices.filter { rows[it].isShowTop })

        // "Show more" on the reading list, as the home screen expands it.
        val collapsed = rows[12]
        // Row 12 (`typeDisplay` 9) holds the reading list's hidden articles, after rows 9 to 11
        // show articles 102 to 104.
        assertEquals(listOf("articles/105", "articles/106"), refs(collapsed))
        // The collapsed row is replaced at the same index by its split, here two plain rows with
        // nothing left collapsed.
        adapter.removeData(12)
        adapter.addData(splitBlockDisplay(collapsed), 12)
        val shown = adapter.data.map { it as BlockDisplay }
        assertEquals(listOf(3, 3, 3, 3, 3, 8), shown.subList(9, 15).map { it.typeDisplay })
        assertEquals((102..106).map { "articles/$it" }, shown.subList(9, 14).map { it.item!!.ref })
        // One row became two, so the header moves from 13 to 14; `isSpecialViewType` follows the
        // data, not a fixed index.
        assertEquals(listOf(14), shown.indices.filter { adapter.isSpecialViewType(it) })
    }

    @Test
    fun aCollapsedGridExpandsOneChunkAtATimeInPairs() {
        val json = """{"sections":[{"meta":{"firebase_section_name":"more"},"blocks":[{"type":"card-collection",
            "collapsed":{"chunk_size":2,"label":"More"},
            "items":[{"ref":"p/1"},{"ref":"p/2"},{"ref":"p/3"},{"ref":"p/4"},{"ref":"p/5"},{"ref":"p/6"},{"ref":"p/7"}]}]}]}"""
        val rows = DisplayUtils.buildHomeDisplays(Gson().fromJson(json, ContentHome::class.java), false)
        // With `chunk_size` 2, one pair is shown and the remaining five items stay in a single
        // collapsed row.
        assertEquals(listOf(2, 9), rows.map { it.typeDisplay })
        assertEquals(listOf(listOf("p/1", "p/2"), listOf("p/3", "p/4", "p/5", "p/6", "p/7")), rows.map { refs(it) })

        // Each split shows the next `chunk_size` items and leaves the rest collapsed: 5 becomes 2
        // + 3, then 3 becomes 2 + 1.
        val first = splitBlockDisplay(rows[1])
        assertEquals(listOf(2, 9), first.map { it.typeDisplay })
        assertEquals(listOf(listOf("p/3", "p/4"), listOf("p/5", "p/6", "p/7")), first.map { refs(it) })
        val second = splitBlockDisplay(first[1])
        assertEquals(listOf(listOf("p/5", "p/6"), listOf("p/7")), second.map { refs(it) })
        // A single remaining item is shown as a type 2 row with no collapsed row after it.
        val last = splitBlockDisplay(second[1])
        assertEquals(listOf(2), last.map { it.typeDisplay })
        assertEquals(listOf(listOf("p/7")), last.map { refs(it) })
    }

    @Test
    fun pricesKeepTheirGroupingAndArticlesFallUnderTheirDayInJapan() {
        val locale = Locale.getDefault()
        // A German default would group with dots, so the commas expected here show that
        // `formatPrice` ignores the default locale.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("1,234,567", DisplayUtils.formatPrice(1234567))
            assertEquals("", DisplayUtils.formatPrice(null))

            // A header (type 0) goes before each day's articles (type 1). The article at 07:00 on
            // the 2nd is 22:00 on the 1st in UTC, so it falls on the 2nd only because days are
            // taken in Japan time.
            val articles = MediaArticleViewModel(get(MediaRepository::class.java)).groupByDate(listOf(
                Article(id = 1, publishedAt = "2025-03-01T09:00:00+09:00"),
                Article(id = 2, publishedAt = "2025-03-01T20:00:00+09:00"),
                Article(id = 3, publishedAt = "2025-03-02T07:00:00+09:00")
            ))
            assertEquals(listOf(0, 1, 1, 0, 1), articles.map { it.typeDisplay })
            // Headers carry a day label and rows carry the slash date.
            assertEquals(
                listOf("3\u67081\u65e5(\u571f)", "2025/03/01", "2025/03/01", "3\u67082\u65e5(\u65e5)", "2025/03/02"),
                articles.map { it.publishedAt }
            )
            assertEquals("2025/02/25", DateUtils.formatIsoDate("2025-02-25T07:00:00+09:00"))
            // Input that is not a date comes back unchanged.
            assertEquals("soon", DateUtils.formatIsoDate("soon"))

            // The audio player: elapsed time and the time left.
            assertEquals("1:02:05", formatDuration(3725))
            // 90 000 − 30 500 = 59 500 ms left; the part second is dropped, giving 59 with a
            // leading minus.
            assertEquals("-00:59", formatCountdown(90_000, 30_500))
            // Half a second left shows as zero, with no minus sign.
            assertEquals("00:00", formatCountdown(1_000, 500))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aSecondTapWithinHalfASecondIsIgnored() {
        val looper = shadowOf(Looper.getMainLooper())
        // A device has been up for longer than the debounce window.
        looper.idleFor(Duration.ofSeconds(1))

        var taps = 0
        val view = View(RuntimeEnvironment.getApplication())
        // Two taps at the same instant count once; after a further 500 ms a tap counts again, so a
        // gap of exactly the window passes.
        BindingAdapters.setDebouncedClickListener(view) { taps++ }
        view.performClick()
        view.performClick()
        assertEquals(1, taps)
        looper.idleFor(Duration.ofMillis(500))
        view.performClick()
        assertEquals(2, taps)

        val fragment = HomeFragment()
        // The first call allows the click and records its time; a call within 500 ms is refused.
        assertFalse(fragment.canNotClick())
        assertTrue(fragment.canNotClick())
        looper.idleFor(Duration.ofMillis(500))
        assertFalse(fragment.canNotClick())
    }

    @Test
    fun bookmarkedArticlesPageOnUntilAnEmptyPageAndAnUnchangedEtagKeepsTheList() {
        // Points the repository at the local server.
        get<PrefHelper>(PrefHelper::class.java).setApiUrl(apiUrl())
        val viewModel = BookmarksArticleViewModel(get(BookmarksRepository::class.java))
        // Article 101 is bookmarked on the server before the first load.
        bookmark(viewModel, 101)

        viewModel.firstLoad(false)
        waitFor { viewModel.listItem.value != null }
        assertEquals(listOf(101), viewModel.listItem.value!!.map { it.id })
        assertEquals("2025/03/01", viewModel.listItem.value!![0].createdAt)

        // Load-more asks for the next page; an empty one ends paging and keeps the rows. A refresh
        // waits until it is done.
        viewModel.loadMoreData()
        // Called while load-more is still running.
        viewModel.refreshData()
        waitFor { viewModel.isLoadMore.value == false }
        // Load-more moved to page 2, and that page came back empty.
        assertEquals(2, viewModel.page)
        assertTrue(bookmarkRequests().last().contains("page=2"))
        assertEquals(1, viewModel.listItem.value!!.size)
        // Paging has ended, so a further `loadMoreData` leaves the page at 2.
        assertFalse(viewModel.isApiLoadMore)
        viewModel.loadMoreData()
        assertEquals(2, viewModel.page)

        // Unchanged on the server: 304, the same list and page stay.
        val shown = viewModel.listItem.value
        // The request count proves the ETag check reached the server, since a 304 changes nothing
        // to wait for.
        val before = bookmarkRequests().size
        viewModel.checkReloadEtag()
        waitFor { bookmarkRequests().size > before }
        settle()
        // The very same list instance, not an equal copy.
        assertSame(shown, viewModel.listItem.value)
        assertEquals(2, viewModel.page)

        // Pull to refresh starts again from page one.
        bookmark(viewModel, 102)
        // A refresh starts again from page 1 and picks up 102 ahead of 101.
        viewModel.refreshData()
        waitFor { viewModel.isRefreshing.value == false && viewModel.page == 1 }
        assertEquals(listOf(102, 101), viewModel.listItem.value!!.map { it.id })

        // A changed list gets a new Etag and replaces the rows.
        val refreshed = viewModel.listItem.value
        bookmark(viewModel, 103)
        viewModel.checkReloadEtag()
        // Waits for a new list instance rather than for a value.
        waitFor { viewModel.listItem.value !== refreshed }
        assertEquals(listOf(103, 102, 101), viewModel.listItem.value!!.map { it.id })
    }

    /**
     * Uses `items` when a row has them, otherwise its single `item`; a row with neither gives an
     * empty list.
     */
    private fun refs(row: BlockDisplay) = (row.items ?: listOfNotNull(row.item)).map { it.ref }

    @Test
    fun anAudioRefreshWithNewTitlesOnlyMergesTheKeptAudiosAgain() {
        get<PrefHelper>(PrefHelper::class.java).setApiUrl(apiUrl())
        val viewModel = MediaAudioViewModel(get(MediaRepository::class.java))
        viewModel.firstLoad(false)
        waitFor { viewModel.listItem.value != null }
        val shown = viewModel.listItem.value!!
        // The titles have changed since (their Etag no longer matches); the audios answer 304.
        MediaAudioViewModel::class.java.getDeclaredField("titleETag").apply { isAccessible = true }.set(viewModel, "")
        viewModel.refreshData()
        waitFor { viewModel.isRefreshing.value == false }
        // The 304 on audios is not reported as an error, and the kept audios are merged again with
        // the reloaded titles in the same order.
        assertEquals(null, viewModel.errorMessage.value)
        assertEquals(shown.map { it.publishedAt }, viewModel.listItem.value!!.map { it.publishedAt })
    }

    private fun bookmark(viewModel: BookmarksArticleViewModel, id: Int) {
        viewModel.addRemoveBookmark(Article(id = id), false, id)
        // The call is finished when `positionLiveData` reports the id that was passed.
        waitFor { viewModel.positionLiveData.value == id }
    }

    /**
     * Only list fetches count; bookmark POSTs and other paths are excluded.
     */
    private fun bookmarkRequests() = server.requests().filter { it.startsWith("GET /api/bookmarks?") }

    /** Lets an answer that changes nothing on screen reach the main thread. */
    private fun settle() {
        // About 300 ms of pumping: each `idle` runs whatever the background work has posted so
        // far.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
