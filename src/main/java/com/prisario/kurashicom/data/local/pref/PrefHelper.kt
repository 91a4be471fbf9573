/*
 * Declares the app's key-value settings store: login state and user id, recent products, the
 * session and registration token, first-launch and tutorial flags, the server and web page URLs,
 * survey display state, seen popups and the last played media. Callers work only through this
 * contract. Each value is read by its getter and replaced by its setter, apart from a few one-way
 * or append-only calls.
 */
package com.prisario.kurashicom.data.local.pref

import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.SearchHistory
import com.prisario.kurashicom.data.remote.request.RegistrationTokenRequest

interface PrefHelper {
    fun setLoggedIn(loggedIn: Boolean)
    fun setUserId(id: String)
    fun isLoggedIn(): Boolean
    fun getUserId(): String
    fun getRecentProducts(): List<Product>
    /**
     * Adds to the list that getRecentProducts returns. How many products are kept, and in which
     * order, is left to the implementation.
     */
    fun addRecentProduct(product: Product)
    fun isFirstTimePlayAudio(): Boolean
    fun setFirstTimePlayAudio(status: Boolean)
    /**
     * Null when no session id is stored. setSessionId takes a non-null value, so no call here
     * stores null directly.
     */
    fun getSessionId(): String?
    fun setSessionId(sessionID: String)
    fun getFirstTimeLaunch(): String
    fun setFirstTimeLaunch(data: String)
    fun getFirstTimeOpenApp(): Long
    fun setFirstTimeOpenApp(firstTimeOpenApp: Long)
    fun isShowFirstLaunchData(): Boolean
    fun setDataUsed(value: Float)
    fun showFirstLaunchData()
    fun isShowCollectBirthOfDate(): Boolean
    /**
     * Takes no argument, and no call here shows the birth-date prompt again;
     * isShowCollectBirthOfDate is the only reader.
     */
    fun hideCollectBirthOfDate()
    /**
     * Null when no registration token has been saved.
     */
    fun getRegistrationToken(): RegistrationTokenRequest?
    fun saveRegistrationToken(request: RegistrationTokenRequest)
    fun getContactUrl(): String
    fun setContactUrl(contactUrl: String)
    /**
     * Null when no search history has been saved.
     */
    fun getSearchHistory(): SearchHistory?
    fun saveSearchHistory(searchHistory: SearchHistory)
    fun getApiUrl(): String
    fun setApiUrl(baseUrl: String)
    fun getPolicyPrivacyUrl(): String
    fun setPolicyPrivacyUrl(policyPrivacyUrl: String)
    fun getPolicyTermsUrl(): String
    fun setPolicyTermsUrl(policyTermsUrl: String)
    fun getPolicyLawUrl(): String
    fun setPolicyLawUrl(policyLawUrl: String)
    fun getLoginUrl(): String
    fun setLoginUrl(newsletterUrl: String)
    fun getAccountUrl(): String
    fun setAccountUrl(newsletterUrl: String)
    fun getCartUrl(): String
    fun setCartUrl(cartUrl: String)
    fun isShowedOnboarding(): Boolean
    fun setShowedOnboarding(isShow: Boolean)
    fun isShowedNotificationModal(): Boolean
    fun setShowedNotificationModal(isShow: Boolean)
    fun getGuideUrl(): String
    fun setGuideUrl(guideUrl: String)
    fun getNewsletterUrl(): String
    fun setNewsletterUrl(newsletterUrl: String)
    fun isSurveyEnabled(): Boolean
    fun setSurveyEnabled(isEnable: Boolean)
    /**
     * The start and end dates are Int values while getSurveyLastShowDate is a String, so comparing
     * them needs a conversion by the caller.
     */
    fun getSurveyStartDate(): Int
    fun setSurveyStartDate(startDate: Int)
    fun getSurveyEndDate(): Int
    fun setSurveyEndDate(endDate: Int)
    fun getSurveyMaxDisplayCount(): Int
    fun setSurveyMaxDisplayCount(maxDisplayCount: Int)
    /**
     * The count is kept apart from the maximum, so the caller compares getSurveyDisplayCount with
     * getSurveyMaxDisplayCount and raises the count itself.
     */
    fun getSurveyDisplayCount(): Int
    fun setSurveyDisplayCount(displayCount: Int)
    fun isSurveyCompleted(): Boolean
    fun setSurveyCompleted(isCompleted: Boolean)
    fun getSurveyLastShowDate(): String
    fun setSurveyLastShowDate(date: String)
    fun getPopupRemoteConfigIds(): List<String>
    /**
     * Append-only: no call here removes a single id from the list that getPopupRemoteConfigIds
     * returns.
     */
    fun appendPopupRemoteConfigId(id: String)
    fun getPopupId(): Int
    fun setPopupId(popupId: Int)
    fun isFirstTimeGoProductDetail(): Boolean
    fun setFirstTimeGoProductDetail(value: Boolean)
    fun isFirstTimeGoStore(): Boolean
    fun setFirstTimeGoStore(value: Boolean)
    fun isFirstTimeGoOtherDetail(): Boolean
    fun setFirstTimeGoOtherDetail(value: Boolean)
    fun getMediaId(): Int
    fun setMediaId(mediaId: Int)
    fun getMediaUrl(): String
    /**
     * The media setters accept null but the getters return a non-null String, so an implementation
     * has to turn a stored null into some String.
     */
    fun setMediaUrl(mediaUrl: String?)
    fun getMediaTitle(): String
    fun setMediaTitle(mediaTitle: String?)
    fun getMediaDescription(): String
    fun setMediaDescription(mediaDescription: String?)
    fun getMediaImage(): String
    fun setMediaImage(mediaImage: String?)
    fun getMediaCurrentTime(): Int
    fun setMediaCurrentTime(currentTime: Int)
    fun isFirstTimeOpenMiniPlayer(): Boolean
    fun setFirstTimeOpenMiniPlayer(value: Boolean)
    fun isFirstTimeGoMedia(): Boolean
    fun setFirstTimeGoMedia(value: Boolean)
    fun clearPreferences()
    fun getPreferences(): String
    fun isShowToggleSoldOutTutorial(): Boolean
    fun hideToggleSoldOutTutorial()
    /**
     * Read-only here: callers cannot change audioShareEnabled or copyEnabled through this
     * interface.
     */
    val audioShareEnabled: Boolean
    val copyEnabled: Boolean
    /**
     * The server and web addresses are plain properties, read and assigned directly rather than
     * through get/set pairs.
     */
    var productionUrl: String
    var devUrl: String
    var webUrl: String
    var resetUrl: String
    var socketUrl: String
    var imageUrl: String
    var cdnUrl: String
    var stagingUrl: String
}
