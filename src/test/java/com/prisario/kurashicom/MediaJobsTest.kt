/*
 * Exercises the media section end to end under Robolectric against a local HTTP server that
 * records each request as "METHOD path" and lets the tests check which calls were made. Each test
 * starts the main activity for a returning user, opens the media tab or a detail screen, and acts
 * through fragment callbacks, view clicks or the media service. It then waits for the UI state,
 * the recorded requests, or the loaded web pages and their session header. The private helpers
 * share one order: advance the main looper, act, then wait for the effect. Every stream plays for
 * two minutes unless a test sets another duration.
 */
package com.prisario.kurashicom

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.articles.ArticleDefaultDetailFragment
import app.databinding.ContainerLayoutBinding
import app.databinding.ImageTextItemBinding
import app.featuredetail.FeatureDetailFragment
import app.shareoption.ShareOptionDialogFragment
import app.ui.article.MediaArticleFragment
import app.ui.articlestory.ArticleStoryGroupFragment
import app.ui.audiodetail.AudioTitleDetailFragment
import app.ui.contentdetail.MovieTitleDetailFragment
import app.ui.littlepress.MediaLittlePressFragment
import article.MediaFeatureFragment
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.display.ArticleDisplay
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.services.audio.MediaPlayerService
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.BaseWebViewFragment
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.MediaFragment
import com.prisario.kurashicom.ui.screen.media.media_article.article_detail.ArticlesWebViewFragment
import com.prisario.kurashicom.ui.screen.media.media_audio.audio_detail.AudioWebViewFragment
import com.prisario.kurashicom.ui.screen.media.media_little_press.little_press_detail.LittlePressDetailFragment
import com.prisario.kurashicom.ui.screen.media.media_movie.movie_detail.MovieWebViewFragment
import java.time.Duration
import mediaall.MediaAllFragment
import mediaaudio.MediaAudioFragment
import movie.list.MediaMovieFragment
import movietitle.MovieTitleListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import ui.littlepress.AllLittlePressFragment

@RunWith(RobolectricTestRunner::class)
class MediaJobsTest : StandInTest() {

    @Test
    fun theMediaTabListsItsSixTabsFromTheServerAndRefreshesAndPages() {
        // start installs the two-minute media info before the activity exists, so any player
        // prepared later reports 120000 ms.
        val activity = start()
        val media = openMedia(activity)
        val tabs = media.viewBinding.tabLayoutMedia
        // The six tab titles come from the server response, not from fixed resources, so this
        // checks both the request and the tab order.
        assertEquals(
            listOf("All", "Articles", "Movies", "Audio", "Features", "Little press"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        // The All tab merges several kinds of block, so only a lower bound on its size is checked.
        val all = page<MediaAllFragment>(activity, media, 0)
        assertTrue(all.adapter.itemCount > 5)

        // Articles: newest first, each day under its date header.
        val articles = page<MediaArticleFragment>(activity, media, 1)
        // Rows with typeDisplay 1 are articles and rows with 0 are the date headers. Six articles
        // with six headers means each article sits under a header of its own, and the list starts
        // with a header.
        val rows = articles.adapter.data.map { it as Article }
        assertEquals(listOf(101, 102, 103, 104, 105, 106), rows.filter { it.typeDisplay == 1 }.map { it.id })
        assertEquals(6, rows.count { it.typeDisplay == 0 })
        assertEquals(0, rows.first().typeDisplay)
        // rows[1] is the first article, right under the opening header, so its publishedAt is the
        // newest date.
        assertEquals("2025/03/01", rows[1].publishedAt)
        // Load-more asks for the next page; pull to refresh asks for the first page again.
        articles.customRecyclerView.onLoadMore!!.invoke()
        waitFor { "GET /api/articles?type=article&page=2&per_page=20" in server.requests() }
        waitFor { articles.viewModel.isLoadMore.value == false }
        // Page 1 was already fetched when the tab opened, so this count is the baseline that lets
        // the refresh be seen as a new request.
        val firstPages = server.requests().count { it == "GET /api/articles?type=article&page=1&per_page=20" }
        articles.customRecyclerView.onRefresh!!.invoke()
        waitFor { server.requests().count { it == "GET /api/articles?type=article&page=1&per_page=20" } > firstPages }
        waitFor { articles.viewModel.isRefreshing.value == false }
        // Still 12 rows after loading page 2 and refreshing: the refresh replaces the list with
        // page 1 (6 articles plus 6 headers) rather than adding to it.
        assertEquals(12, articles.adapter.itemCount)

        // Movies: four movies, the series header with "see all", the series, the drama section.
        val movies = page<MediaMovieFragment>(activity, media, 2)
        // The first four rows are movies in descending id order, 304 down to 301. The section
        // headers follow, found by name.
        val movieRows = movies.adapter.data.map { it as Article }
        assertEquals(listOf(304, 303, 302, 301), movieRows.take(4).map { it.id })
        assertTrue(movieRows.map { it.name }.containsAll(listOf("More series", "Dramas")))

        // Audio: the audios, then the header and the audio titles.
        val audio = page<MediaAudioFragment>(activity, media, 3)
        val audioRows = audio.adapter.data.map { it as Article }
        // Layout of the audio tab: rows 0 to 2 are audios, row 3 is the header whose name is a
        // string resource, and rows from 4 on are the audio titles 601 and 602.
        assertEquals(listOf(201, 202, 203), audioRows.take(3).map { it.id })
        assertEquals(activity.getString(R.string.last_auto_captioned_audios), audioRows[3].name)
        assertEquals(listOf(601, 602), audioRows.drop(4).map { it.id })

        val features = page<MediaFeatureFragment>(activity, media, 4)
        assertEquals(listOf(150, 151), features.adapter.data.map { (it as Article).id })

        // Little press: each title with its issues.
        val press = page<MediaLittlePressFragment>(activity, media, 5)
        val pressRows = press.adapter.data.map { it as ArticleDisplay }
        // Rows alternate between a title row (701, 702) and an issues row whose titleId is 0. Each
        // issues row holds up to two issues, in articleFirst and articleSeccond, so the ids are
        // collected from both.
        assertEquals(listOf(701, 0, 702, 0), pressRows.map { it.titleId })
        assertEquals(setOf(171, 172, 173), pressRows.flatMap { listOfNotNull(it.articleFirst?.id, it.articleSeccond?.id) }.toSet())
        for (path in listOf(
            "/api/screens/media", "/api/articles?type=movie", "/api/titles?type=movie", "/api/sections/drama",
            "/api/articles?type=audio", "/api/titles?type=audio", "/api/articles?type=media-features",
            "/api/titles?type=little_press", "/api/articles/?title_id=701"
        )) {
            // Only the path prefix is matched, so query parameters added after it do not matter.
            // The path is the assertion message, so a failure names the call that never came.
            assertTrue(path, server.requests().any { it.startsWith("GET $path") })
        }
    }

    @Test
    fun anArticleOpensItsPageWithTheSessionTogglesItsBookmarkSharesAndShowsTheTutorialOnce() {
        val activity = start()
        val articles = page<MediaArticleFragment>(activity, openMedia(activity), 1)
        // Advances the main looper by 600 ms before the callback, as these tests do before each
        // tap, so the action is not taken too soon after the previous one.
        idle(600)
        // Calls the list's click callback directly instead of tapping the row. The detail screen
        // opens the same way.
        articles.onArticleClick(articles.adapter.data.map { it as Article }.first { it.id == 101 })
        val detail = waitForFragment<ArticlesWebViewFragment>(activity)
        assertPageLoaded(detail, "/web/articles/101")

        closeTutorialAndToggleBookmark(detail.requireView(), detail.viewBinding.forwardButton, 101) {
            // The page's bookmarked state is read through singleLiveEvent, which the helper polls
            // after each toggle.
            detail.viewModel.singleLiveEvent.value
        }

        idle(600)
        // In this layout reloadButton opens the share options, so a ShareOptionDialogFragment
        // appears. It is dismissed so it does not cover the next screen.
        detail.viewBinding.reloadButton.performClick()
        waitForFragment<ShareOptionDialogFragment>(activity).dismiss()

        activity.openArticleDetail(102)
        val second = waitForFragment<ArticlesWebViewFragment>(activity) { it != detail }
        assertPageLoaded(second, "/web/articles/102")
        // The tutorial was closed on the first article page, so the second page opens without it.
        assertEquals(View.GONE, second.requireView().findViewById<View>(R.id.viewTutorial).visibility)
    }

    @Test
    fun aMovieOpensItsPageWithTheSessionTogglesItsBookmarkAndShowsTheTutorialOnce() {
        val activity = start()
        val movies = page<MediaMovieFragment>(activity, openMedia(activity), 2)
        idle(600)
        // Movie 304 is the first movie row, as the tab test showed.
        movies.onArticleClick(movies.adapter.data.map { it as Article }.first { it.id == 304 })
        val detail = waitForFragment<MovieWebViewFragment>(activity)
        assertPageLoaded(detail, "/web/movies/304")

        closeTutorialAndToggleBookmark(detail.requireView(), detail.viewBinding.forwardButton, 304) {
            detail.viewModel.singleLiveEvent.value
        }

        // The second page must be a different fragment instance, because the first page is still
        // on the back stack.
        activity.openMovieDetail(303)
        val second = waitForFragment<MovieWebViewFragment>(activity) { it != detail }
        assertPageLoaded(second, "/web/movies/303")
        assertEquals(View.GONE, second.requireView().findViewById<View>(R.id.viewTutorial).visibility)
    }

    @Test
    fun anAudioPlaysInTheServiceWithItsNotificationTheDurationReachesTheScreensTheMiniPlayerFollowsAndSeekWorks() {
        val activity = start()
        val audio = page<MediaAudioFragment>(activity, openMedia(activity), 3)
        // An audio title's row opens its article page.
        val titleRow = rowAt(audio, audio.adapter.data.indexOfFirst { (it as Article).id == 601 })
        (titleRow.binding as ImageTextItemBinding).container.performClick()
        // Audio title 601 opens as an article page, not an audio page. Back closes it before the
        // audio itself is opened.
        assertPageLoaded(waitForFragment<ArticlesWebViewFragment>(activity), "/web/articles/601")
        @Suppress("DEPRECATION") activity.onBackPressed()
        waitFor { all(activity.supportFragmentManager).none { it is ArticlesWebViewFragment } }
        val item = audio.adapter.data.map { it as Article }.first { it.id == 201 }
        idle(600)
        audio.onArticleClick(item)
        val detail = waitForFragment<AudioWebViewFragment>(activity)
        assertPageLoaded(detail, "/web/audios/201")
        // The page shows the stream's duration, 120000 ms from start's media info, before playback
        // begins.
        waitFor { detail.viewBinding.seekBar.max == 120_000 }

        // The system runs the service that play starts and binds.
        val controller = Robolectric.buildService(MediaPlayerService::class.java)
        // controller.get() makes the service instance without calling onCreate. It is created only
        // later, after the longer stream is set.
        val service = controller.get()
        val app = RuntimeEnvironment.getApplication()
        // Any bindService to MediaPlayerService now receives this instance's binder, so the app
        // and the test talk to the same service object.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlayerService::class.java), service.onBind(null)
        )
        idle(600)
        // prevImage is the play control here. The click must start MediaPlayerService, and the
        // shadow application records that as the next started service.
        detail.viewBinding.prevImage.performClick()
        assertEquals(MediaPlayerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        idle(100)
        // The stream the service prepares turns out longer: its duration is what the screens show.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(150_000, 0) }
        // create runs onCreate, then startCommand(0, 1) delivers a start with flags 0 and startId
        // 1. This stands in for the system starting the service after the click, and the player
        // prepared here gets 150000 ms.
        controller.create().startCommand(0, 1)
        waitFor { service.getMediaPlayer()?.isPlaying == true }
        assertEquals(201, service.getMediaId())
        val container = container(activity)
        // Both the page's seek bar and the mini player's progress bar move from 120000 to 150000.
        // The duration reported by the service wins over the one the page read earlier.
        waitFor { detail.viewBinding.seekBar.max == 150_000 && container.viewBinding.miniPlayer.mAudioProgressBar.max == 150_000 }

        // The notification: title, play/pause, +30 s and -15 s.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.last()
        // Inflates the notification's RemoteViews into real views, so their buttons can be clicked
        // and their PendingIntents fired.
        val views = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("Morning radio: coffee talk", views.findViewById<android.widget.TextView>(R.id.txt_title_audio).text.toString())
        for ((button, action) in listOf(R.id.play_button to "PAUSE", R.id.next_button to "FORWARD", R.id.rew_button to "REWIND")) {
            // Drains the queue of started services, so only the intents fired by the following
            // click remain to be checked.
            startedActions(app)
            views.findViewById<View>(button).performClick()
            assertTrue(action, "com.prisario.kurashicom.ACTION_$action" in startedActions(app))
        }

        // The mini player shows the audio; a pause from the notification reaches it and the page.
        assertEquals(201, container.viewBinding.miniPlayer.article?.id)
        // Sends the pause intent straight to the service, the way the notification's pause button
        // would, with startId 2.
        service.onStartCommand(android.content.Intent("com.prisario.kurashicom.ACTION_PAUSE"), 0, 2)
        // The pause must reach the container's isPlayingAudio and the page's obsBookmarkToggle.
        // The page's play state is held in obsBookmarkToggle.
        waitFor { container.viewModel.isPlayingAudio.value == false && detail.viewModel.obsBookmarkToggle.value == false }
        // Audio focus coming back leaves the user's pause as it is.
        service.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_GAIN)
        idle(100)
        assertFalse(service.getMediaPlayer()!!.isPlaying)

        // Seek: the dragged position reaches the player and comes back to the page.
        val listener = shadowOf(detail.viewBinding.seekBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(detail.viewBinding.seekBar)
        detail.viewBinding.seekBar.progress = 60_000
        listener.onStopTrackingTouch(detail.viewBinding.seekBar)
        // Releasing the bar at 60000 seeks the player to one minute.
        waitFor { service.getMediaPlayer()!!.currentPosition == 60_000 }
    }

    @Test
    fun theMediaListScreensListFromTheServerAndOpenTheirItems() {
        val activity = start()
        val media = openMedia(activity)
        // A story group, tapped in the media list, lists its features; one opens the feature.
        val mediaAll = page<MediaAllFragment>(activity, media, 0)
        // The story group card is found by its block's item ref and scrolled into view before its
        // header is tapped.
        val card = rowAt(mediaAll, mediaAll.adapter.data.indexOfFirst { (it as BlockDisplay).item?.ref == "article_story_groups/160" })
        (card.binding as ContainerLayoutBinding).header.container.performClick()
        val story = listed<ArticleStoryGroupFragment>(activity)
        assertEquals(listOf(150, 151), story.adapter.data.mapNotNull { (it as? Article)?.id })
        // A group reached from the media list reports group type 1.
        assertEquals(1, story.viewModel.getGroupType())
        idle(600)
        story.onArticleClick(story.adapter.data.mapNotNull { it as? Article }.first { it.id == 151 })
        // Opening feature 151 fetches its article before the feature detail screen lists anything.
        waitFor { "GET /api/articles/151" in server.requests() }
        listed<FeatureDetailFragment>(activity)
        // Two back presses close the feature detail and then the story group. Each is followed by
        // 600 ms of looper time so the pop can finish.
        repeat(2) { @Suppress("DEPRECATION") activity.onBackPressed(); idle(600) }
        waitFor { all(activity.supportFragmentManager).none { it is FeatureDetailFragment || it is ArticleStoryGroupFragment } }

        // Little press: a title's link lists all its issues; an issue opens its page.
        val press = page<MediaLittlePressFragment>(activity, media, 5)
        idle(600)
        // The first row is the title 701, and its link's issuesUrl becomes the ref of the
        // LinkHeaderProduct passed to the click.
        press.onProductLinkClick(LinkHeaderProduct(ref = (press.adapter.data[0] as ArticleDisplay).linkHeaderArticle!!.issuesUrl))
        val issues = listed<AllLittlePressFragment>(activity)
        idle(600)
        issues.onArticleClick(issues.adapter.data.map { it as ArticleDisplay }.first { it.articleFirst?.id == 172 })
        pageOpens<LittlePressDetailFragment>(activity, "/web/articles/172")

        // Movie titles: from the series header's "see all", a title, then one of its movies.
        val movies = page<MediaMovieFragment>(activity, media, 2)
        idle(600)
        // An empty LinkHeaderProduct is enough: the series header's "see all" opens the movie
        // title list whatever the header carries.
        movies.onHeaderClick(LinkHeaderProduct())
        val titles = listed<MovieTitleListFragment>(activity)
        idle(600)
        titles.onArticleClick(titles.adapter.data.map { it as Article }.first { it.id == 501 })
        val title = listed<MovieTitleDetailFragment>(activity)
        val titleIds = title.adapter.data.mapNotNull { (it as? Article)?.id }
        // The listed ids are the assertion message, so a failure shows what the title screen
        // listed.
        assertTrue(titleIds.toString(), titleIds.containsAll(listOf(301, 302)))
        idle(600)
        title.onArticleClick(title.adapter.data.map { it as Article }.first { it.id == 301 })
        pageOpens<MovieWebViewFragment>(activity, "/web/movies/301")

        // These detail screens are opened through the activity, so no list tab has to be found
        // first.
        activity.openAudioTitleDetail(601)
        val audioTitle = listed<AudioTitleDetailFragment>(activity)
        idle(600)
        audioTitle.onArticleClick(audioTitle.adapter.data.map { it as Article }.first { it.id == 202 })
        pageOpens<AudioWebViewFragment>(activity, "/web/audios/202")

        activity.openFeatureDetail(150)
        val feature = listed<FeatureDetailFragment>(activity)
        idle(600)
        feature.onArticleClick(feature.adapter.data.mapNotNull { it as? Article }.first { it.id == 105 })
        pageOpens<ArticlesWebViewFragment>(activity, "/web/articles/105")

        // The false argument takes the path that opens ArticleDefaultDetailFragment.
        activity.openArticleTitle(151, false)
        val category = listed<ArticleDefaultDetailFragment>(activity)
        idle(600)
        category.onArticleClick(category.adapter.data.mapNotNull { it as? Article }.first { it.id == 104 })
        pageOpens<ArticlesWebViewFragment>(activity, "/web/articles/104")

    }

    @Test
    fun anEmptyGroupListsNothingAFailedBookmarkLeavesTheToggleOffAndAnAudioWithoutStreamStaysStill() {
        val activity = start()
        // A group with no articles.
        container(activity).goToArticleStoryGroup(150)
        // Only a resumed group screen is used, so a screen still being set up is not taken.
        val group = waitForFragment<ArticleStoryGroupFragment>(activity) { it.isResumed }
        // Waiting for the load to succeed comes before checking the count. Otherwise zero items
        // could simply mean the load had not come back yet.
        waitFor { group.viewModel.obsLoadSuccess.value == true }
        assertEquals(0, group.adapter.itemCount)
        // The group's id goes to the article list request as category_id.
        assertTrue(server.requests().any { it.startsWith("GET /api/articles?") && it.contains("category_id=150") })

        // An audio the server has no stream for: its page loads, no duration comes.
        activity.openAudioDetail(203)
        val audio = waitForFragment<AudioWebViewFragment>(activity)
        assertPageLoaded(audio, "/web/audios/203")
        // A full second gives any duration time to arrive before the check.
        idle(1000)
        // With no stream, nothing sets the seek bar, so it keeps the SeekBar default maximum of
        // 100.
        assertEquals(100, audio.viewBinding.seekBar.max)

        // The bookmark call fails (the server is gone): the toggle stays off and the error shows.
        activity.openArticleDetail(101)
        val detail = waitForFragment<ArticlesWebViewFragment>(activity)
        assertPageLoaded(detail, "/web/articles/101")
        // The server is stopped only after the page has loaded, so the bookmark call is the only
        // request that fails.
        server.stop()
        idle(600)
        detail.viewBinding.forwardButton.performClick()
        waitFor { activity.isShowingErrorDialog() }
        // The check comes only after loadRequested clears, so the toggle is read once the failed
        // request has finished.
        waitFor { !detail.viewModel.loadRequested }
        assertEquals(false, detail.viewModel.singleLiveEvent.value)
    }

    // ---- helpers

    private fun startedActions(app: android.app.Application): List<String?> =
        generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()

    /**
     * Any test that wants another duration sets it after start, as the audio test does with 150000
     * ms.
     */
    private fun start(): MainActivity {
        // Every stream the stand-in serves plays for two minutes here.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(120_000, 0) }
        return startReturningUser()
    }

    /**
     * A detail page's tutorial shows and closes on a tap; its bookmark button adds the bookmark on
     * the stand-in, then removes it, and the page's bookmarked state follows.
     */
    private fun closeTutorialAndToggleBookmark(page: View, bookmarkButton: View, id: Int, bookmarked: () -> Boolean?) {
        // The tutorial must be visible when the page first opens, and a tap on it hides it.
        val tutorial = page.findViewById<View>(R.id.viewTutorial)
        assertEquals(View.VISIBLE, tutorial.visibility)
        tutorial.performClick()
        assertEquals(View.GONE, tutorial.visibility)

        idle(600)
        bookmarkButton.performClick()
        // Both the recorded request and the page's state must change. A request whose result is
        // ignored would not pass.
        waitFor { "POST /api/bookmarks/$id" in server.requests() && bookmarked() == true }
        idle(600)
        bookmarkButton.performClick()
        waitFor { "DELETE /api/bookmarks/$id" in server.requests() && bookmarked() == false }
    }

    private fun openMedia(activity: MainActivity): MediaFragment {
        // Selecting the bottom navigation item is the same path as a user's tap on the media tab.
        container(activity).viewBinding.bottomNav.selectedItemId = R.id.navigationMedia
        return waitForFragment<MediaFragment>(activity)
    }

    /**
     * Selects the tab and waits for its page to list what the server gave. As a user would, the tab
     * is chosen once its first load has come: chosen sooner, its Etag check races that load.
     */
    private inline fun <reified T : BaseLoadMoreRefreshFragment<*, *, *>> page(activity: MainActivity, media: MediaFragment, tab: Int): T {
        // The page of type T already exists before its tab is chosen, so it is waited on before
        // the tab is selected.
        waitForFragment<T>(activity) { it.viewModel.listItem.value != null }
        media.viewBinding.tabLayoutMedia.getTabAt(tab)!!.select()
        // The view pager must have moved to the tab before the page is looked up as resumed.
        waitFor { media.viewBinding.vpMedia.currentItem == tab }
        val page = waitForFragment<T>(activity) { it.isResumed }
        waitFor { page.adapter.itemCount > 0 }
        return page
    }

    /**
     * Used for screens opened from a list. It returns once the screen is resumed and shows at
     * least one row.
     */
    private inline fun <reified T : BaseLoadMoreRefreshFragment<*, *, *>> listed(activity: MainActivity): T {
        val screen = waitForFragment<T>(activity) { it.isResumed }
        waitFor { screen.adapter.itemCount > 0 }
        return screen
    }

    /** Waits for a screen of that kind whose web view loads the page, and checks the page's session. */
    private inline fun <reified T : BaseWebViewFragment<*, *, *>> pageOpens(activity: MainActivity, path: String): T {
        // Several fragments of type T can exist at once on the back stack, so the one whose web
        // view last loaded this path is picked. It is kept in a captured var, hence the non-null
        // assertions after the wait.
        var found: T? = null
        waitFor {
            found = all(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull {
                // A fragment without a view has no web view to check yet, so it is skipped.
                it.view != null && shadowOf(it.getWebView()).lastLoadedUrl == "http://127.0.0.1:18321$path"
            }
            found != null
        }
        assertPageLoaded(found!!, path)
        return found!!
    }

    private fun assertPageLoaded(detail: BaseWebViewFragment<*, *, *>, path: String) {
        // The check first waits for the web view to load anything, then compares the full address
        // built from the local server's base and the path.
        waitFor { shadowOf(detail.getWebView()).lastLoadedUrl != null }
        val web = shadowOf(detail.getWebView())
        assertEquals("http://127.0.0.1:18321$path", web.lastLoadedUrl)
        // The session id comes from PrefHelper through Koin. It must be set and sent as the
        // request's session header, so the page loads as the signed-in user.
        val session = get<PrefHelper>(PrefHelper::class.java).getSessionId()
        assertFalse(session.isNullOrEmpty())
        assertEquals(session, web.lastAdditionalHttpHeaders["x-hokuohkurashi-session-id"])
    }

    /** The row's holder, scrolled into view, once a tap on it would count. */
    private fun rowAt(list: BaseLoadMoreRefreshFragment<*, *, *>, position: Int): BaseViewHolder {
        // A holder exists only for laid-out rows, so the list is scrolled first and the holder is
        // awaited as layout runs on the looper.
        val recycler = list.customRecyclerView.recyclerView
        recycler.scrollToPosition(position)
        waitFor { recycler.findViewHolderForAdapterPosition(position) != null }
        idle(600)
        return recycler.findViewHolderForAdapterPosition(position) as BaseViewHolder
    }


    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due within
     * that time.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
