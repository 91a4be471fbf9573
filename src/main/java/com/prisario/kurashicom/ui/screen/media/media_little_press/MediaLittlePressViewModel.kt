/*
 * Builds a list of title headers, each followed by at most six of that title's articles. loadData
 * requests the titles with the stored ETag and starts one article request per title whose issues
 * URL yields a base URL. At most three of these requests run at once, and their results are
 * collected as they arrive. On completion, groupByTitle orders the results under their headers and
 * passes them to onLoadSuccess. A not-modified reply only stops the animation.
 */
package com.prisario.kurashicom.ui.screen.media.media_little_press

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.Title
import com.prisario.kurashicom.data.models.display.ArticleDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderArticle
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Observable
import repository.MediaRepository
import scheduler.SchedulerProvider
import app.display.buildArticleDisplays
import app.display.parseProductUrl

class MediaLittlePressViewModel(
    private val mediaRepository: MediaRepository
) :
    BaseLoadMoreRefreshViewModel<ArticleDisplay>() {
    private val pageSize = 6
    /**
     * Posted true when a 2xx titles reply holds no titles and false otherwise; 304 replies leave
     * it unchanged.
     */
    private val isLoadingFlag = MutableLiveData<Boolean>().apply { value = false }
    override var isApiLoadMore: Boolean = false

    /**
     * Keeps at most pageSize articles from one response: ten articles give the first six, four
     * give all four, and none give an empty list.
     */
    fun limitArticles(listArticle: List<Article>): List<ArticleDisplay> {
        val listItem1: MutableList<ArticleDisplay> = ArrayList()
        if (listArticle.isEmpty()) return ArrayList()
        val listItem = if (listArticle.size > pageSize) {
            listArticle.subList(0, pageSize)
        } else {
            listArticle
        }
        listItem1.addAll(toArticleDisplays(listItem))
        return listItem1
    }

    fun mergeSources(listUrl: ArrayList<Observable<List<Article>>>): Observable<List<Article>> {
        // Subscribes to at most three article requests at once and passes each list on as it
        // arrives, so results come in response order, not title order.
        return Observable.merge(listUrl, 3)
    }

    fun groupByTitle(
        listTitle: List<Title>, listData: List<ArticleDisplay>
    ): List<ArticleDisplay> {
        val items1: MutableList<ArticleDisplay> = ArrayList()
        // Each title contributes a header with typeDisplay 1, followed by every display whose
        // titleId or first article's title id matches it. A title with no matches still gets its
        // header.
        for (bookTitle in listTitle) {
            val articleDisplay1 = ArticleDisplay()
            articleDisplay1.titleId = bookTitle.id?.toInt() ?: 0
            articleDisplay1.linkHeaderArticle = LinkHeaderArticle(
                bookTitle.name, bookTitle.description, bookTitle.issuesUrl, false
            )
            articleDisplay1.typeDisplay = 1
            items1.add(articleDisplay1)
            for (articleDisplay2 in listData) {
                if (articleDisplay2.titleId == bookTitle.id?.toInt() || articleDisplay2.articleFirst?.title?.id == bookTitle.id) {
                    items1.add(articleDisplay2)
                }
            }
        }
        var i1 = 0
        // Turns on the divider for every entry after the first whose typeDisplay isn't 0. For
        // titles A and B with two and one articles, the list is header A, a1, a2, header B, b1,
        // and header A at index 0 is skipped.
        for (articleDisplay in items1) {
            if (i1 != 0 && articleDisplay.typeDisplay != 0) {
                articleDisplay.linkHeaderArticle?.isVisibleLine = true
            }
            i1++
        }
        return items1
    }

    fun toArticleDisplays(list: List<Article>): List<ArticleDisplay> {
        return buildArticleDisplays(list)
    }

    override fun loadData() {
        var isNotModified = false
        val items1: MutableList<ArticleDisplay> = ArrayList()
        val bookTitleList: MutableList<Title> = ArrayList()
        val listUrls: ArrayList<Observable<List<Article>>> = arrayListOf()
        addDisposable(
            mediaRepository.getTitles(eTag)
                .flatMap {
                    // A returned Etag header replaces eTag, which is then sent with the next
                    // titles request.
                    val etag = it.headers().get("Etag")
                    etag?.let { it1 -> eTag = it1 }

                    // 304 (not modified) keeps the data already shown
                    if (it.code() == 304 || it.code() in 200..299) {
                        if (it.code() != 304) isLoadingFlag.postValue((it.body()?.size ?: 0) == 0)
                        else isNotModified = true
                        return@flatMap Observable.just(it.body() ?: arrayListOf())
                    } else {
                        return@flatMap Observable.error(Throwable())
                    }
                }
                .flatMap { titles ->
                    bookTitleList.addAll(titles)
                    // A title whose issues URL is missing or parses to an empty baseUrl starts no
                    // request, so its header appears with no articles beneath it.
                    titles.forEach {
                        val productUrl = it.issuesUrl?.let { it1 -> getProductUrl(it1) }
                        productUrl?.run {
                            if (baseUrl.isNotEmpty()) {
                                listUrls.add(
                                    mediaRepository.getArticlesByUrl(
                                        baseUrl, endUrl, page
                                    )
                                )
                            }
                        }
                    }
                    // When no request was queued, for instance when the titles body was null, the
                    // merge completes at once and control goes straight to the completion handler.
                    return@flatMap mergeSources(listUrls)
                }
                .map { limitArticles(it) }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({
                    it?.let { list -> if (!isNotModified) items1.addAll(list) }
                }, {
                    eTag = ""
                    it?.let { e -> onLoadFail(e) }
                }, {
                    // Runs once every merged request has completed, so grouping sees all the
                    // collected articles together.
                    if (!isNotModified) onLoadSuccess(groupByTitle(bookTitleList, items1))
                    else stopAnimation()
                })
        )
    }

    fun getProductUrl(url: String) = parseProductUrl(url)

    // The layout shows its empty view while this is true.
    fun isShowEmptyView() = isLoadingFlag
}
