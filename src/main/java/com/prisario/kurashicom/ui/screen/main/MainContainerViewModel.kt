package com.prisario.kurashicom.ui.screen.main

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.MediaAtHomeResult
import com.prisario.kurashicom.ui.base.BaseViewModel
import com.prisario.kurashicom.utils.SingleLiveEvent
import repository.CartRepository
import repository.MediaRepository
import scheduler.SchedulerProvider

class MainContainerViewModel(
    private val cartRepository: CartRepository,
    private val mediaRepository: MediaRepository
) : BaseViewModel() {

    val cartCount = MutableLiveData<Int>()
    val error = MutableLiveData<Throwable>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Starts true; toggleDrawer turns true into false and false or null into true.
     */
    val drawerOpen = MutableLiveData<Boolean>().apply {
        value = true
    }
    val shortMovies = MutableLiveData<List<MediaAtHomeResult>>()

    /** The mini player's audio: false closes the player and stops the service. */
    val isAudioActive = MutableLiveData<Boolean>()

    /** Play (true) or pause (false) of the mini player's audio. */
    val isPlayingAudio = MutableLiveData<Boolean>()

    /** A tap on the mini player's text asks for the audio's page. */
    val openAudioDetail = SingleLiveEvent<Boolean>()

    fun getListShortMovies(screen: String) {
        mediaRepository.getShortMovies(screen)
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                // An unsuccessful response leaves the previous list; a null body becomes an empty
                // list.
                if (it.isSuccessful)
                    shortMovies.value = it.body() ?: emptyList()
            }, {
                // A null error is ignored.
                if (it != null) onLoadFail(it)
            }).also {
                addDisposable(it)
            }
    }

    fun toggleDrawer() {
        drawerOpen.value = drawerOpen.value != true
    }

    fun updateCartCount() {
        cartRepository.getCart().compose(SchedulerProvider.applySchedulers())
            .subscribe({
                // A null cart counts as 0.
                cartCount.value = it?.count ?: 0
            }, {
                error.value = it
            }).also {
                addDisposable(it)
            }
    }

    fun showLoading2() {
        loading.value = true
    }

    fun hideLoading2() {
        loading.value = false
    }

    /** The mini player's title area. */
    fun onContainerClick() {
        openAudioDetail.value = true
    }

    /** The mini player's close button. */
    fun onBookmarkClick() {
        isAudioActive.value = false
    }

    /** The mini player's play/pause button. */
    fun onIconClick() {
        isPlayingAudio.value = isPlayingAudio.value != true
    }
}
