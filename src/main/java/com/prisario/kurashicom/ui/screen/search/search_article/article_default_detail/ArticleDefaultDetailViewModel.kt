/*
 * Fetches one article by its id, shows its name as the title, then splits the article's URL into a
 * base and an end part and runs a paged search with them. Each result becomes a list item with a
 * reformatted date. loadData must run first with a positive articleId, because it stores
 * articlesUrl, which loadMoreData reuses for later pages. Results go to onLoadSuccess and errors
 * to onLoadFail. emptyState is only updated for the first page.
 */
package com.prisario.kurashicom.ui.screen.search.search_article.article_default_detail

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.ProductUrl
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import repository.MediaRepository
import repository.SearchRepository
import scheduler.SchedulerProvider
import app.display.DateUtils
import app.display.DisplayUtils

class ArticleDefaultDetailViewModel(
    private val searchRepository: SearchRepository,
    private val mediaRepository: MediaRepository
) : BaseLoadMoreRefreshViewModel<Article>() {

    /*
    obsTextTitle
        value:title get tu response cua article
        key: name
    */
    val obsTextTitle = MutableLiveData<String>()
    /**
     * loadData does nothing unless this is set to a value above zero.
     */
    var articleId: Int? = null
    /**
     * Filled in by loadData from the fetched article; until then loadMoreData returns without
     * making a request.
     */
    var articlesUrl: String? = null

    override var isApiLoadMore: Boolean = true

    val emptyState = MutableLiveData<Boolean>()

    init {
        // Starts false so the empty view stays hidden until the first page has answered.
        emptyState.value = false
    }

    /**
     * Changes each article in place, setting typeDisplay to 2 and rewriting createdAt, and
     * collects them into a new list in the same order; an empty input gives an empty list.
     */
    fun processArticles(rawList: List<Article>): ArrayList<Article> {
        val list: ArrayList<Article> = arrayListOf()
        rawList.forEach {
            it.typeDisplay = 2
            val date = it.createdAt
            // Null or empty dates are left unchanged.
            if (!date.isNullOrEmpty()) it.createdAt = formatDate(date)
            list.add(it)
        }
        return list
    }

    fun formatDate(date: String): String {
        // Parses with the first pattern and writes with the second, so "2020-03-05T10:00:00+09:00"
        // would come out as "2020/03/05".
        return DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy/MM/dd")
    }

    fun parseProductUrl(url: String): ProductUrl {
        return DisplayUtils.parseProductUrl(url)
    }

    override fun loadData() {
        if (articleId != null && articleId!! > 0) {
            addDisposable(
                mediaRepository.getArticle(articleId!!)
                    .flatMap { article ->
                        obsTextTitle.postValue(article.name ?: "")
                        articlesUrl = article.articlesUrl
                        val productUrl = parseProductUrl(article.articlesUrl ?: "")
                        // If no base URL can be parsed, the chain fails, so onLoadFail gets a bare
                        // Throwable with no message.
                        if (productUrl.baseUrl.isNotEmpty()) {
                            searchRepository.search(
                                productUrl.baseUrl,
                                productUrl.endUrl,
                                page
                            )
                        } else {
                            Single.error(Throwable())
                        }
                    }
                    .map { response ->
                        if (page == defaultFirstPage) {
                            // Later pages never change emptyState, even if they come back empty.
                            emptyState.postValue(response.isNullOrEmpty())
                        }
                        processArticles(response)
                    }
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(
                        {
                            onLoadSuccess(it)
                        }, {
                            it?.let { error -> onLoadFail(error) }
                        }
                    )
            )
        }

    }

    override fun loadMoreData() {
        if(articlesUrl.isNullOrEmpty()) return

        val productUrl = parseProductUrl(articlesUrl ?: "")
        // Unlike loadData, an empty base URL here skips the request and reports no failure.
        if (productUrl.baseUrl.isNotEmpty()) {
            addDisposable(
                searchRepository.search(
                    productUrl.baseUrl,
                    productUrl.endUrl,
                    page
                )
                    .map { response ->
                        processArticles(response)
                    }
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(
                        {
                            onLoadSuccess(it)
                        }, {
                            it?.let { error -> onLoadFail(error) }
                        }
                    )
            )
        }
    }
}
