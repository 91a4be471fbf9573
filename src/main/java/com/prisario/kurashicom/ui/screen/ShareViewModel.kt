/*
 * Holds state shared across the app's screens as LiveData and plain fields, with PrefHelper as the
 * persistent store for the user id and the survey settings. Each of five tabs keeps its own stack
 * of screen hash codes: addHashCodeToTab and its aliases push onto the given tab, or else the
 * current one, and onBack pops the current tab and publishes the new top through lastItem. For the
 * survey, saveSurveyConfig stores the day window and display limit, and isSurveyVisible recomputes
 * visibility through updateSurveyVisibility. Because a showing records today's date and bumps the
 * stored count, a second check on the same day returns false.
 */
package com.prisario.kurashicom.ui.screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.SurveyDOBConfig
import com.google.android.exoplayer2.ExoPlayer
import app.display.DateUtils

class ShareViewModel(private val prefHelper: PrefHelper) : ViewModel() {
    val shareLinkResult = MutableLiveData<Any?>()
    val shareImageResult = MutableLiveData<Any?>()
    val shareFileResult = MutableLiveData<Any?>()
    val shareTextResult = MutableLiveData<Any?>()
    val shareVideoResult = MutableLiveData<Any?>()
    val shareAudioResult = MutableLiveData<Any?>()
    val copyResult = MutableLiveData<Any?>()
    val shareTitleResult = MutableLiveData<Any?>()
    val subjectResult = MutableLiveData<Any?>()
    val pageData = MutableLiveData<Any?>()
    /** The logged-in state, from the splash's device registration and the web pages' bridge. */
    val syncResult = MutableLiveData<Boolean?>()
    val detailsResult = MutableLiveData<Any?>()
    val favoriteResult = MutableLiveData<Any?>()
    val historyResult = MutableLiveData<Int?>()
    val saveResult = MutableLiveData<Int?>()
    val deleteResult = MutableLiveData<Int?>()
    val lastItem = MutableLiveData<Int?>()
    val bookmarkState = MutableLiveData<Any?>()
    val loadResult = MutableLiveData<Any?>()
    val searchVisible = MutableLiveData<Boolean>()

    var shareMessage = "a"
    var shareUrl = "a"
    var shareText = ""
    var shareSubject = ""
    var shareTitle = ""
    /**
     * Written by updateSearchQuery, which ignores blank input, and by setSearchKeyword, which
     * takes anything.
     */
    private var searchQuery = "a"
    var shareEnabled = false
    var dismissable = false
    var autoShare = false
    var tutorialEnabled = true
    var isAudioServiceStarted = false
    var surveyResult: Boolean? = null
    var limitReached = false

    /**
     * Result of the last updateSurveyVisibility run, read back by isSurveyVisible; false until the
     * first run.
     */
    private val surveyVisible = MutableLiveData(false)
    var surveyOpen = false
    /**
     * Every overlay and skip query in the alias block returns this one flag.
     */
    var pendingSync = false

    var currentTab = 0
    var isDialogShowing = false
    var canShareLink = false
    var canShareFile = false
    var canShareText = false
    var isNotificationModalShown = false
    var popupVideoPlayer: ExoPlayer? = null
    var canCopy = false
    var prefetchedHomeBlocks: List<Any?>? = null

    /** Drawer requests: true opens the side drawer, false closes it. */
    val openDrawer = MutableLiveData<Boolean>()

    /** True closes the mini player's tooltip. */
    val hideMiniTooltip = MutableLiveData<Boolean>()

    /** True while the Media or Store tab is loading; a tab tap then blocks the bar briefly. */
    val isMediaTabBusy = MutableLiveData<Boolean>()
    val isStoreTabBusy = MutableLiveData<Boolean>()

    /** True hides the product page's tutorial overlay. */
    val hideTutorial = MutableLiveData<Boolean>()

    /** True while the account is gone: the account and login pages hide their content. */
    val withdrawn = MutableLiveData<Boolean>()

    private var needReloadHome = false
    private var cartTabSelected = false

    /** A cart, account or login page is on screen; the mini player stays hidden meanwhile. */
    private var cartOrAccountOpen = false
    private var miniPlayerHidden = false
    private var mediaPlaying = false
    private var showBottomNavigation = true
    private var homeVisible = true
    private var productFavoriteFromWebView = ""
    private var backHandled = false
    private var shareActive = false

    /**
     * One stack per tab number 0 to 4, with the newest screen at the end. A tab number outside
     * that range is ignored by both the push and the pop.
     */
    private val hashCodesTab0: ArrayList<Int> = ArrayList()
    private val hashCodesTab1: ArrayList<Int> = ArrayList()
    private val hashCodesTab2: ArrayList<Int> = ArrayList()
    private val hashCodesTab3: ArrayList<Int> = ArrayList()
    private val hashCodesTab4: ArrayList<Int> = ArrayList()

    fun hideSearch() {
        searchVisible.value = false
    }

    fun showSearch() {
        searchVisible.value = true
    }

    /**
     * Reads the id that saveUserId stores.
     */
    fun getStoredValue(): String = prefHelper.getUserId()

    /**
     * Not a pure query: when the survey qualifies, this call records today's date and counts as a
     * display.
     */
    fun isSurveyVisible(): Boolean {
        updateSurveyVisibility()
        return surveyVisible.value == true
    }

    /**
     * True only when the stored last-shown date equals DateUtils.today(), so a survey shown on an
     * earlier day does not block today's.
     */
    private fun isTodayRecorded(): Boolean {
        val today = DateUtils.today()
        val lastRecorded = prefHelper.getSurveyLastShowDate()
        return today >= lastRecorded && today == lastRecorded
    }

    fun recordShownDate() {
        prefHelper.setSurveyLastShowDate(DateUtils.today())
    }

    fun updateSearchQuery(data: String) {
        // Whitespace-only input such as "  " keeps the previous query; accepted input is stored
        // untrimmed.
        if (data.trim() != "") searchQuery = data
    }

    /**
     * A null field is stored as 0 or false, so a config with no fields set disables the survey at
     * the first check in updateSurveyVisibility.
     */
    fun saveSurveyConfig(surveyDOBConfig: SurveyDOBConfig) {
        prefHelper.setSurveyStartDate(surveyDOBConfig.startDay ?: 0)
        prefHelper.setSurveyEndDate(surveyDOBConfig.endDay ?: 0)
        prefHelper.setSurveyMaxDisplayCount(surveyDOBConfig.maxDisplayCount ?: 0)
        prefHelper.setSurveyEnabled(surveyDOBConfig.isSurveyEnabled ?: false)
    }

    /**
     * Keeps each code at most once and moves a repeat to the top: [5, 7] plus 5 gives [7, 5].
     * Kotlin's remove here removes by value, not by index.
     */
    fun addUniqueHashCode(hashCodeList: ArrayList<Int>, hashCode: Int) {
        if (hashCodeList.isNotEmpty() && hashCodeList.contains(hashCode)) {
            hashCodeList.remove(hashCode)
        }
        hashCodeList.add(hashCode)
    }

    /**
     * Publishes the new top only if one remains: [3, 9] becomes [3] and lastItem becomes 3, while
     * popping [3] leaves lastItem unchanged.
     */
    private fun removeLastItem(hashCodeList: ArrayList<Int>) {
        if (hashCodeList.isNotEmpty()) {
            hashCodeList.removeAt(hashCodeList.size - 1)
            if (hashCodeList.isNotEmpty()) lastItem.value = hashCodeList[hashCodeList.size - 1]
        }
    }

    fun saveUserId(id: String) {
        prefHelper.setUserId(id)
    }

    fun addHashCodeToTab(hashCode: Int, tab: Int? = null) {
        // A null tab falls back to currentTab.
        when (tab ?: currentTab) {
            0 -> addUniqueHashCode(hashCodesTab0, hashCode)
            1 -> addUniqueHashCode(hashCodesTab1, hashCode)
            2 -> addUniqueHashCode(hashCodesTab2, hashCode)
            3 -> addUniqueHashCode(hashCodesTab3, hashCode)
            4 -> addUniqueHashCode(hashCodesTab4, hashCode)
        }
    }

    fun updateSurveyVisibility() {
        // Once disabled or completed, the survey stays hidden without any date arithmetic.
        if (!prefHelper.isSurveyEnabled() || prefHelper.isSurveyCompleted()) {
            surveyVisible.value = false
            return
        }

        // Both -1 and 0 are treated as "no first-open time recorded".
        val hasStart = prefHelper.getFirstTimeOpenApp() != -1L
        if (!hasStart) {
            surveyVisible.value = false
            return
        }
        val startTime = prefHelper.getFirstTimeOpenApp()
        if (startTime == 0L) {
            surveyVisible.value = false
            return
        }

        val currentTime = System.currentTimeMillis()
        // Integer division gives whole days since first open, with the first day counted as day 1:
        // 36 hours after first open is 129,600,000 / 86,400,000 = 1, so surveyDay is 2.
        val surveyDay = ((currentTime - startTime) / (24 * 60 * 60 * 1000)).toInt() + 1
        val startDay = prefHelper.getSurveyStartDate()
        val endDay = prefHelper.getSurveyEndDate()
        val maxLimit = prefHelper.getSurveyMaxDisplayCount()
        val shownCount = prefHelper.getSurveyDisplayCount()

        when {
            // The window includes both ends. The survey shows at most once a day until the count
            // reaches maxLimit. With maxLimit 3 and shownCount 2 it shows and marks completed, so
            // later calls stop at the first check. A maxLimit of 0 never shows it in the window.
            surveyDay in startDay..endDay -> {
                if (!isTodayRecorded() && shownCount < maxLimit) {
                    surveyVisible.value = true
                    recordShownDate()
                    incrementDisplayCount()
                    if (shownCount + 1 == maxLimit) prefHelper.setSurveyCompleted(true)
                } else {
                    surveyVisible.value = false
                }
            }

            // After the window closes, the survey is shown once only if it was never shown during
            // the window, and that showing completes it.
            surveyDay > endDay -> {
                if (shownCount == 0 && hasStart) {
                    if (!isTodayRecorded()) {
                        surveyVisible.value = true
                        recordShownDate()
                        incrementDisplayCount()
                        prefHelper.setSurveyCompleted(true)
                    } else {
                        surveyVisible.value = false
                    }
                } else {
                    surveyVisible.value = false
                }
            }

            else -> surveyVisible.value = false
        }
    }

    /**
     * Read-modify-write of the stored count; updateSurveyVisibility calls this after
     * recordShownDate on each showing.
     */
    fun incrementDisplayCount() {
        prefHelper.setSurveyDisplayCount(prefHelper.getSurveyDisplayCount() + 1)
    }

    /**
     * Pops only the current tab's stack; the other tabs keep their history.
     */
    fun onBack() {
        when (currentTab) {
            0 -> removeLastItem(hashCodesTab0)
            1 -> removeLastItem(hashCodesTab1)
            2 -> removeLastItem(hashCodesTab2)
            3 -> removeLastItem(hashCodesTab3)
            4 -> removeLastItem(hashCodesTab4)
        }
    }

    fun setNeedReloadHome(needReload: Boolean) {
        needReloadHome = needReload
    }

    fun setCartTabSelected(selected: Boolean) {
        cartTabSelected = selected
    }

    /**
     * Unlike updateSearchQuery, any value is taken, so "" clears the keyword.
     */
    fun setSearchKeyword(keyword: String) {
        searchQuery = keyword
    }

    fun onOpenCartOrAccount() {
        cartOrAccountOpen = true
    }

    fun onCloseCartOrAccount() {
        cartOrAccountOpen = false
    }

    /**
     * False for as long as onOpenCartOrAccount has been called without a matching
     * onCloseCartOrAccount.
     */
    val isAllowShowMiniPlayer: Boolean
        get() = !cartOrAccountOpen

    fun setMiniPlayerHidden(hidden: Boolean) {
        miniPlayerHidden = hidden
    }

    /**
     * The mini player comes back when audio is active (isAudioServiceStarted) and a screen hid it.
     */
    fun shouldShowMiniPlayer(): Boolean = isAudioServiceStarted && miniPlayerHidden

    fun setMediaPlaying(playing: Boolean) {
        mediaPlaying = playing
    }

    fun isMediaPlaying(): Boolean = mediaPlaying

    fun setShowBottomNavigation(show: Boolean) {
        showBottomNavigation = show
    }

    fun setHomeVisible(visible: Boolean) {
        homeVisible = visible
    }

    fun setProductFavoriteFromWebView(value: String) {
        productFavoriteFromWebView = value
    }

    fun setBackHandled(handled: Boolean) {
        backHandled = handled
    }

    fun setShareActive(active: Boolean) {
        shareActive = active
    }

    /**
     * A resumed cart starts with no back press pending.
     */
    fun resumeShare() {
        backHandled = false
    }

    /**
     * Drops the pending page URL and title that the web pages hand over.
     */
    fun clearShareData() {
        shareSubject = ""
        shareTitle = ""
    }

    /**
     * A null link means no account session, for example after the server URLs changed: the
     * logged-in state is cleared.
     */
    fun handleAccountLink(link: String?) {
        // A non-null link leaves syncResult as it is.
        if (link == null) syncResult.value = false
    }

    /*
     * The names below are the other spellings the screens use for the members above; each one
     * does exactly what the member it names does.
     */

    /** The short-movie index for the Media tab (saveResult) and the Store tab (deleteResult). */
    val movieScrollPosition: MutableLiveData<Int?> get() = saveResult
    val requestScrollToIndex: MutableLiveData<Int?> get() = deleteResult

    /**
     * Read-only view of isNotificationModalShown.
     */
    val isNotificationPopupShown: Boolean get() = isNotificationModalShown

    /**
     * registerChange also passes an explicit tab; the aliases after it always target currentTab.
     */
    fun setCurrentScreen(hashCode: Int, tab: Int? = null) = addHashCodeToTab(hashCode, tab)
    fun registerChange(hashCode: Int, tab: Int? = null) = addHashCodeToTab(hashCode, tab)
    fun addScreen(hashCode: Int) = addHashCodeToTab(hashCode)
    fun setActiveFragment(hashCode: Int) = addHashCodeToTab(hashCode)
    fun updateHashCode(hashCode: Int) = addHashCodeToTab(hashCode)
    fun notifyFragmentResumed(hashCode: Int) = addHashCodeToTab(hashCode)
    fun onResumed(hashCode: Int) = addHashCodeToTab(hashCode)
    fun setCurrentFragmentHash(hashCode: Int) = addHashCodeToTab(hashCode)
    fun addFragmentHashCode(hashCode: Int) = addHashCodeToTab(hashCode)
    fun setRequester(hashCode: Int) = addHashCodeToTab(hashCode)

    /**
     * All six names return pendingSync, so setting that flag changes every one of them at once.
     */
    fun hasOverlayScreen(): Boolean = pendingSync
    fun isOverlayShowing(): Boolean = pendingSync
    fun isSubScreenShowing(): Boolean = pendingSync
    fun shouldSkipOnResume(): Boolean = pendingSync
    fun needCheckShowScreen(): Boolean = pendingSync
    fun shouldSkipLogScreen(): Boolean = pendingSync

    fun isAudioPlaying(): Boolean = isMediaPlaying()

    /** Static pages: the modal ones (replenish, newsletter, login, account) count as account. */
    fun handleShowTabActionFromWebView() = onOpenCartOrAccount()
    /**
     * Clears the flag that handleShowTabActionFromWebView sets, which lets the mini player show
     * again.
     */
    fun handleShowTabAction() = onCloseCartOrAccount()
}
