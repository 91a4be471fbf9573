/*
 * Shows one featured article followed by the articles linked from its articlesUrl, loaded page by
 * page. loadData needs setArticleId to have been called first. It fetches the article, stores it
 * in featuredArticle, posts its name to obsTextTitle, then fetches the linked list for the current
 * page. loadMoreData raises page and fetches from the stored featuredArticle's URL.
 * prepareArticles puts the featured article at the front only on the first page.
 */
package com.prisario.kurashicom.ui.screen.media.media_feature.feature_detail

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.ProductUrl
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import app.display.DateUtils
import app.display.toProductUrl
import scheduler.SchedulerProvider
import repository.MediaRepository

class FeatureDetailViewModel(private val mediaRepository: MediaRepository) :
    BaseLoadMoreRefreshViewModel<Article>() {

    /**
     * If this is still null when loadData runs, loadData does nothing.
     */
    private var articleId: Int? = null
    /**
     * Set by loadData or setFeaturedArticle. Without it, loadMoreData returns at once.
     */
    private var featuredArticle: Article? = null
    private var apiLoadMore = true
    val obsTextTitle = MutableLiveData<String>()

    override fun loadData() {
        articleId?.let {
            addDisposable(
                mediaRepository.getArticle(it)
                    .flatMap {
                        featuredArticle = it
                        obsTextTitle.postValue(it.name.orEmpty())
                        // A null articlesUrl becomes an empty string. If parsing gives an empty
                        // baseUrl, fetchByArticlesUrl makes the whole chain fail.
                        fetchByArticlesUrl(it.articlesUrl.orEmpty())
                    }
                    .map {
                        prepareArticles(it)
                    }
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe({
                        onLoadSuccess(it)
                    }, {
                        it?.let { error -> onLoadFail(error) }
                    })
            )
        }
    }

    /**
     * Example: on the first page, with three fetched articles of which one lacks publishedAt, the
     * result is the featured article plus the two dated ones. On later pages it is only the two
     * dated ones.
     */
    fun prepareArticles(listArticle: List<Article>): List<Article> {
        val result = ArrayList<Article>()
        if (page == defaultFirstPage) {
            featuredArticle?.let { result.add(it) }
        }
        if (listArticle.isNotEmpty()) {
            listArticle.forEach {
                if (!it.publishedAt.isNullOrEmpty()) {
                    // Kept articles are marked with typeDisplay 6 and their publishedAt is
                    // reformatted in place.
                    it.typeDisplay = 6
                    it.publishedAt = formatDate(it.publishedAt ?: "")
                    result.add(it)
                }
            }
        }
        return result
    }

    override fun loadMoreData() {
        featuredArticle?.articlesUrl?.let {
            val productUrl = parseProductUrl(it)
            if (productUrl.baseUrl.isEmpty()) {
                return
            }
            // The page is raised only after the URL check, so an unusable URL leaves page
            // unchanged.
            page++
            addDisposable(
                mediaRepository.fetchArticles(productUrl.baseUrl, productUrl.endUrl, page)
                    .map {
                        prepareArticles(it)
                    }
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe({
                        onLoadSuccess(it)
                    }, {
                        it?.let { error -> onLoadFail(error) }
                    })
            )
        }
    }

    /**
     * Uses the current page value. An empty parsed baseUrl becomes a failed Single instead of a
     * request.
     */
    fun fetchByArticlesUrl(articleUrl: String): Single<List<Article>> {
        val productUrl = parseProductUrl(articleUrl)
        if (productUrl.baseUrl.isEmpty()) {
            return Single.error(Throwable())
        }
        return mediaRepository.fetchArticles(productUrl.baseUrl, productUrl.endUrl, page)
    }

    fun parseProductUrl(url: String): ProductUrl {
        return url.toProductUrl()
    }

    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }

    /**
     * Uses the same server and display patterns as the media feature list.
     */
    fun formatDate(date: String): String {
        return DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy/MM/dd")
    }

    fun setFeaturedArticle(article: Article?) {
        this.featuredArticle = article
    }

    fun setArticleId(id: Int?) {
        this.articleId = id
    }

    fun getArticleId(): Int? = articleId
}
