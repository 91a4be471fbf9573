/*
 * Builds the home screen's block list and popup queue and publishes them to the UI through
 * LiveData. Home content is fetched with an ETag and turned into BlockDisplay blocks, which can be
 * extended with blocks cached per elapsed day in preferences. A recently viewed products section
 * is then added before the list is published through onLoadSuccess. listData is the shared working
 * list: loadData, refreshData and setHomeData each replace it and then call insertRecentProducts,
 * which edits it, so listData must be set before that call. Popups arrive either singly through
 * popupLive, filtered against the saved popup id, or as a queue in popupsLive, filtered against
 * ignored ids and consumed from the front.
 */
package com.prisario.kurashicom.ui.screen.home

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.ContentHome
import com.prisario.kurashicom.data.models.Item
import com.prisario.kurashicom.data.models.Popup
import com.prisario.kurashicom.data.models.PopupRemoteConfig
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshViewModel
import app.display.DisplayUtils
import io.reactivex.Single
import repository.ContentRepository
import repository.UserRepository
import scheduler.SchedulerProvider
import java.util.Calendar
import java.util.Locale

class HomeViewModel(
    private val userRepository: UserRepository,
    private val contentRepository: ContentRepository,
    private val prefHelper: PrefHelper
) : BaseLoadMoreRefreshViewModel<BlockDisplay>() {

    /**
     * Tells the base class this screen has no API-driven paging.
     */
    override var isApiLoadMore: Boolean = false
    /**
     * Uninitialized until setHomeData, loadData or refreshData assigns it; insertRecentProducts
     * reads it, so calling that first throws UninitializedPropertyAccessException.
     */
    lateinit var listData: MutableList<BlockDisplay>
    var hasMore = false

    /**
     * Set to false inside loadData's flatMap, after the home content has mapped, so the error
     * handler can tell a failed home fetch (true) from a failed popup fetch (false).
     */
    private var isFirstLoad = true

    /**
     * Receives errors from a failed first home load and from any refresh failure, including the
     * bare Throwable raised for statuses other than 2xx and 304.
     */
    val errorLive = MutableLiveData<Throwable>()

    //show duy nhat popup 1 lan
    val popupLive = MutableLiveData<Popup?>()

    //show many popups
    val popupsLive = MutableLiveData<ArrayList<Popup>?>()

    /**
     * Cleared by removeIgnoredPopups once a filtered queue has been published.
     */
    var popupPending = false

    /** Set when the popup config fetch starts, so it runs once. */
    var isConfigFetched = false

    /** Whether the day's cached blocks are already spliced into the shown list. */
    var hasHeader = false

    /**
     * Elapsed day number whose cached blocks are held, or -1 when none apply; only this class can
     * set it.
     */
    var cachedDay: Int = -1
        private set
    /**
     * Filled by applyCachedContent from the stored per-day JSON, with each block's header line
     * hidden; each apply replaces the list rather than merging into it.
     */
    var cachedBlocks: MutableList<BlockDisplay> = ArrayList()
        private set

    /**
     * Returns true if the number of days elapsed since the last cache still equals the cached day
     */
    fun isSameDay(): Boolean {
        // Compares against a fresh elapsedDays value, so it turns false once the rounded-up day
        // count moves past the one stored by updateCachedDay.
        return cachedDay == elapsedDays()
    }

    fun isPopupEnabled(): Boolean {
        // Popups stay enabled until the preference records that the notification modal was shown.
        return !prefHelper.isShowedNotificationModal()
    }

    /**
     * Removes only the first popup with a matching id and edits the held list in place; since
     * value is never reassigned, observers are not notified by this call.
     */
    fun removePopup(popup: Popup) {
        for (i in 0 until (popupsLive.value?.size ?: 0)) {
            if (popupsLive.value?.get(i)?.id == popup.id) {
                popupsLive.value?.removeAt(i)
                return
            }
        }
    }

    fun getPopupAPI() {
        // Fetches the "home" popup; mapPopup turns an already seen popup into null, and a failed
        // request also posts null, so observers treat both as nothing to show.
        val disposable = contentRepository.getPopup("home")
            .map { mapPopup(it) }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                popupLive.value = it
            }, {
                popupLive.value = null
            })
        addDisposable(disposable)
    }

    fun mapPopup(popup: Popup): Popup? {
        // A popup whose id equals the saved popup id yields null, so it is not shown again.
        if (popup.id != userRepository.getSavedPopupId()) {
            if (!popup.image_url.isNullOrEmpty()) {
                popup.isImage = isImage(popup.image_url ?: "")
            } else {
                // With no image URL the popup is still flagged as an image; otherwise DisplayUtils
                // decides from the URL.
                popup.isImage = true
            }
            return popup
        }
        return null
    }

    fun isImage(url: String): Boolean {
        return DisplayUtils.isImageUrl(url)
    }

    fun updateCachedDay() {
        // elapsedDays returns -1 when no first-open time was stored; in that case any cached
        // blocks are dropped and cachedDay keeps its old value.
        val day = elapsedDays()
        if (day == -1) {
            cachedBlocks.clear()
            return
        }
        cachedDay = day
        // Reads the string that savePopupData stores, a JSON object keyed by day number; when it
        // is empty, cachedBlocks is left unchanged.
        val dataPopupDayToApply = prefHelper.getFirstTimeLaunch()
        if (dataPopupDayToApply.isNotEmpty()) {
            applyCachedContent(dataPopupDayToApply, day)
        }
    }

    fun savePopupData(data: String) {
        prefHelper.setFirstTimeLaunch(data)
    }

    fun setRemotePopups(popups: List<PopupRemoteConfig>) {
        val popupIgnored = userRepository.getIgnoredPopupIds()
        // Converts each remote config entry to a Popup and drops those whose id string is in the
        // ignored set before publishing the queue.
        val popupsMap: List<Popup> = popups.map { Popup().fromPopupRemoteConfig(it) }
        removeIgnoredPopups(popupsMap.filter { !popupIgnored.contains(it.id.toString()) }.toList())
    }

    fun setHomeData(data: MutableList<BlockDisplay>?, fetchPopup: Boolean = true) {
        // A null list becomes empty, so the recent products section can still be appended.
        listData = data ?: ArrayList()
        insertRecentProducts()
        onLoadSuccess(listData)
        if (fetchPopup) {
            // Passing false for fetchPopup lets a caller rebuild the list without another popup
            // request.
            getPopupAPI()
        }
    }

    fun removeIgnoredPopups(popups: List<Popup>?) {
        val popupIgnored = userRepository.getIgnoredPopupIds()
        val newPopups = ArrayList<Popup>()
        // Null means re-filter the queue already held in popupsLive.
        if (popups != null) {
            newPopups.addAll(popups)
        } else {
            popupsLive.value?.apply { newPopups.addAll(this) }
        }
        // Walks backwards, so removing an entry does not shift the indices still to be visited.
        for (i in newPopups.size - 1 downTo 0) {
            if (popupIgnored.contains(newPopups[i].id.toString())) {
                newPopups.removeAt(i)
            }
        }
        // An empty result is published as null, so observers see a single value for no popups.
        popupsLive.value = newPopups.ifEmpty { null }
        popupPending = false
    }

    /** Queues a popup after the ones already waiting; the list observer shows the first. */
    fun addPopup(popup: Popup) {
        // A fresh list is assigned instead of mutating the old one, so LiveData emits and
        // observers get a new instance.
        popupsLive.value = ArrayList<Popup>().apply {
            popupsLive.value?.let { addAll(it) }
            add(popup)
        }
    }

    fun removeFirstPopup() {
        val popupLived = ArrayList<Popup>()
        // On an empty or null queue nothing is posted; otherwise a copy without the head is
        // published, letting the observer show the next popup.
        if (!popupsLive.value.isNullOrEmpty()) {
            popupsLive.value?.apply { popupLived.addAll(this) }
            popupLived.removeAt(0)
            popupsLive.value = popupLived
        }
    }

    private fun applyCachedContent(dataPopupDay: String, day: Int) {
        // The stored string must be a JSON object, and the cast throws for any other JSON shape;
        // keys are elapsed day numbers as strings, so day 3 reads key "3".
        val jsonPopupDay = JsonParser().parse(dataPopupDay) as JsonObject
        val dayString = day.toString()
        val homeJson = jsonPopupDay.get(dayString)
        // No entry for today means no cache applies, so both the blocks and cachedDay are reset.
        if (homeJson == null) {
            cachedBlocks.clear()
            cachedDay = -1
        } else {
            val contentHome = Gson().fromJson(homeJson, ContentHome::class.java)
            // Passes false for deleteLoggedInItem, while fetched content passes true.
            cachedBlocks = buildHomeBlocks(contentHome, false)
            cachedBlocks.forEach { it.isShowLineHeaderView = false }
        }
    }

    private fun elapsedDays(): Int {
        val previousDate = prefHelper.getFirstTimeOpenApp()
        // -1 marks that no first-open time was stored, and callers treat it as no cache.
        if (previousDate == -1L) return -1
        val calendar = Calendar.getInstance(Locale.JAPAN)
        // timeInMillis is epoch milliseconds, so the Japan locale does not change the difference.
        val currentDate = calendar.timeInMillis
        val diff: Long = currentDate - previousDate
        val DAY: Long = 24 * 60 * 60 * 1000
        var days: Long = diff / DAY
        // Any partial day counts as a full one: 1.5 days gives 2, exactly 2 days gives 2, and 1 ms
        // gives 1.
        if (diff % DAY != 0L) days += 1 //round up to nearest day
        return days.toInt()
    }

    override fun loadData() {
        contentRepository.getHomeContent(eTag)
            .map {
                // Keeps the server's new ETag so the next request can be answered with 304.
                it.headers()["Etag"]?.let { it1 -> eTag = it1 }
                listData = it.body()?.let { it1 ->
                    buildHomeBlocks(it1, true)
                } ?: ArrayList()
            }
            .flatMap {
                // Reaching this point means home content mapped, so any later error comes from the
                // popup request.
                isFirstLoad = false
                contentRepository.getPopup("home")
            }
            .map { mapPopup(it) }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({ popup ->
                updateCachedDay()
                if (cachedBlocks.isNotEmpty()) {
                    // On success cached blocks go to the end of the list, whereas the error path
                    // inserts them at getListType().
                    listData.addAll(cachedBlocks)
                }
                insertRecentProducts()
                onLoadSuccess(listData)
                popupLive.value = popup
            }, { t ->
                if (isFirstLoad) {
                    // The home fetch itself failed, so there is no list to show and the error is
                    // surfaced instead.
                    errorLive.value = t
                } else {
                    if (cachedBlocks.isNotEmpty()) {
                        // The popup request failed after home content loaded, so the list is still
                        // shown, with cached blocks inserted at the index getListType computes
                        // from listItem.value.
                        listData.addAll(getListType(), cachedBlocks)
                    }
                    insertRecentProducts()
                    onLoadSuccess(listData)
                }
            })
            .let(::addDisposable)
    }

    override fun refreshData(showToast: Boolean) {
        // Ignores the call while a refresh or load is already running, so two requests never race
        // on listData.
        if (isRefreshing.value == true || isLoading.value == true) return
        isRefreshing.value = showToast
        var isNotModified = false
        contentRepository.getHomeContent(eTag)
            .flatMap {
                it.headers()["Etag"]?.let { it1 -> eTag = it1 }
                // A 304 becomes an empty list plus isNotModified; any other status outside 2xx
                // becomes an error that reaches errorLive.
                if (it.code() == 304 || (it.code() in 200..299)) {
                    val data: MutableList<BlockDisplay> = if (it.code() == 304) {
                        isNotModified = true
                        ArrayList()
                    } else it.body()?.let { it1 ->
                        buildHomeBlocks(it1, true)
                    } ?: ArrayList()
                    Single.just(data)
                } else {
                    Single.error(Throwable())
                }
            }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({ newData ->
                if (isNotModified) {
                    // Unchanged content keeps the current list and only stops the refresh
                    // animation.
                    stopAnimation()
                } else {
                    updateCachedDay()
                    if (cachedBlocks.isNotEmpty() && newData != null) {
                        // Cached blocks go at index 1, 2 or 3, as chosen by getListType on the new
                        // list.
                        newData.addAll(getListType(newData), cachedBlocks)
                    }
                    newData?.run {
                        for (i in 1 until this.size) {
                            val displayPrevious = this[i - 1]
                            val displayCurrent = this[i]
                            // When two consecutive blocks both have a background, the second gets
                            // isShowTop; e.g. if blocks 2 and 3 both have background true, block 3
                            // is marked.
                            if (displayPrevious.background == true && displayCurrent.background == true) {
                                displayCurrent.isShowTop = true
                            }
                        }
                        // The refreshed list replaces listData before the recent products section
                        // is added.
                        listData = this
                        insertRecentProducts()
                        onLoadSuccess(listData)
                    }
                }
            }, { t ->
                t?.let { errorLive.value = it }
            })
            .let(::addDisposable)
    }

    fun buildHomeBlocks(contentHome: ContentHome, deleteLoggedInItem: Boolean): MutableList<BlockDisplay> {
        return DisplayUtils.buildHomeDisplays(contentHome, deleteLoggedInItem)
    }

    /**
     * Picks an insertion index from the list's shape: 3 when a type 13 block exists and index 1 is
     * type 11, 1 when neither holds, and 2 when exactly one does; with no argument it inspects
     * listItem.value.
     */
    fun getListType(newData: MutableList<BlockDisplay>? = null): Int {
        val isHasTypeThirteen = checkHasTypeThirteen(newData)
        val isHasTypeEleven = checkHasTypeElevenAtIndex1(newData)
        return when {
            isHasTypeThirteen && isHasTypeEleven -> 3
            !isHasTypeThirteen && !isHasTypeEleven -> 1
            else -> 2
        }
    }

    private fun checkHasTypeElevenAtIndex1(newData: List<BlockDisplay>?): Boolean {
        val data = newData ?: listItem.value
        // Needs at least two blocks; shorter or null lists give false.
        return data != null && data.size > 1 && data[1].typeDisplay == 11
    }

    private fun checkHasTypeThirteen(newData: List<BlockDisplay>?): Boolean {
        val data = newData ?: listItem.value
        return data?.any { it.typeDisplay == 13 } ?: false
    }

    fun insertRecentProducts() {
        // Builds the section from the products stored in preferences; if that yields no items,
        // listData is left untouched.
        val recentProdBlock = buildRecentProductBlock(prefHelper.getRecentProducts())

        if (recentProdBlock.items.isNullOrEmpty()) return

        // Both headers are matched by the exact title string on linkHeaderProduct.
        val popularProdHeader = listData.firstOrNull { it.linkHeaderProduct?.title == "\u4eba\u6c17\u5546\u54c1" }
        val recentProdHeader = listData.firstOrNull {
            it.linkHeaderProduct?.title == "\u6700\u8fd1\u30c1\u30a7\u30c3\u30af\u3057\u305f\u5546\u54c1"
        }

        // remove the existing recent products header and its block
        if (recentProdHeader != null) {
            // The header and the block after it are removed at the same index, because the second
            // removeAt hits the block that shifted into the header's place.
            val recentHeaderOrder = listData.indexOf(recentProdHeader)
            listData.removeAt(recentHeaderOrder)
            listData.removeAt(recentHeaderOrder)
        }

        // currentData is the same list object as listData, so adds through it change listData.
        val currentData = listData
        if (popularProdHeader != null) {
            var recentProdSecFromHeaderIdx = currentData.indexOf(popularProdHeader)

            // Inserting the block and then the header at the same index puts the header first;
            // e.g. with the matched header P at 2 in [A, B, P], the list becomes [A, B, H, R, P].
            currentData.add(recentProdSecFromHeaderIdx, recentProdBlock)

            val linkHeaderProduct = LinkHeaderProduct("\u6700\u8fd1\u30c1\u30a7\u30c3\u30af\u3057\u305f\u5546\u54c1")
            // The new header's background is true only when the block before it is not typeDisplay
            // 1 and has background false.
            val previousDisplay = currentData[recentProdSecFromHeaderIdx - 1]
            currentData.add(
                recentProdSecFromHeaderIdx,
                BlockDisplay(
                    linkHeaderProduct = linkHeaderProduct,
                    typeDisplay = 7,
                    background = previousDisplay.typeDisplay != 1 && previousDisplay.background == false
                )
            )

            // fix bg
            val originalData = ArrayList<BlockDisplay>()
            originalData.addAll(listData)
            // The two inserts moved the matched header two places on, so this index now points at
            // it; when in range, its background is recomputed by the same rule on a copy, and
            // listData becomes the copied list.
            recentProdSecFromHeaderIdx += 2
            if (recentProdSecFromHeaderIdx < currentData.size) {
                val nextDisplay = originalData[recentProdSecFromHeaderIdx]
                val newBg = nextDisplay.typeDisplay != 1 && nextDisplay.background == false
                val newNextDisplay = nextDisplay.copy(background = newBg)
                originalData.removeAt(recentProdSecFromHeaderIdx)
                originalData.add(recentProdSecFromHeaderIdx, newNextDisplay)
                listData = originalData
            }
            return
        }
        // Without the matched header, the section is appended at the end, header then block, with
        // the header's background always true.
        val dataSize = currentData.size
        currentData.add(
            dataSize,
            BlockDisplay(
                linkHeaderProduct = LinkHeaderProduct("\u6700\u8fd1\u30c1\u30a7\u30c3\u30af\u3057\u305f\u5546\u54c1"),
                background = true,
                typeDisplay = 7
            )
        )
        // currentData.size already includes the appended header, so the block lands after it.
        listData.add(currentData.size, recentProdBlock)
    }

    fun buildRecentProductBlock(products: List<Product>): BlockDisplay {
        val items = ArrayList<Item>()
        // Each product becomes a carousel Item keyed by its product page id and flagged as coming
        // from a product.
        for (i in 0 until products.size) {
            val product = products[i]
            val item = Item()
            item.id = product.productPageId
            item.body = product.name
            item.price = product.price
            item.imageUrl = product.imageUrl
            item.isFromProduct = true
            items.add(item)
        }
        // Only the first display from the carousel builder is returned as the section's block.
        return DisplayUtils.buildCarouselCollectionDisplays(1, null, false, items, 1.0f, null, null)[0]
    }
}
