/*
 * Backs a paged list for one audio title. loadAudioTitleDetail fetches the title's detail by
 * obsArticleId, then stores its audio URL, name and description before calling firstLoad(true).
 * loadData splits the stored audio URL into a base and an end part and requests the current page
 * of articles. buildArticleList reshapes that page before onLoadSuccess receives it. On the first
 * page, a header Article built from the stored title and description goes ahead of the fetched
 * items.
 */
package com.prisario.kurashicom.ui.screen.media.media_audio.audio_title_detail

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import repository.MediaRepository
import scheduler.SchedulerProvider
import app.display.DateUtils
import app.display.DisplayUtils

class AudioTitleDetailViewModel(
    private val mediaRepository: MediaRepository
) : BaseLoadMoreRefreshViewModel<Article>() {

    private var loadMore = true
    val obsArticleId = MutableLiveData<Int>()
    private var audioUrl = ""
    val obsTextTitle = MutableLiveData<String>()
    private val obsDescription = MutableLiveData<String>()

    /**
     * Converts a timestamp in the zoned input pattern into slash-separated year/month/day form.
     */
    fun formatDate(date: String) = DateUtils.reformatDate(date, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy/MM/dd")

    fun buildArticleList(list: List<Article>): ArrayList<Article> {
        val results = arrayListOf<Article>()
        // The header row is added only when page equals defaultFirstPage, so later pages hold
        // articles alone.
        if (page == defaultFirstPage) {
            results.add(
                Article(name = obsTextTitle.value, description = obsDescription.value)
            )
        }
        list.forEach { article ->
            article.apply {
                // Each fetched article is changed in place: typeDisplay becomes 2, and a non-empty
                // publishedAt is reformatted.
                typeDisplay = 2
                if (!publishedAt.isNullOrEmpty()) {
                    publishedAt = formatDate(publishedAt!!)
                }
            }
            results.add(article)
        }
        return results
    }

    fun parseProductUrl(url: String) = DisplayUtils.parseProductUrl(url)

    override var isApiLoadMore: Boolean
        get() = loadMore
        set(value) {
            loadMore = value
        }

    /**
     * Falls back to 0 when no article id has been posted.
     */
    fun getArticleId() = obsArticleId.value ?: 0

    fun setAudioUrl(value: String?) {
        audioUrl = value.orEmpty()
    }

    fun setObsTitle(value: String?) {
        obsTextTitle.value = value.orEmpty()
    }

    fun setObsDescription(value: String?) {
        obsDescription.value = value.orEmpty()
    }

    fun loadAudioTitleDetail() {
        val disposable = mediaRepository.getArticleDetail(getArticleId())
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                setAudioUrl(it.audioUrl)
                setObsTitle(it.name)
                setObsDescription(it.description)
                // firstLoad is reached only after audioUrl, title and description are stored, so
                // loadData and the header row can use them.
                firstLoad(true)
            }, {
                it?.let { onLoadFail(it) }
            })
        addDisposable(disposable)
    }

    override fun loadData() {
        val productUrl = parseProductUrl(audioUrl)
        if (productUrl.baseUrl.isNotEmpty()) {
            val disposable = mediaRepository.getArticleList(productUrl.baseUrl, productUrl.endUrl, page)
                .map { buildArticleList(it) }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({
                    it?.let {
                        onLoadSuccess(it)
                    }
                }, {
                    it?.let { onLoadFail(it) }
                })
            addDisposable(disposable)
        } else {
            // With no base URL, no request is made and a bare Throwable is reported.
            onLoadFail(Throwable())
        }
    }
}
