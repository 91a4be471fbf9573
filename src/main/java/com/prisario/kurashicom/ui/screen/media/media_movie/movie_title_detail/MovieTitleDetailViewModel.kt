/*
 * Builds the list for a movie title page, which mixes paged movies with a short block of related
 * articles. loadMovieTitleDetail must run first: it fetches the title detail for articleId, stores
 * the movies and related-articles URLs and the title text, then calls firstLoad(true). loadData
 * zips one movie page with the related articles, sets emptyLiveData when both are empty and merges
 * them through buildItems. loadMoreData fetches further movie pages only. Items are tagged with
 * typeDisplay 4 for movies, 5 for related articles and 0 for the section title, and publishedAt is
 * turned into yyyy/MM/dd.
 */
package com.prisario.kurashicom.ui.screen.media.media_movie.movie_title_detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.R
import app.display.DateUtils
import app.display.DisplayUtils
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.ProductUrl
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import scheduler.SchedulerProvider
import repository.MediaRepository
import org.koin.java.KoinJavaComponent

class MovieTitleDetailViewModel(
    private val mediaRepository: MediaRepository
) : BaseLoadMoreRefreshViewModel<Article>() {
    /**
     * Backing store for isApiLoadMore, reached only through that override.
     */
    private var apiLoadMore = true
    val articleId = MutableLiveData<Int>()
    var moviesUrl = ""
    private var relatedArticlesUrl = ""
    val obsTextTitle = MutableLiveData<String>()
    /**
     * Number of movies placed before the related-article block.
     */
    private val movieLimit = 4
    /**
     * Cap on related articles; with 7 fetched, only indexes 0 to 4 are shown.
     */
    private val articleLimit = 5
    // The layout reads it as isEmptyViewVisible(): the empty view shows while it is true.
    @get:JvmName("isEmptyViewVisible")
    val emptyLiveData = MutableLiveData<Boolean>().apply { value = false }

    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }

    fun formatDate(date: String) : String {
        // Keeps only the date part of a timestamp that has a time and a zone offset. What an input
        // in another format yields is up to DateUtils.reformatDate.
        return DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy/MM/dd")
    }

    // Related articles are placed after the first movieLimit movies, under a title item
    fun buildItems(movies: List<Article>, articles: List<Article>): List<Article> {
        val listArrange: ArrayList<Article> = ArrayList()
        val listArticleBuild: ArrayList<Article> = ArrayList()
        if(articles.size > articleLimit) {
            listArticleBuild.addAll(articles.subList(0, articleLimit))
        } else {
            listArticleBuild.addAll(articles)
        }
        listArticleBuild.forEach {
            // The passed-in Article objects are changed in place, so the caller's lists see the
            // new typeDisplay and date.
            it.typeDisplay = 5
            val textPublishedAt = it.publishedAt
            textPublishedAt.takeIf { date -> date.isNullOrEmpty().not() }?.let { date ->
                it.publishedAt = formatDate(date)
            }
        }
        movies.forEach {
            it.typeDisplay = 4
            val textPublishedAt = it.publishedAt
            textPublishedAt.takeIf { date ->
                date.isNullOrEmpty().not()
            }?.let { date ->
                it.publishedAt = formatDate(date)
            }
        }
        // With 6 movies and 3 articles the result is movies 0 to 3, the title, 3 articles, then
        // movies 4 and 5, which is 10 items. With 4 or fewer movies the block goes after all of
        // them. Either way, no title is added when there are no articles.
        if(movies.size > movieLimit) {
            listArrange.addAll(movies.subList(0, movieLimit))
            if(listArticleBuild.isNullOrEmpty().not()) {
                listArrange.add(Article(name = movieDetailTitle(), typeDisplay = 0))
                listArrange.addAll(listArticleBuild)
            }
            listArrange.addAll(movies.subList(movieLimit, movies.size))
        } else {
            listArrange.addAll(movies)
            if(listArticleBuild.isEmpty()) {
            } else {
                listArrange.add(Article(name = movieDetailTitle(), typeDisplay = 0))
                listArrange.addAll(listArticleBuild)
            }
        }
        return listArrange
    }

    override fun loadData() {
        val articleUrl = parseUrl(relatedArticlesUrl)
        val movieUrl = parseUrl(moviesUrl)
        // A blank movies base URL makes movieLoad fail, so the whole zip fails. A blank articles
        // URL only leaves out related articles.
        val movieLoad = movieUrl.let {
            if(it.baseUrl.isNotEmpty()) {
                mediaRepository.getMovies(it.baseUrl, it.endUrl, page)
            } else {
                Single.error(Throwable())
            }
        }
        val articleLoad = articleUrl.let {
            if(it.baseUrl.isNotEmpty()) {
                mediaRepository.getArticles(it.baseUrl, it.endUrl)
            } else {
                Single.just(emptyList<Article>())
            }
        }
        addDisposable(
            Single.zip(movieLoad, articleLoad, { t1: List<Article>, t2: List<Article> ->
                emptyLiveData.postValue(t1.isNullOrEmpty() && t2.isNullOrEmpty())
                buildItems(t1, t2)
            })
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ itemsBuild ->
                    onLoadSuccess(itemsBuild)
                }) { error ->
                    error?.let {
                        onLoadFail(error)
                    }
                }
        )
    }

    override fun loadMoreData() {
        // Only the movie source is paged. If its base URL is blank, nothing is requested and page
        // stays the same.
        val articleUrl = parseUrl(moviesUrl)
        if (articleUrl.baseUrl.isNotEmpty()) {
            // page is advanced before the request, and the error handler does not move it back.
            page++
            addDisposable(
                mediaRepository.getMovies(articleUrl.baseUrl, articleUrl.endUrl, page)
                    .map {
                        // Movies are tagged as in buildItems, but later pages get no title or
                        // article block.
                        it.forEach { article ->
                            article.typeDisplay = 4
                            // As in buildItems, a null or empty date is left as it is.
                            val textPublishedAt = article.publishedAt
                            if (!textPublishedAt.isNullOrEmpty()) article.publishedAt = formatDate(textPublishedAt)
                        }
                        it
                    }
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe({ articles ->
                        articles?.let { onLoadSuccess(it) }
                    }) {
                        it?.let { throwable -> onLoadFail(throwable) }
                    })
        }
    }

    fun parseUrl(url: String): ProductUrl {
        return DisplayUtils.parseProductUrl(url)
    }

    fun movieDetailTitle(): String {
        // The Context is resolved lazily from Koin on each call.
        val context: Context by KoinJavaComponent.inject(Context::class.java)
        return context.getString(R.string.movie_detail_title)
    }

    fun loadMovieTitleDetail() {
        // With articleId unset, id 0 is requested.
        val id = articleId.value ?: 0
        addDisposable(
            mediaRepository.getMovieTitleDetail(id)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ image ->
                    moviesUrl = image.moviesUrl ?: ""
                    obsTextTitle.value = image.name ?: ""
                    relatedArticlesUrl = image.relatedArticlesUrl ?: ""
                    // Runs only after both URLs are stored, because loadData reads them. A null
                    // URL becomes an empty string, which makes the movie request fail or the
                    // articles be skipped.
                    firstLoad(true)
                }) { error ->
                    error?.let {
                        onLoadFail(error)
                    }
                })
    }
}
