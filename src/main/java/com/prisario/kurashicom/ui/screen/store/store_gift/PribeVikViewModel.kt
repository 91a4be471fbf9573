/*
 * Fetches gift content and flattens its first two sections into BlockDisplay rows tagged by
 * giftType: 3 for the title, 2 for banners and 1 for list items. loadData and refreshData both
 * pass the built rows to onLoadSuccess and set emptyState. refreshData returns early while a load
 * or refresh is running, and its errors only stop the animation.
 */
package com.prisario.kurashicom.ui.screen.store.store_gift

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Block
import com.prisario.kurashicom.data.models.Item
import com.prisario.kurashicom.data.models.Section
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import repository.MediaRepository
import scheduler.SchedulerProvider

class PribeVikViewModel(private val mediaRepository: MediaRepository) :
    BaseLoadMoreRefreshViewModel<BlockDisplay>() {

    private var loadMore = false
    /**
     * Starts false so that the empty view stays hidden until the first response arrives.
     */
    val emptyState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    override var isApiLoadMore: Boolean
        get() = loadMore
        set(value) {
            loadMore = value
        }

    override fun loadData() {
        mediaRepository.getGiftContent().compose(SchedulerProvider.applySchedulers()).subscribe({
            // A missing body counts as empty, the same as an empty sections list.
            emptyState.value = it.body()?.sections.isNullOrEmpty()
            if (it.body()?.sections?.isNotEmpty() == true) {
                onLoadSuccess(buildBlockDisplays(it.body()?.sections ?: mutableListOf()))
            }
        }, {
            onLoadFail(it)
        }).let {
            addDisposable(it)
        }

    }

    /**
     * deffernding becomes the refreshing flag. Unlike loadData, a failure here does not call
     * onLoadFail.
     */
    override fun refreshData(deffernding: Boolean) {
        if (isRefreshing.value == true || isLoading.value == true) return
        isRefreshing.value = deffernding
        mediaRepository.getGiftContent().compose(SchedulerProvider.applySchedulers()).subscribe({
            stopAnimation()
            emptyState.value = it.body()?.sections.isNullOrEmpty()
            if (it.body()?.sections?.isNotEmpty() == true) {
                onLoadSuccess(buildBlockDisplays(it.body()?.sections ?: mutableListOf()))
            }
        }, {
            stopAnimation()
        }).let { addDisposable(it) }
    }

    fun buildBlockDisplays(sections: List<Section>): MutableList<BlockDisplay> {
        // With fewer than two sections this returns an empty list, even though onLoadSuccess is
        // still called.
        if (sections.size < 2) return mutableListOf()
        val blockDisplays: MutableList<BlockDisplay> = mutableListOf()
        //create title
        val sectionTitle = sections[0]
        val titleItem = Item().apply {
            title = sectionTitle.header?.title
        }
        BlockDisplay(
            background = sectionTitle.background,
            giftType = 3,
            item = titleItem
        ).let { blockDisplays.add(it) }
        //create big banner
        val bigBannerBlock = sections[0].blocks?.getOrNull(0)
        // Only the first block of section 0 supplies banners. With 3 banner items and 4 list items
        // the result is 1 + 3 + 4 = 8 rows.
        bigBannerBlock?.items?.forEach {
            BlockDisplay(item = it, giftType = 2).let { bannerDisplay ->
                blockDisplays.add(bannerDisplay)
            }
        }
        //create list items
        val listBlock: Block? = sections[1].blocks?.getOrNull(0)
        listBlock?.items?.forEach {
            // When the block gives no aspect ratio, a fixed default ratio is used instead.
            BlockDisplay(
                imageAspectRatio = listBlock.imageAspectRatio ?: 2.14f,
                item = it,
                giftType = 1
            ).let { itemDisplay ->
                blockDisplays.add(itemDisplay)
            }
        }
        return blockDisplays
    }
}
