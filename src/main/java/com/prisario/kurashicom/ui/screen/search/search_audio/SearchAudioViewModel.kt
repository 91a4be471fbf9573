/*
 * Adds a default audio list to the shared search view model. It requests audio with an empty
 * query, puts a header Article named with the inherited title at the front of the results, and
 * publishes the list through typeFilter. Any error goes to onLoadFail.
 */
package com.prisario.kurashicom.ui.screen.search.search_audio

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.screen.search.BaseSearchViewModel
import repository.MediaRepository
import repository.SearchRepository
import scheduler.SchedulerProvider

class SearchAudioViewModel(
    private val mediaRepository: MediaRepository,
    searchRepository: SearchRepository
) : BaseSearchViewModel(searchRepository) {

    /**
     * The header is always at index 0; a null list gives a list with only the header.
     */
    fun addHeaderItem(list: List<Article>?): List<Article> {
        val result = arrayListOf<Article>()
        val articleTitle = Article(name = title)
        result.add(articleTitle)
        list?.also {
            result.addAll(it)
        }
        return result
    }

    fun loadDataDefault() {
        addDisposable(
            mediaRepository.searchAudio("").map { response ->
                addHeaderItem(response.body())
            }.compose(SchedulerProvider.applySchedulers()).subscribe({
                typeFilter.value = it
            }, {
                it?.let { error -> onLoadFail(error) }
            })
        )
    }
}
