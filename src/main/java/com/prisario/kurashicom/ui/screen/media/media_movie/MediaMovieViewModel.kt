/*
 * Builds the paged list for a movie media screen by merging three repository sources into one flat
 * list of Article rows, each tagged with a typeDisplay value. The initial load zips the movie
 * page, the movie titles and a drama section, then caches each source's result and Etag in fields.
 * A refresh re-fetches only movies and titles and rebuilds the list from those fields plus the
 * cached drama list, so the initial load must have run for drama content to reappear. Load-more
 * appends one further movie page. The base class drives these three entry points and receives
 * results through onLoadSuccess and onLoadFail.
 */
package com.prisario.kurashicom.ui.screen.media.media_movie

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.Section
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import org.koin.java.KoinJavaComponent
import retrofit2.Response
import repository.MediaRepository
import res.StringIds
import io.reactivex.Single
import scheduler.SchedulerProvider
import app.display.DateUtils

/**
 * ViewModel for the media movie screen.
 *
 * Supports:
 * - Initial load: merges movie list, movie titles, and the drama section into one list
 * - Refresh: re-fetches the movie list and movie titles and rebuilds the list
 * - LoadMore: fetches the next page of the movie list
 */
class MediaMovieViewModel(
    private val mediaRepository: MediaRepository,
) : BaseLoadMoreRefreshViewModel<Article>() {

    companion object {
        /**
         * When more than this many movies arrive, the titles and drama blocks are inserted after
         * the first four movies; with six movies the order is movies 1–4, title header, title
         * rows, drama, movies 5–6.
         */
        private const val DISPLAY_LIMIT = 4
    }

    /**
     * Last successful results per source; refresh rebuilds from these, so a 304 on one source
     * reuses its previous list.
     */
    private var movies: List<Article>? = null
    private var movieTitles: List<Article>? = null
    private var dramaMovies: List<Article>? = null

    // isLoading và isRefreshing đã có sẵn từ cha — không cần declare lại
    private var titleEtag = ""
    private var dramaEtag = ""
    /**
     * Backing value for isApiLoadMore, starting true; nothing in this class changes it except the
     * setter.
     */
    private var apiLoadMore = true
    // The layout reads it as getData(): the empty view shows while it is true.
    @get:JvmName("getData")
    val emptyState = MutableLiveData<Boolean>().apply { value = false }

    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }

    // ── Base override implementations ─────────────────────────────────────────

    /**
     * Called for the initial load by [BaseLoadMoreRefreshViewModel].
     * Fetches all three sources in parallel and merges them.
     */
    override fun loadData() {
        // Uses the base class's current eTag and page; fetchMovies replaces eTag with the
        // response's Etag header on success.
        val moviesSingle = mediaRepository.getMovies(
                eTag, page,
            )
            .flatMap { fetchMovies(it) }

        val movieTitlesSingle = mediaRepository.getMovieTitles(titleEtag, 1, 6)
            .flatMap { fetchMovieTitles(it) }

        val dramaMoviesSingle = mediaRepository.getDramaSection()
            .flatMap { fetchDramaMovies(it) }

        // Any of the three sources failing makes the whole zip fail, so no partial list is shown
        // on the initial load.
        val body = Single.zip(moviesSingle, movieTitlesSingle, dramaMoviesSingle) { movies: List<Article>, movieTitles: List<Article>, dramasList: List<Article> ->
                combineInitialResults(
                    movies,
                    movieTitles,
                    dramasList,
                )
            }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(
                { resultList: List<Article> ->
                    var count = 0
                    // Marks a header (typeDisplay 7 or 0) whose neighbours are both two-per-row
                    // items (5). In a list like title row, drama header, drama row, the drama
                    // header gets showTopView; a title header preceded by a movie (4) does not.
                    // The first and last positions are skipped so the neighbour indexes stay in
                    // range.
                    for (item in resultList) {
                        if (item.typeDisplay == 7 || item.typeDisplay == 0) {
                            if (count != 0 && count != resultList.size - 1) {
                                if (resultList[count - 1].typeDisplay == 5 && resultList[count + 1].typeDisplay == 5) {
                                    item.showTopView = true
                                }
                            }
                        }
                        count++
                    }
                    onLoadSuccess(resultList)
                },
                { throwable: Throwable? ->
                    if (throwable != null) {
                        // RxJava never passes a null throwable here, so this guard only narrows
                        // the Kotlin type.
                        onLoadFail(throwable)
                    }
                },
            )
        addDisposable(body)
    }

    /**
     * Called by [BaseLoadMoreRefreshViewModel] when the user scrolls to the bottom of the list.
     * Fetches the next page of the movie list and returns only the new [Article] items.
     */
    override fun loadMoreData() {
        // The page counter advances before the request and is passed to getMovies together with
        // the current eTag.
        page++
        mediaRepository.getMovies(
                eTag, page,
            )
            .map { response ->
                val list = response.body()
                if (list != null) {
                    for (article in list) {
                        article.typeDisplay = 4
                    }
                }
                // Tags every new movie as a single movie row (4) and reformats its date in place,
                // the same treatment buildMergedList gives the first page.
                this.formatPublishedDates(list)
            }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(
                { loadMoreList ->
                    onLoadSuccess(
                        loadMoreList,
                    )
                },
                {
                    onLoadFail(
                        it,
                    )
                },
            ).also { addDisposable(it) }
    }

    /**
     * Called on refresh (user pulls to refresh).
     * Re-fetches only the movie list (first page) and movie titles, then merges.
     * The section data is kept from the last load.
     */
    override fun refreshData(refreshing: Boolean) {
        // Ignores a refresh while one is running or while the base class reports loading, so two
        // zips never write the cached lists at once.
        if (isRefreshing.value == true || isLoading.value == true) return

        isRefreshing.value = refreshing

        // Always asks for the first page; the page counter is reset only after a non-empty merged
        // result, so a refresh with no changes leaves paging where it was.
        val moviesSingle = mediaRepository.getMovies(
                eTag,
                defaultFirstPage,
            )
            .flatMap { refreshMovies(it) }

        val movieTitlesSingle = mediaRepository.getMovieTitles(titleEtag, 1, 6)
            .flatMap { refreshMovieTitles(it) }

        // Each side emits true for new content and false for a 304, and the combiner turns both
        // false into an empty list.
        Single.zip(moviesSingle, movieTitlesSingle) { isChangedMovies: Boolean, isChangedMovieTitle: Boolean -> combineRefreshResults(isChangedMovies, isChangedMovieTitle) }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe(
                { mergedList: List<Article>? ->
                    var count = 0
                    // An empty list means nothing changed, so the current list stays on screen and
                    // only the refresh animation is stopped.
                    if (mergedList != null && mergedList.size > 0) {
                        page = defaultFirstPage
                        for (item in mergedList) {
                            if (item.typeDisplay == 7 || item.typeDisplay == 0) {
                                if (count != 0 && count != mergedList.size - 1) {
                                    val iPrev = count - 1
                                    val iNext = count + 1
                                    if (mergedList[iPrev].typeDisplay == 5
                                        && mergedList[iNext].typeDisplay == 5
                                    ) {
                                        item.showTopView = true
                                    }
                                }
                            }
                            count++
                        }
                        onLoadSuccess(
                            mergedList,
                        )
                    } else {
                        stopAnimation()
                    }
                },
                { throwable: Throwable? ->
                    if (throwable != null) {
                        onLoadFail(
                            throwable,
                        )
                    }
                },
            ).also { addDisposable(it) }
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun fetchMovies(response: Response<List<Article>>): Single<List<Article>> {
        // On a 2xx response the Etag and the body are stored, with a null body stored as an empty
        // list so the zip always gets a non-null list.
        if (response.code() < 300 && response.code() >= 200) {
            val newEtag = response.headers().get("Etag")
            if (newEtag != null) eTag = newEtag
            movies = response.body()
            if (movies == null) movies = ArrayList<Article>()
        }
        // Any status outside 200–299, including 304, becomes an error, which fails the whole
        // initial zip.
        return if (response.code() >= 200 && response.code() < 300) Single.just<List<Article>>(movies) else Single.error<List<Article>>(Throwable())
    }

    private fun fetchMovieTitles(response: Response<List<Article>>): Single<List<Article>> {
        if (response.code() < 300 && response.code() >= 200) {
            val newEtag = response.headers().get("Etag")
            if (newEtag != null) titleEtag = newEtag
            movieTitles = response.body()
            if (movieTitles == null) movieTitles = ArrayList<Article>()
        }
        return if (response.code() >= 200 && response.code() < 300) Single.just<List<Article>>(movieTitles) else Single.error<List<Article>>(Throwable())
    }

    private fun fetchDramaMovies(response: Response<Section>): Single<List<Article>> {
        if (response.code() < 300 && response.code() >= 200) {
            val newEtag = response.headers().get("Etag")
            if (newEtag != null) dramaEtag = newEtag

            val section = response.body()
            // The section is flattened into header and row Articles once here, and the cached
            // result is reused by every later refresh.
            dramaMovies = mapSectionToArticles(section)
        }
        return if (response.code() >= 200 && response.code() < 300) Single.just<List<Article>>(dramaMovies) else Single.error<List<Article>>(Throwable())
    }

    /**
     * A 2xx response replaces the cache and emits true, a 304 keeps the cache and emits false, and
     * any other status is an error.
     */
    private fun refreshMovies(response: Response<List<Article>>): Single<Boolean> {
        val isChange = response.code() < 300 && response.code() >= 200
        if (isChange) {
            val newEtag = response.headers().get("Etag")
            if (newEtag != null) eTag = newEtag
            movies = response.body()
            if (movies == null) movies = ArrayList<Article>()
        }
        return (if (response.code() == 304 || (response.code() >= 200 && response.code() < 300)) {
            Single.just<Boolean>(
                isChange,
            )
        } else {
            Single.error<Boolean>(Throwable())
        }) as Single<Boolean>
    }

    private fun refreshMovieTitles(response: Response<List<Article>>): Single<Boolean> {
        val isChange = response.code() < 300 && response.code() >= 200
        if (isChange) {
            val newEtag = response.headers().get("Etag")
            if (newEtag != null) titleEtag = newEtag
            movieTitles = response.body()
            if (movieTitles == null) movieTitles = ArrayList<Article>()
        }
        return (if (response.code() == 304 || (response.code() >= 200 && response.code() < 300)) {
            Single.just<Boolean>(
                isChange,
            )
        } else {
            Single.error<Boolean>(Throwable())
        }) as Single<Boolean>
    }

    private fun combineRefreshResults(
        isChangedMovies: Boolean,
        isChangedMovieTitle: Boolean,
    ): List<Article> {
        // Both sources answered 304, so returning an empty list tells the subscriber to keep the
        // current screen.
        if (!isChangedMovies && !isChangedMovieTitle) {
            return ArrayList<Article>()
        } else {
            // postValue may be called from any thread; the flag is true only when both cached
            // lists exist and are empty.
            emptyState.postValue(
                movies != null && movies!!.isEmpty() && movieTitles != null && movieTitles!!.isEmpty(),
            )
            // If the initial load never stored a drama list, the rebuilt list simply has no drama
            // section.
            return buildMergedList(movies, movieTitles, if (dramaMovies != null) dramaMovies!! else ArrayList<Article>())
        }
    }

    /**
     * Combines results of the three initial fetches into a single ordered list.
     */
    private fun combineInitialResults(
        movies: List<Article>,
        movieTitles: List<Article>,
        dramaMovies: List<Article>,
    ): List<Article> {
        // The drama section does not count toward the empty state, so a screen with only drama
        // content still shows the empty view.
        emptyState.postValue(movies.isEmpty() && movieTitles.isEmpty())
        return buildMergedList(movies, movieTitles, dramaMovies)
    }

    /**
     * Builds the final display list:
     *   [movies] (first ones) → header → [movieTitles in pairs] → [drama section] → remaining [movies]
     */
    fun buildMergedList(
        movies: List<Article>?,
        movieTitles: List<Article>?,
        dramasMovies: List<Article>,
    ): List<Article> {
        // 1. Format published dates for movies
        val formattedMovies = formatPublishedDates(movies)

        // 2. Group movie titles into pairs (2 per row)
        if (movieTitles != null) {
            for (item in movieTitles) {
                // Titles are retagged as row items (5) in place before pairing, so the originals
                // inside each row carry that type too.
                item.typeDisplay = 5
            }
        }
        val formattedMovies2Item = groupIntoRows(movieTitles)

        // Koin injection is lazy, so the Context is looked up only when a header string is
        // actually needed.
        val contextLazy = KoinJavaComponent.inject<Context>(Context::class.java)
        val mergedResult = ArrayList<Article>()


        // 3. Movies section
        val limitedMovies = if (movies != null) movies.size > DISPLAY_LIMIT else false
        if (limitedMovies) {
            // Show only the first movies, then the movie titles and the drama section
            if (formattedMovies != null) {
                // The subList calls at 0..4 and 4..size together cover every movie once, with
                // titles and drama placed between them.
                mergedResult.addAll(formattedMovies.subList(0, DISPLAY_LIMIT))
            }
            if (formattedMovies2Item.size > 0) {
                // This branch uses the inline header string, and the else branch below uses the
                // end-of-list string, because the title block sits mid-list here.
                val headerTitle = resolveContext(contextLazy).getString(StringIds.movieTitlesHeaderInline)
                val moreHeaders = resolveContext(contextLazy).getString(StringIds.seeAll)
                // Synthetic header row (7) whose name and showMoreTitle come from string
                // resources; it is added only when at least one title row exists.
                mergedResult.add(
                    Article(
                        name = headerTitle,
                        typeDisplay = 7,
                        showMoreTitle = moreHeaders,
                    ),
                )
                mergedResult.addAll(formattedMovies2Item)
            }
            if (dramasMovies.isNotEmpty()) {
                mergedResult.addAll(dramasMovies)
            }
            // Add remaining movies after header (5th item onward)
            if (formattedMovies != null) {
                mergedResult.addAll(formattedMovies.subList(DISPLAY_LIMIT, formattedMovies.size))
            }
        } else {
            if (formattedMovies != null) {
                // With four or fewer movies, the titles and drama follow all movies, so the list
                // ends with drama rather than movies.
                mergedResult.addAll(formattedMovies)
            }
            if (formattedMovies2Item.size > 0) {
                val headerTitle = resolveContext(contextLazy).getString(StringIds.movieTitlesHeaderEnd)
                val moreHeaders = resolveContext(contextLazy).getString(StringIds.seeAll)
                mergedResult.add(
                    Article(
                        name = headerTitle,
                        typeDisplay = 7,
                        showMoreTitle = moreHeaders,
                    ),
                )
                mergedResult.addAll(formattedMovies2Item)
            }


                        // 4. Drama movies section — only if non-empty
            if (dramasMovies.size > 0) {
                mergedResult.addAll(dramasMovies)
            }
        }
        return mergedResult
    }

    /**
     * Formats each [Article]'s publishedAt for display and tags them with
     * type display 4.
     */
    fun formatPublishedDates(movies: List<Article>?): List<Article>? {
        if (movies != null) {
            // Mutates each article and returns the same list instance, so callers and the cached
            // fields see the new dates and type.
            for (article in movies) {
                article.typeDisplay = 4
                val publishedAt = article.publishedAt
                // Null or empty dates are left as they are.
                if (publishedAt != null && !publishedAt.isEmpty()) {
                    try {
                        article.publishedAt =
                            DateUtils.reformatDate(
                                publishedAt,
                                "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                                "yyyy/MM/dd",
                            )
                    } catch (ignored: Exception) {
                        // Keep original string if parsing fails
                    }
                }
            }
        }
        return movies
    }

    /**
     * Groups a flat list of articles into pairs (2 per row), tagged with
     * type display 5.
     *
     * Each row is a new [Article] that holds the paired items as its children.
     */
    fun groupIntoRows(allArticles: List<Article>?): MutableList<Article> {
        // A null input yields a new empty list, and so does an empty one, so buildMergedList's
        // size check then skips the header.
        if (allArticles == null) return ArrayList<Article>()

        val count = allArticles.size
        val isEvenSize = count % 2 == 0
        val result: MutableList<Article> = ArrayList<Article>()

        for (i in 0..<count) {
            // For five titles, index 0 pairs items 0 and 1, index 2 pairs items 2 and 3, and index
            // 4 becomes a single-item row, giving three rows; odd indexes add nothing.
            if (!isEvenSize && i == count - 1) {
                // Odd count: last item goes in its own row
                val last = Article(
                    typeDisplay = 5,
                    titleMovies = listOf(allArticles[i]),
                )
                result.add(last)
            } else if (i % 2 == 0) {
                // Even index: pair item at [i] with item at [i+1]
                val row = Article(
                    typeDisplay = 5,
                    titleMovies = listOf(allArticles[i], allArticles[i + 1]),
                )
                result.add(row)
            }
        }
        return result
    }

    /**
     * Reading value triggers the Koin lookup on first use and reuses it afterwards.
     */
    private fun resolveContext(lazy: Lazy<Context>): Context = lazy.value

    /**
     * Maps a [Section] into an [Article] list for display: a header followed by
     * at most four items of each block, two per row.
     */
    fun mapSectionToArticles(section: Section?): MutableList<Article> {
        val articles: MutableList<Article> = ArrayList<Article>()
        if (section != null) {
            // The header row (0) is added whenever the section is non-null, even if its title is
            // null.
            val headerTitle = section.header?.title
            articles.add(
                Article(
                    name = headerTitle,
                    typeDisplay = 0,
                ),
            )

            val blocks = section.blocks
            if (blocks != null) {
                for (block in blocks) {
                    val items = block.items
                    if (items != null) {
                        var bannerItemData = items
                        // Each block shows at most four items, so one block yields at most two
                        // rows.
                        if (bannerItemData.size > 4) {
                            bannerItemData = bannerItemData.subList(0, 4)
                        }
                        val isEvenSize = bannerItemData.size % 2 == 0
                        for (j in 0..<bannerItemData.size) {
                            // With three items, index 0 pairs items 0 and 1 and index 2 becomes a
                            // single-item row; the child Articles are new objects that copy only
                            // ref and imageUrl.
                            if (!isEvenSize && j == bannerItemData.size - 1) {
                                val imageUrlLastSingle = bannerItemData[j].imageUrl
                                val refLastSingle = bannerItemData[j].ref
                                val article = Article(
                                    typeDisplay = 5,
                                    titleMovies = listOf(
                                        Article(
                                            ref = refLastSingle,
                                            imageUrl = imageUrlLastSingle,
                                            typeDisplay = 5,
                                        ),
                                    ),
                                )
                                articles.add(article)
                            } else {
                                // Odd indexes were already consumed as the second item of the
                                // previous pair.
                                if (j % 2 != 0) continue
                                val imageUrl0 = bannerItemData[j].imageUrl
                                val ref0 = bannerItemData[j].ref

                                val imageUrl1 = bannerItemData[j + 1].imageUrl
                                val ref1 = bannerItemData[j + 1].ref

                                val article = Article(
                                    typeDisplay = 5,
                                    titleMovies = listOf(
                                        Article(
                                            ref = ref0,
                                            imageUrl = imageUrl0,
                                            typeDisplay = 5,
                                        ),
                                        Article(
                                            ref = ref1,
                                            imageUrl = imageUrl1,
                                            typeDisplay = 5,
                                        ),
                                    ),
                                )
                                articles.add(article)
                            }
                        }
                    }
                }
            }
        }
        return articles
    }
}
