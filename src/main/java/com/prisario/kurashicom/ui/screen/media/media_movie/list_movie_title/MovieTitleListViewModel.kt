/*
 * Feeds the paged movie-title list: the base class supplies eTag and page, and loadData requests
 * 20 Articles at a time, passing the response body to onLoadSuccess or any error to onLoadFail,
 * with threading set by SchedulerProvider.
 */
package com.prisario.kurashicom.ui.screen.media.media_movie.list_movie_title

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import repository.MediaRepository
import scheduler.SchedulerProvider

class MovieTitleListViewModel(private val mediaRepository: MediaRepository) :
    BaseLoadMoreRefreshViewModel<Article>() {
    val loading = MutableLiveData<Boolean>()
    val obsTextTitle = MutableLiveData<String>()
    private var titleName = ""

    init {
        loading.value = false
        obsTextTitle.value = ""
    }

    override var isApiLoadMore: Boolean = true

    /**
     * Each call fetches only the current page, so later pages come from the base class calling
     * this again with a new page value.
     */
    override fun loadData() {
        addDisposable(
            mediaRepository.getMovieTitles(eTag, page, 20)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ response ->
                    onLoadSuccess(response.body())
                }) {
                    if (it != null) {
                        onLoadFail(it)
                    }
                }
        )
    }
}
