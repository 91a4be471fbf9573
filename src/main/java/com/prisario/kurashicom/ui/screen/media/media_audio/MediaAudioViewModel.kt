/*
 * Loads two article lists, audios and audio titles, through ETag-conditional requests and merges
 * them into one list for a paged, refreshable screen. loadData and refreshData zip both requests:
 * a 2xx stores the new ETag and body, a 304 reuses the stored list, and any other code fails the
 * zip. loadMoreData fetches only further audio pages and skips the merge. mergeAudioLists places a
 * header row and the titles after the first five audios, and emptyState receives whether both
 * lists are empty.
 */
package com.prisario.kurashicom.ui.screen.media.media_audio

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import io.reactivex.Single
import org.koin.java.KoinJavaComponent
import repository.MediaRepository
import scheduler.SchedulerProvider
import app.display.DateUtils

class MediaAudioViewModel constructor(private val mediaRepository: MediaRepository) :
    BaseLoadMoreRefreshViewModel<Article>() {
    /**
     * Last 2xx bodies, kept so that a later 304 response can rebuild the list without a body.
     */
    private var audios: List<Article>? = null
    private var audioTitles: List<Article>? = null
    // The layout reads it as getListEmpty(): the empty view shows while it is true.
    @get:JvmName("getListEmpty")
    val emptyState = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Backing field for the isApiLoadMore override.
     */
    private var apiLoadMore: Boolean = true

    // ETag of the last audio titles response; the audios use the base class ETag
    private var titleETag = ""

    override var isApiLoadMore: Boolean
        get() = apiLoadMore
        set(value) {
            apiLoadMore = value
        }

    override fun loadData() {
        addDisposable(
            Single.zip(
                mediaRepository.loadAudios(eTag, page).flatMap {
                    // On 2xx the ETag is replaced only when the header is present, and a null body
                    // becomes an empty list, so a 304 afterwards never sees null.
                    if (it.code() in 200..299) {
                        it.headers()[HEADER_E_TAG]?.let { eTag ->
                            this.eTag = eTag
                        }
                        audios = it.body() ?: arrayListOf()
                    }
                    // Any non-2xx code other than 304 fails the whole zip; a 304 reuses the
                    // stored audios.
                    if (it.code() in 200..299 || it.code() == 304) Single.just(audios.orEmpty())
                    else Single.error<List<Article>>(Throwable())
                },
                mediaRepository.loadAudioTitles(titleETag).flatMap {
                    if (it.code() in 200..299) {
                        it.headers()[HEADER_E_TAG]?.let { eTag ->
                            titleETag = eTag
                        }
                        audioTitles = it.body() ?: arrayListOf()
                    }
                    if (it.code() in 200..299 || it.code() == 304) Single.just(audioTitles.orEmpty())
                    else Single.error<List<Article>>(Throwable())
                },
                { audios, audioTitles ->
                    emptyState.postValue(audios.isEmpty() && audioTitles.isEmpty())
                    // The zip function runs only after both requests have succeeded or returned
                    // 304, so the merge always uses both lists.
                    mergeAudioLists(audios, audioTitles)
                })
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ articles ->
                    articles?.let { onLoadSuccess(it) }
                }) { throwable ->
                    throwable?.let { onLoadFail(it) }
                }
        )
    }

    override fun loadMoreData() {
        // The next audio page is requested with the same audio ETag.
        page++
        addDisposable(
            mediaRepository.loadAudios(eTag, page)
                .map {
                    // Pages loaded here are formatted in place and passed to onLoadSuccess without
                    // titles or header rows.
                    formatPublishedDates(it.body()?.onEach { audio ->
                        audio.typeDisplay = 2
                    })
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(this::onLoadSuccess) { throwable -> onLoadFail(throwable) }
        )
    }

    /**
     * Mutates each article and returns the same list. It sets typeDisplay to 2 and rewrites
     * publishedAt from the full timestamp pattern to year/month/day. Null or empty dates are left
     * unchanged, and a null list returns null.
     */
    fun formatPublishedDates(audios: List<Article>?): List<Article>? = run {
        audios?.forEach { audio ->
            audio.typeDisplay = 2
            if (audio.publishedAt.isNullOrEmpty().not())
                audio.publishedAt =
                    DateUtils.reformatDate(
                        audio.publishedAt!!,
                        "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                        "yyyy/MM/dd"
                    )
        }
        audios
    }

    /**
     * Example: 8 audios and 2 titles give 5 audios, a header, 2 titles and 3 audios, 11 rows in
     * all. With 4 audios the result is 4 audios, the header and then the titles. With no titles
     * there is no header row.
     */
    fun mergeAudioLists(
        audios: List<Article>?,
        audioTitles: List<Article>?
    ): MutableList<Article> {
        // Copies are formatted: a refresh that gets 304 for the audios merges the kept ones again.
        val audioList = formatPublishedDates(audios?.map { it.copy() })
        audioTitles?.forEach {
            // The titles are marked 3 in place rather than copied.
            it.typeDisplay = 3
        }

        // Resolved lazily from Koin, so the lookup happens only when a header row is built.
        val context: Context by KoinJavaComponent.inject(Context::class.java)
        val mergedList = mutableListOf<Article>()
        // The audio titles are inserted after the first five audios
        if ((audios?.size ?: 0) > 5) {
            audioList?.subList(0, 5)?.let {
                mergedList.addAll(it)
            }
            if ((audioTitles?.size ?: 0) > 0) {
                mergedList.add(
                    Article(
                        name = context.getString(R.string.last_auto_captioned_audios)
                    )
                )
                audioTitles?.let {
                    mergedList.addAll(it)
                }
            }
            audioList?.subList(5, audioList.size)?.let {
                mergedList.addAll(
                    it
                )
            }
        } else {
            audioList?.let { mergedList.addAll(it) }
            if ((audioTitles?.size ?: 0) > 0) {
                mergedList.add(
                    Article(
                        name = context.getString(R.string.last_auto_captioned_audios)
                    )
                )
                audioTitles?.let { mergedList.addAll(it) }
            }
        }
        return mergedList
    }

    override fun refreshData(normalRefresh: Boolean) {
        // Skips the call while a refresh or load is already running.
        if (isRefreshing.value != true
            && isLoading.value != true
        ) {
            isRefreshing.value = normalRefresh
            addDisposable(
                Single.zip(
                    mediaRepository.loadAudios(eTag, defaultFirstPage).flatMap {
                        // The flag is true only for a 2xx response, so a 304 reports "unchanged"
                        // while the stored list stays in place.
                        val isChangedAudio = if (it.code() in 200..299) {
                            it.headers()[HEADER_E_TAG]?.let { eTag ->
                                this.eTag = eTag
                            }
                            audios = it.body() ?: arrayListOf()
                            true
                        } else {
                            false
                        }
                        // 304 Not Modified is no error: the current list is kept
                        if (it.code() != 304 && it.code() !in 200..299) Single.error<Boolean>(Throwable())
                        else Single.just(isChangedAudio)
                    },
                    mediaRepository.loadAudioTitles(titleETag).flatMap {
                        val isChangedAudioTitle = if (it.code() in 200..299) {
                            it.headers()[HEADER_E_TAG]?.let { eTag ->
                                titleETag = eTag
                            }
                            audioTitles = it.body() ?: arrayListOf()
                            true
                        } else {
                            false
                        }
                        if (it.code() != 304 && it.code() !in 200..299) Single.error<Boolean>(Throwable())
                        else Single.just(isChangedAudioTitle)
                    },
                    { isChangedAudio, isChangedAudioTitle ->
                        if (!isChangedAudio && !isChangedAudioTitle) {
                            arrayListOf<Article>()
                        } else {
                            emptyState.postValue(audios?.isEmpty() == true && audioTitles?.isEmpty() == true)
                            mergeAudioLists(audios, audioTitles)
                        }
                    })
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe({ articles ->
                        if (articles?.size ?: 0 > 0) {
                            page = defaultFirstPage
                            onLoadSuccess(articles)
                        } else {
                            stopAnimation()
                        }
                    }) { throwable ->
                        onLoadFail(throwable)
                    }
            )
        }
    }

    companion object {
        /**
         * Headers are looked up with OkHttp's Headers, which match names case-insensitively.
         */
        const val HEADER_E_TAG = "Etag"
    }
}
