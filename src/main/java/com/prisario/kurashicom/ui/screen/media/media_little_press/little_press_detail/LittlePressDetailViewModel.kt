/*
 * Fetches one article's detail by id and hands its htmlUrl to onLoadDataSuccess. It then publishes
 * the article through obsLittlePress and the inherited obsLittlePressTmp. Failures hide the
 * loading indicator and go to onLoadFail.
 */
package com.prisario.kurashicom.ui.screen.media.media_little_press.little_press_detail

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.screen.media.MediaWebViewViewModel
import repository.MediaRepository
import repository.UserRepository
import scheduler.SchedulerProvider

class LittlePressDetailViewModel(
    private val mediaRepository: MediaRepository,
    userRepository: UserRepository
) : MediaWebViewViewModel(userRepository) {

    val obsLittlePress = MutableLiveData<Article>()
    private var shareEnabled = false
    private var bookmarkEnabled = false
    /**
     * Both flags start false and nothing in this class sets them, so refresh and load are reported
     * as unavailable.
     */
    override fun isRefreshable(): Boolean {
        return shareEnabled
    }

    override fun isLoadable(): Boolean {
        return bookmarkEnabled
    }

    override fun loadDataServer(id: Int) {
        // Loading is shown before subscribing, and only the error branch here turns it off.
        obsShowLoading.value = true
        val disposable = mediaRepository.getArticleDetail(id)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                if (it != null) {
                    onLoadDataSuccess(it.htmlUrl)
                    obsLittlePress.value = it
                    obsLittlePressTmp.value = it
                }
            }, {
                obsShowLoading.value = false
                it?.let {
                    onLoadFail(it)

                }
            })

        addDisposable(disposable)
    }
}
