/*
 * Loads articles for the movie search screen. With no query it fetches a default article list from
 * the media repository, 30 per page, and adds a header article on page 1. With a query it defers
 * to the base search paging. Either way, results reach onLoadSuccess or onLoadFail, and the
 * subscription is registered with addDisposable.
 */
package com.prisario.kurashicom.ui.screen.search.search_movie

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.screen.search.BaseSearchViewModel
import repository.MediaRepository
import repository.SearchRepository
import scheduler.SchedulerProvider

class SearchMovieViewModel constructor(
    private val mediaRepository: MediaRepository,
    searchRepository: SearchRepository
) : BaseSearchViewModel(searchRepository) {
    override fun loadMoreData() {
        // A null query and an empty query both fall back to the default list instead of searching.
        if (searchQuery.value.isNullOrEmpty()) loadDataDefault()
        else super.loadMoreData()
    }

    fun loadDataDefault() {
        val disposable = mediaRepository
            .getArticles("", page, 30)
            .map {
                withHeaderArticle(it.body())
            }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({ onLoadSuccess(it) }, { it?.let { throwable -> onLoadFail(throwable) } })
        addDisposable(disposable)
    }

    fun withHeaderArticle(list: List<Article>?): MutableList<Article> {
        val listResult = arrayListOf<Article>()
        // Only page 1 gets the header row built from title, so later pages append plain articles;
        // with a null body, page 1 still returns just the header.
        if (page == 1) listResult.add(Article(name = title))
        list?.let { listResult.addAll(it) }
        return listResult
    }
}
