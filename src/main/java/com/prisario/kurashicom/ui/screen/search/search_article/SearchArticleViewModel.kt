/*
 * Loads the default articles from the repository, adds a leading title entry and marks the last
 * entry as concluded, then publishes the list to typeFilter.
 */
package com.prisario.kurashicom.ui.screen.search.search_article

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.screen.search.BaseSearchViewModel
import scheduler.SchedulerProvider
import repository.SearchRepository

class SearchArticleViewModel(private val searchRepository: SearchRepository) :
    BaseSearchViewModel(searchRepository) {
    fun loadDataDefault() {
        addDisposable(searchRepository.getDefaultArticles()
            .map {
                buildArticleList(it)
            }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                typeFilter.value = it
            }, {
                it?.let(::onLoadFail)
            })
        )
    }

    /**
     * With a null list the result holds only the title entry, which then gets isConcluded itself.
     */
    fun buildArticleList(list: List<Article>?): List<Article> {
        val articles = arrayListOf<Article>()
        articles.add(Article(name = title))
        list?.let {
            articles.addAll(it)
        }
        // Mark the last item so the list shows its end
        if (articles.size > 0) articles[articles.size - 1].isConcluded = true
        return articles
    }
}
