/*
 * Pages a category's articles, twenty per request, and exposes the category's name and its group
 * kind. setCategoryId must be called before loadData, because every request reads categoryId.
 * loadData fetches the category and the first page together. loadMoreData and refreshData fetch
 * only article pages. Every page has its dates rewritten by formatPublishedDate before it reaches
 * onLoadSuccess, and errors go to onLoadFail.
 */
package com.prisario.kurashicom.ui.screen.media.media_feature.story_group

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import repository.MediaRepository
import scheduler.SchedulerProvider
import app.display.DateUtils

class ArticleStoryGroupViewModel(
    private val mediaRepository: MediaRepository,
) : BaseLoadMoreRefreshViewModel<Article>() {

    private var categoryId: Int? = 0
    // 1 = story, 2 = column; 0 until the category has loaded
    private var groupType = 0
    val obsTextTitle = MutableLiveData<String>()
    override var isApiLoadMore: Boolean = true

    /**
     * Overwrites each non-empty lastPublishedAt in place, turning a timestamp in the
     * yyyy-MM-dd'T'HH:mm:ssZZZZZ form into yyyy/MM/dd. It returns the same list, so callers see
     * the articles themselves changed.
     */
    fun formatPublishedDate(data: List<Article>): List<Article> = data.apply {
        for (article: Article in data) {
            if (!article.lastPublishedAt.isNullOrEmpty()) {
                article.lastPublishedAt = DateUtils.reformatDate(
                    article.lastPublishedAt!!,
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                    "yyyy/MM/dd"
                )
            }
        }
    }

    override fun loadData() {
        // zip emits only after both the category and the first page succeed; if either fails,
        // onLoadFail runs and neither the title nor groupType changes.
        addDisposable(
            Single.zip(mediaRepository.getArticle(categoryId ?: 0), mediaRepository.getArticles(
                "",
                null,
                categoryId,
                page,
                20
            ).flatMap {
                // When it.body() is null, an empty list is passed on, so the page still reaches
                // onLoadSuccess instead of failing.
                Single.just(it.body()?.let { it1 -> formatPublishedDate(it1) } ?: arrayListOf())
            })
            { article, articleStoryGroup ->
                obsTextTitle.postValue(article.name ?: "")
                // A category that lists article stories is a story group; any other is a column.
                groupType = if (article.articleStoriesUrl == true) 1 else 2
                // Only the page goes on to onLoadSuccess; the category is used just for the title
                // and groupType.
                articleStoryGroup
            }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ it?.let { list -> onLoadSuccess(list) } }) {
                    it?.let { e ->
                        onLoadFail(
                            e
                        )
                    }
                }
        )
    }

    override fun loadMoreData() {
        // The page is advanced before the request, so the call fetches the following page.
        page++
        addDisposable(
            mediaRepository.getArticles(
                "",
                null,
                categoryId,
                page,
                20
            )
                .map {
                    it.body()?.let { it1 -> formatPublishedDate(it1) } ?: arrayListOf()
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ it?.let { list -> onLoadSuccess(list) } }) {
                    it?.let { e ->
                        onLoadFail(
                            e
                        )
                    }
                }
        )
    }

    override fun refreshData() {
        // Does nothing while a refresh or load is already running, so two requests can't both
        // reset the page.
        if (isRefreshing.value != true && isLoading.value != true) {
            isRefreshing.value = true
            page = defaultFirstPage
            addDisposable(
                mediaRepository.getArticles(
                    "",
                    null,
                    categoryId,
                    page,
                    20
                )
                    .map {
                        it.body()?.let { it1 -> formatPublishedDate(it1) } ?: arrayListOf()
                    }
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe({ it?.let { list -> onLoadSuccess(list) } }) {
                        it?.let { e ->
                            onLoadFail(
                                e
                            )
                        }
                    }
            )
        }
    }

    fun getCategoryId() = categoryId

    /**
     * Reads 0 until the first loadData succeeds, then 1 or 2.
     */
    fun getGroupType() = groupType

    fun setCategoryId(categoryId: Int?) {
        this.categoryId = categoryId
    }
}
