/*
 * Pages articles either by media id or, when mediaId is not positive, by the base and end urls
 * parsed from productId. Each page becomes display items for the shared load-more/refresh base
 * class. loadData picks the source. The map step flags an empty first page and publishes the first
 * article's title. onLoadSuccess or onLoadFail then hands the result back to the base class.
 * Callers set mediaId or productId before loading.
 */
package com.prisario.kurashicom.ui.screen.media.media_little_press.all_little_press

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.ProductUrl
import com.prisario.kurashicom.data.models.display.ArticleDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import repository.MediaRepository
import scheduler.SchedulerProvider
import app.display.buildArticleDisplays
import app.display.parseProductUrl

class AllLittlePressViewModel(private val mediaRepository: MediaRepository) :
    BaseLoadMoreRefreshViewModel<ArticleDisplay>() {

    val obsTextTitle = MutableLiveData<String>()
    /**
     * Any value above 0 selects the media source; 0 or less falls back to the urls parsed from
     * productId.
     */
    var mediaId = 0
    var productId =""
    private var apiLoadMore = true
    val obsEmpty = MutableLiveData<Boolean>().apply { value = false }
    override fun loadData() {
        if (mediaId > 0) {
            // Load the articles of the media
            addDisposable(mediaRepository.getArticles(mediaId, page, 20)
                .map { list ->
                    if (page == defaultFirstPage) {
                        // Only the first page decides emptiness, so an empty later page never
                        // shows the empty state; postValue can be called from any thread.
                        obsEmpty.postValue(list.size == 0)
                    }
                    processArticles(list)
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({
                    onLoadSuccess(it)
                }, {
                    it?.let {
                        onLoadFail(it)
                    }
                }))
        } else {
            val urls = buildProductUrl()
            // Without a media id, load the articles from the product url
            if (urls.baseUrl.isNotEmpty()) {
                addDisposable(mediaRepository.getArticlesByProduct(urls.baseUrl, urls.endUrl, page)
                    .map { list ->
                        if (page == defaultFirstPage) {
                            obsEmpty.postValue(list.size == 0)
                        }
                        processArticles(list)
                    }
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe({
                        onLoadSuccess(it)
                    }, {
                        it?.let {
                            onLoadFail(it)
                        }
                    }))
            } else {
                onLoadFail(Throwable())
            }
        }

    }

    /**
     * Backed by apiLoadMore, which starts true.
     */
    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }

    fun buildProductUrl(): ProductUrl = parseProductUrl(productId)

    fun processArticles(listArticle: List<Article>): List<ArticleDisplay> {
        val lists =  mutableListOf<ArticleDisplay>()
        // An empty page leaves the title untouched and returns an empty list.
        if (listArticle.isNotEmpty()) {
            // Every non-empty page overwrites the title with its first article's title name, and a
            // null title posts "".
            val title = listArticle[0].title
            obsTextTitle.postValue(title?.name ?: "")
            lists.addAll(convertArticles(listArticle))
        }
        return lists
    }

    fun convertArticles(list: List<Article>): List<ArticleDisplay> = buildArticleDisplays(list)
}
