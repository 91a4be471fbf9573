/*
 * Persists the app's settings, one-time flags, web-view and endpoint URLs, survey and popup state,
 * media details and a few small cached objects in one SharedPreferences file, each under a fixed
 * key from the companion object. Most methods read or write a single key through SharedPrefsApi,
 * with getters passing a default that stands for never stored and setters committing through
 * apply. Structured values, namely the recent-product list, the registration token and the search
 * history, are kept as Gson JSON strings and parsed again on every read, with an empty string
 * meaning absent. The class keeps no copies of its own, so each read sees the latest write, and
 * clearPreferences returns every getter to its default.
 */
package com.prisario.kurashicom.data.local.pref

import com.google.gson.Gson
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.SearchHistory
import com.prisario.kurashicom.data.remote.request.RegistrationTokenRequest

/**
 * Holds no state beyond the wrapper, so two instances over the same SharedPrefsApi always see the
 * same values.
 */
class AppPreferencesImpl(private val mSharedPrefsApi: SharedPrefsApi) : PrefHelper {

    override fun setLoggedIn(loggedIn: Boolean) {
        mSharedPrefsApi.putBoolean(KEY_IS_LOGGED_IN, loggedIn)
    }

    override fun setUserId(id: String) {
        mSharedPrefsApi.putString(KEY_USER_ID, id)
    }

    /**
     * Login flag and user id are separate keys written by separate calls; setting one never
     * changes the other.
     */
    override fun isLoggedIn(): Boolean = mSharedPrefsApi.getBoolean(KEY_IS_LOGGED_IN, false)

    /**
     * An unset user id reads as the empty string rather than null.
     */
    override fun getUserId(): String = mSharedPrefsApi.getString(KEY_USER_ID, "")

    /**
     * Parses the JSON array that addRecentProduct writes, so items come back newest first; an
     * unset key yields a fresh empty list without parsing.
     */
    override fun getRecentProducts(): List<Product> {
        val preferenceData = mSharedPrefsApi.getString(RECENT_PRODUCT, "")
        if (preferenceData.isNotEmpty()) {
            return Gson().fromJson(preferenceData, Array<Product>::class.java).toList()
        }

        return ArrayList()
    }

    /**
     * Moves or inserts the product at the front of the stored list, matched by id, then keeps at
     * most 10 entries and writes the whole list back as JSON.
     */
    override fun addRecentProduct(product: Product) {
        val preferenceData = mSharedPrefsApi.getString(RECENT_PRODUCT, "")
        val products: ArrayList<Product> = arrayListOf()
        val productsRecent: ArrayList<Product> = arrayListOf()
        if (preferenceData.isNotEmpty()) {
            // The stored list is parsed into a mutable copy so the matching entry can be removed
            // before rewriting.
            productsRecent.addAll(Gson().fromJson(preferenceData, Array<Product>::class.java).toList())
        }
        if (productsRecent.isNotEmpty()) {
            // Only the first entry with the same id is removed; since each call does this before
            // inserting, repeated calls for one id never pile up copies.
            for (index in productsRecent.indices) {
                if (productsRecent[index].id == product.id) {
                    productsRecent.removeAt(index)
                    // The break is required: indices was fixed before the loop, so after removeAt
                    // at an earlier index the loop would reach an index past the shortened list
                    // and throw, e.g. removing A from [A, B] then reading index 1.
                    break
                }
            }
            products.addAll(productsRecent)
        }
        // For stored [A, B, C] and product B, the loop leaves [A, C] and this gives [B, A, C]; a
        // new product D on a full list of 10 makes 11 items, and the trim below drops the last,
        // oldest one.
        products.add(0, product)
        // Keep only the 10 most recent products
        val recentProducts = if (products.size <= 10) products else products.subList(0, 10)
        // subList is a view over products; Gson serializes it to a JSON array string under
        // RECENT_PRODUCT, replacing the previous list.
        mSharedPrefsApi.putList(RECENT_PRODUCT, recentProducts)
    }

    /**
     * Defaults to true, so a new install or cleared preferences counts as the first play until the
     * setter stores false.
     */
    override fun isFirstTimePlayAudio(): Boolean {
        return mSharedPrefsApi.getBoolean(KEY_IS_FIRST_TIME_PLAY_AUDIO, true)
    }

    override fun setFirstTimePlayAudio(status: Boolean) {
        mSharedPrefsApi.putBoolean(KEY_IS_FIRST_TIME_PLAY_AUDIO, status)
    }

    /**
     * Declared nullable by the interface, yet the value is never null here: an unset id comes back
     * as the empty string.
     */
    override fun getSessionId(): String? {
        return mSharedPrefsApi.getString(SESSION_ID, "")
    }

    override fun setSessionId(sessionID: String) {
        mSharedPrefsApi.putString(SESSION_ID, sessionID)
    }

    /**
     * Kept as free-form text; the empty string means nothing has been stored.
     */
    override fun getFirstTimeLaunch(): String {
        return mSharedPrefsApi.getString(KEY_FIRST_TIME_LAUNCH, "")
    }

    override fun setFirstTimeLaunch(data: String) {
        mSharedPrefsApi.putString(KEY_FIRST_TIME_LAUNCH, data)
    }

    /**
     * -1 marks that no value has been stored; any stored Long, including 0, is returned as is.
     */
    override fun getFirstTimeOpenApp(): Long {
        return mSharedPrefsApi.getLong(KEY_FIRST_TIME_OPEN_APP, -1)
    }

    override fun setFirstTimeOpenApp(firstTimeOpenApp: Long) {
        mSharedPrefsApi.putLong(KEY_FIRST_TIME_OPEN_APP, firstTimeOpenApp)
    }

    /**
     * Changes only one way here: showFirstLaunchData writes true and nothing here writes false;
     * clearPreferences restores the false default.
     */
    override fun isShowFirstLaunchData(): Boolean {
        return mSharedPrefsApi.getBoolean(IS_SHOW_FIRST_LAUNCH_DATA, false)
    }

    /**
     * Stored as a Float, so any reader of this key must use getFloat, or the platform throws
     * ClassCastException.
     */
    override fun setDataUsed(value: Float) {
        mSharedPrefsApi.putFloat(KEY_DATA_USED, value)
    }

    override fun showFirstLaunchData() {
        mSharedPrefsApi.putBoolean(IS_SHOW_FIRST_LAUNCH_DATA, true)
    }

    /**
     * Starts true, and hideCollectBirthOfDate is the only method here that changes it, to false.
     */
    override fun isShowCollectBirthOfDate(): Boolean {
        return mSharedPrefsApi.getBoolean(IS_SHOW_COLLECT_BIRTH_OF_DATE, true)
    }

    override fun hideCollectBirthOfDate() {
        mSharedPrefsApi.putBoolean(IS_SHOW_COLLECT_BIRTH_OF_DATE, false)
    }

    /**
     * An empty stored string means no token and gives null; otherwise the JSON written by
     * saveRegistrationToken is parsed back into a request object.
     */
    override fun getRegistrationToken(): RegistrationTokenRequest? {
        val registrationToken = mSharedPrefsApi.getString(REGISTRATION_TOKEN, "")
        return if (registrationToken.isEmpty()) null else Gson().fromJson(registrationToken, RegistrationTokenRequest::class.java)
    }

    override fun saveRegistrationToken(request: RegistrationTokenRequest) {
        // Writes through the raw editor instead of putString, with the same effect: one key,
        // committed with apply.
        val editor = mSharedPrefsApi.getSharedPreferences().edit()
        val json = Gson().toJson(request)
        editor.putString(REGISTRATION_TOKEN, json)
        editor.apply()
    }

    override fun getContactUrl(): String {
        return mSharedPrefsApi.getString(WEB_VIEW_URL_CONTACT, "")
    }

    override fun setContactUrl(contactUrl: String) {
        mSharedPrefsApi.putString(WEB_VIEW_URL_CONTACT, contactUrl)
    }

    /**
     * Returns null when no history was saved; otherwise the whole object is rebuilt from the JSON
     * kept by saveSearchHistory.
     */
    override fun getSearchHistory(): SearchHistory? {
        val searchHistoryStr = mSharedPrefsApi.getString(HISTORY_SEARCH, "")
        return if (searchHistoryStr.isEmpty()) null else Gson().fromJson(searchHistoryStr, SearchHistory::class.java)
    }

    /**
     * Replaces the stored history wholesale; adding an entry means reading, changing and saving
     * the full object.
     */
    override fun saveSearchHistory(searchHistory: SearchHistory) {
        val json = Gson().toJson(searchHistory)
        mSharedPrefsApi.putString(HISTORY_SEARCH, json)
    }

    /**
     * Unlike the web-view URL getters, an unset value falls back to a built-in base URL instead of
     * the empty string.
     */
    override fun getApiUrl(): String {
        return mSharedPrefsApi.getString(API_URL, "https://shop.example/api/")
    }

    override fun setApiUrl(baseUrl: String) {
        mSharedPrefsApi.putString(API_URL, baseUrl)
    }

    override fun getPolicyPrivacyUrl(): String {
        return mSharedPrefsApi.getString(WEB_VIEW_URL_POLICY_PRIVACY, "")
    }

    override fun setPolicyPrivacyUrl(policyPrivacyUrl: String) {
        mSharedPrefsApi.putString(WEB_VIEW_URL_POLICY_PRIVACY, policyPrivacyUrl)
    }

    override fun getPolicyTermsUrl(): String {
        return mSharedPrefsApi.getString(WEB_VIEW_URL_POLICY_TERMS, "")
    }

    override fun setPolicyTermsUrl(policyTermsUrl: String) {
        mSharedPrefsApi.putString(WEB_VIEW_URL_POLICY_TERMS, policyTermsUrl)
    }

    override fun getPolicyLawUrl(): String {
        return mSharedPrefsApi.getString(WEB_VIEW_URL_POLICY_LAW, "")
    }

    override fun setPolicyLawUrl(policyLawUrl: String) {
        mSharedPrefsApi.putString(WEB_VIEW_URL_POLICY_LAW, policyLawUrl)
    }

    override fun getLoginUrl(): String {
        return mSharedPrefsApi.getString(WEB_VIEW_URL_LOGIN, "")
    }

    override fun setLoginUrl(newsletterUrl: String) {
        mSharedPrefsApi.putString(WEB_VIEW_URL_LOGIN, newsletterUrl)
    }

    override fun getAccountUrl(): String {
        return mSharedPrefsApi.getString(WEB_VIEW_URL_ACCOUNT, "")
    }

    override fun setAccountUrl(newsletterUrl: String) {
        mSharedPrefsApi.putString(WEB_VIEW_URL_ACCOUNT, newsletterUrl)
    }

    override fun getCartUrl(): String {
        return mSharedPrefsApi.getString(WEB_VIEW_URL_CART, "")
    }

    override fun setCartUrl(cartUrl: String) {
        mSharedPrefsApi.putString(WEB_VIEW_URL_CART, cartUrl)
    }

    override fun isShowedOnboarding(): Boolean {
        return mSharedPrefsApi.getBoolean(SHOWED_ONBOARDING, false)
    }

    /**
     * Unlike the first-time flags, this one defaults to false and turns true once the setter
     * records that onboarding was shown.
     */
    override fun setShowedOnboarding(isShow: Boolean) {
        mSharedPrefsApi.putBoolean(SHOWED_ONBOARDING, isShow)
    }

    override fun isShowedNotificationModal(): Boolean {
        return mSharedPrefsApi.getBoolean(IS_SHOWED_NOTIFICATION_MODAL, false)
    }

    override fun setShowedNotificationModal(isShow: Boolean) {
        mSharedPrefsApi.putBoolean(IS_SHOWED_NOTIFICATION_MODAL, isShow)
    }

    override fun getGuideUrl(): String {
        return mSharedPrefsApi.getString(WEB_VIEW_URL_GUIDE, "")
    }

    override fun setGuideUrl(guideUrl: String) {
        mSharedPrefsApi.putString(WEB_VIEW_URL_GUIDE, guideUrl)
    }

    override fun getNewsletterUrl(): String {
        return mSharedPrefsApi.getString(WEB_VIEW_URL_NEWSLETTER, "")
    }

    override fun setNewsletterUrl(newsletterUrl: String) {
        mSharedPrefsApi.putString(WEB_VIEW_URL_NEWSLETTER, newsletterUrl)
    }

    override fun isSurveyEnabled(): Boolean {
        return mSharedPrefsApi.getBoolean(KEY_SURVEY_IS_ENABLE, false)
    }

    override fun setSurveyEnabled(isEnable: Boolean) {
        mSharedPrefsApi.putBoolean(KEY_SURVEY_IS_ENABLE, isEnable)
    }

    /**
     * Survey dates are plain Ints; 0 is what an unset key returns, so a stored 0 cannot be told
     * apart from none.
     */
    override fun getSurveyStartDate(): Int {
        return mSharedPrefsApi.getInt(KEY_SURVEY_START_DATE, 0)
    }

    override fun setSurveyStartDate(startDate: Int) {
        mSharedPrefsApi.putInt(KEY_SURVEY_START_DATE, startDate)
    }

    override fun getSurveyEndDate(): Int {
        return mSharedPrefsApi.getInt(KEY_SURVEY_END_DATE, 0)
    }

    override fun setSurveyEndDate(endDate: Int) {
        mSharedPrefsApi.putInt(KEY_SURVEY_END_DATE, endDate)
    }

    override fun getSurveyMaxDisplayCount(): Int {
        return mSharedPrefsApi.getInt(KEY_SURVEY_MAX_DISPLAY_COUNT, 0)
    }

    override fun setSurveyMaxDisplayCount(maxDisplayCount: Int) {
        mSharedPrefsApi.putInt(KEY_SURVEY_MAX_DISPLAY_COUNT, maxDisplayCount)
    }

    /**
     * The display count is only overwritten here; incrementing it is a read, add and write done by
     * the caller.
     */
    override fun getSurveyDisplayCount(): Int {
        return mSharedPrefsApi.getInt(KEY_SURVEY_DISPLAY_COUNT, 0)
    }

    override fun setSurveyDisplayCount(displayCount: Int) {
        mSharedPrefsApi.putInt(KEY_SURVEY_DISPLAY_COUNT, displayCount)
    }

    override fun isSurveyCompleted(): Boolean {
        return mSharedPrefsApi.getBoolean(KEY_SURVEY_COMPLETED, false)
    }

    override fun setSurveyCompleted(isCompleted: Boolean) {
        mSharedPrefsApi.putBoolean(KEY_SURVEY_COMPLETED, isCompleted)
    }

    override fun getSurveyLastShowDate(): String {
        return mSharedPrefsApi.getString(KEY_SURVEY_LAST_SHOW_DATE, "")
    }

    override fun setSurveyLastShowDate(date: String) {
        mSharedPrefsApi.putString(KEY_SURVEY_LAST_SHOW_DATE, date)
    }

    /**
     * Splits the stored text on commas; an unset key gives a list holding one empty string, not an
     * empty list.
     */
    override fun getPopupRemoteConfigIds(): List<String> {
        return mSharedPrefsApi.getString(KEY_POPUP_REMOTE_CONFIG_ID, "").split(",")
    }

    override fun appendPopupRemoteConfigId(id: String) {
        // The id is concatenated to the stored text as given; getPopupRemoteConfigIds only sees
        // separate ids where the text has commas between them.
        val ids = mSharedPrefsApi.getString(KEY_POPUP_REMOTE_CONFIG_ID, "") + id
        mSharedPrefsApi.putString(KEY_POPUP_REMOTE_CONFIG_ID, ids)
    }

    override fun getPopupId(): Int {
        return mSharedPrefsApi.getInt(KEY_POPUP_ID, 0)
    }

    override fun setPopupId(popupId: Int) {
        mSharedPrefsApi.putInt(KEY_POPUP_ID, popupId)
    }

    /**
     * This flag and the next two default to true, so they read as first visits until their setters
     * store false.
     */
    override fun isFirstTimeGoProductDetail(): Boolean {
        return mSharedPrefsApi.getBoolean(KEY_IS_FIRST_TIME_GO_PRODUCT_DETAIL, true)
    }

    override fun setFirstTimeGoProductDetail(value: Boolean) {
        mSharedPrefsApi.putBoolean(KEY_IS_FIRST_TIME_GO_PRODUCT_DETAIL, value)
    }

    override fun isFirstTimeGoStore(): Boolean {
        return mSharedPrefsApi.getBoolean(IS_FIRST_TIME_GO_STORE, true)
    }

    override fun setFirstTimeGoStore(value: Boolean) {
        mSharedPrefsApi.putBoolean(IS_FIRST_TIME_GO_STORE, value)
    }

    override fun isFirstTimeGoOtherDetail(): Boolean {
        return mSharedPrefsApi.getBoolean(IS_FIRST_TIME_GO_OTHER_DETAIL, true)
    }

    override fun setFirstTimeGoOtherDetail(value: Boolean) {
        mSharedPrefsApi.putBoolean(IS_FIRST_TIME_GO_OTHER_DETAIL, value)
    }


    /**
     * Together with the media fields below, this holds one item's details; unset Int fields read 0
     * and String fields the empty string.
     */
    override fun getMediaId(): Int {
        return mSharedPrefsApi.getInt(ARG_MEDIA_ID_KEY, 0)
    }

    override fun setMediaId(mediaId: Int) {
        mSharedPrefsApi.putInt(ARG_MEDIA_ID_KEY, mediaId)
    }

    override fun getMediaUrl(): String {
        return mSharedPrefsApi.getString(ARG_MEDIA_URL_KEY, "")
    }

    override fun setMediaUrl(mediaUrl: String?) {
        // Null is stored as the empty string, so the getter cannot tell a cleared URL from one
        // never set.
        mSharedPrefsApi.putString(ARG_MEDIA_URL_KEY, mediaUrl ?: "")
    }

    override fun getMediaTitle(): String {
        return mSharedPrefsApi.getString(ARG_MEDIA_TITLE_KEY, "")
    }

    override fun setMediaTitle(mediaTitle: String?) {
        mSharedPrefsApi.putString(ARG_MEDIA_TITLE_KEY, mediaTitle ?: "")
    }

    override fun getMediaDescription(): String {
        return mSharedPrefsApi.getString(ARG_MEDIA_DESCRIPTION_KEY, "")
    }

    override fun setMediaDescription(mediaDescription: String?) {
        mSharedPrefsApi.putString(ARG_MEDIA_DESCRIPTION_KEY, mediaDescription ?: "")
    }

    override fun getMediaImage(): String {
        return mSharedPrefsApi.getString(ARG_MEDIA_IMG_KEY, "")
    }

    override fun setMediaImage(mediaImage: String?) {
        mSharedPrefsApi.putString(ARG_MEDIA_IMG_KEY, mediaImage ?: "")
    }

    override fun getMediaCurrentTime(): Int {
        return mSharedPrefsApi.getInt(ARG_MEDIA_CURRENT_TIME_KEY, 0)
    }

    override fun setMediaCurrentTime(currentTime: Int) {
        mSharedPrefsApi.putInt(ARG_MEDIA_CURRENT_TIME_KEY, currentTime)
    }

    /**
     * Defaults to true like the other first-time flags; only setFirstTimeOpenMiniPlayer changes
     * it.
     */
    override fun isFirstTimeOpenMiniPlayer(): Boolean {
        return mSharedPrefsApi.getBoolean(IS_FIRST_TIME_OPEN_MINI_PLAYER, true)
    }

    override fun setFirstTimeOpenMiniPlayer(value: Boolean) {
        mSharedPrefsApi.putBoolean(IS_FIRST_TIME_OPEN_MINI_PLAYER, value)
    }

    override fun isFirstTimeGoMedia(): Boolean {
        return mSharedPrefsApi.getBoolean(IS_FIRST_TIME_GO_MEDIA, true)
    }

    override fun setFirstTimeGoMedia(value: Boolean) {
        mSharedPrefsApi.putBoolean(IS_FIRST_TIME_GO_MEDIA, value)
    }

    override fun clearPreferences() {
        // Removes every key in this preferences file, not just those named here, so every getter
        // returns to its default; apply updates memory at once and writes to disk later.
        mSharedPrefsApi.getSharedPreferences().edit().clear().apply()
    }

    /**
     * Every stored key and value, as text.
     */
    override fun getPreferences(): String = mSharedPrefsApi.getSharedPreferences().all.toString()

    /**
     * Starts true; hideToggleSoldOutTutorial is the only method here that sets it false.
     */
    override fun isShowToggleSoldOutTutorial(): Boolean {
        return mSharedPrefsApi.getBoolean(IS_SHOW_TOGGLE_SOLD_OUT_TUTORIAL, true)
    }

    override fun hideToggleSoldOutTutorial() {
        mSharedPrefsApi.putBoolean(IS_SHOW_TOGGLE_SOLD_OUT_TUTORIAL, false)
    }

    /**
     * Read-only in this class; an absent key reads as false.
     */
    override val audioShareEnabled: Boolean
        get() = mSharedPrefsApi.getBoolean(KEY_AUDIO_SHARE_ENABLED, false)

    override val copyEnabled: Boolean
        get() = mSharedPrefsApi.getBoolean(KEY_COPY_ENABLED, false)

    /**
     * The endpoint URLs edited on the update-URLs screen; unset ones read as "".
     */
    override var productionUrl: String
        get() = mSharedPrefsApi.getString(KEY_PRODUCTION_URL, "")
        set(value) = mSharedPrefsApi.putString(KEY_PRODUCTION_URL, value)

    override var devUrl: String
        get() = mSharedPrefsApi.getString(KEY_DEV_URL, "")
        set(value) = mSharedPrefsApi.putString(KEY_DEV_URL, value)

    override var webUrl: String
        get() = mSharedPrefsApi.getString(KEY_WEB_URL, "")
        set(value) = mSharedPrefsApi.putString(KEY_WEB_URL, value)

    override var resetUrl: String
        get() = mSharedPrefsApi.getString(KEY_RESET_URL, "")
        set(value) = mSharedPrefsApi.putString(KEY_RESET_URL, value)

    override var socketUrl: String
        get() = mSharedPrefsApi.getString(KEY_SOCKET_URL, "")
        set(value) = mSharedPrefsApi.putString(KEY_SOCKET_URL, value)

    override var imageUrl: String
        get() = mSharedPrefsApi.getString(KEY_IMAGE_URL, "")
        set(value) = mSharedPrefsApi.putString(KEY_IMAGE_URL, value)

    override var cdnUrl: String
        get() = mSharedPrefsApi.getString(KEY_CDN_URL, "")
        set(value) = mSharedPrefsApi.putString(KEY_CDN_URL, value)

    override var stagingUrl: String
        get() = mSharedPrefsApi.getString(KEY_STAGING_URL, "")
        set(value) = mSharedPrefsApi.putString(KEY_STAGING_URL, value)

    /**
     * These string values are the keys actually stored; renaming a value leaves earlier data under
     * the old key, unread.
     */
    companion object {
        private const val KEY_FIRST_TIME_LAUNCH = "FIRST_TIME_LAUNCH"
        private const val KEY_USER_ID = "USER_ID"
        private const val KEY_IS_LOGGED_IN = "IS_LOGGED_IN"
        private const val RECENT_PRODUCT = "recent_product"
        private const val SESSION_ID = "session_id"
        private const val API_URL = "api_url"
        private const val HISTORY_SEARCH = "history_search"
        private const val REGISTRATION_TOKEN = "REGISTRATION_TOKEN"
        private const val KEY_FIRST_TIME_OPEN_APP = "FIRST_TIME_OPEN_APP"
        private const val KEY_DATA_USED = "DATA_USED"
        private const val IS_SHOW_FIRST_LAUNCH_DATA = "IS_SHOW_FIRST_LAUNCH_DATA"
        private const val WEB_VIEW_URL_CONTACT = "web_view_url_contact"
        private const val WEB_VIEW_URL_POLICY_PRIVACY = "web_view_url_policy_privacy"
        private const val WEB_VIEW_URL_POLICY_TERMS = "web_view_url_policy_terms"
        private const val WEB_VIEW_URL_POLICY_LAW = "web_view_url_policy_law"
        private const val WEB_VIEW_URL_LOGIN = "web_view_url_login"
        private const val WEB_VIEW_URL_ACCOUNT = "web_view_url_account"
        private const val WEB_VIEW_URL_CART = "web_view_url_cart"
        private const val SHOWED_ONBOARDING = "SHOWED_ONBOARDING"
        private const val IS_SHOWED_NOTIFICATION_MODAL = "IS_SHOWED_NOTIFICATION_MODAL"
        private const val WEB_VIEW_URL_GUIDE = "web_view_url_guide"
        private const val WEB_VIEW_URL_NEWSLETTER = "web_view_url_newsletter"
        private const val KEY_SURVEY_START_DATE = "SURVEY_START_DATE"
        private const val KEY_SURVEY_END_DATE = "SURVEY_END_DATE"
        private const val KEY_SURVEY_IS_ENABLE = "SURVEY_IS_ENABLE"
        private const val KEY_SURVEY_MAX_DISPLAY_COUNT = "SURVEY_MAX_DISPLAY_COUNT"
        private const val KEY_SURVEY_DISPLAY_COUNT = "SURVEY_DISPLAY_COUNT"
        private const val KEY_SURVEY_COMPLETED = "SURVEY_COMPLETED"
        private const val KEY_SURVEY_LAST_SHOW_DATE = "KEY_SURVEY_LAST_SHOW_DATE"
        private const val IS_SHOW_COLLECT_BIRTH_OF_DATE = "IS_SHOW_COLLECT_BIRTH_OF_DATE"
        private const val KEY_POPUP_REMOTE_CONFIG_ID = "POPUP_REMOTE_CONFIG_ID"
        private const val KEY_POPUP_ID = "POPUP_ID"
        // The stored text spells FIRSTTIME without an underscore; changing it would orphan flags
        // already saved on devices.
        private const val KEY_IS_FIRST_TIME_PLAY_AUDIO = "IS_FIRSTTIME_PLAY_AUDIO"
        private const val KEY_IS_FIRST_TIME_GO_PRODUCT_DETAIL = "IS_FIRSTTIME_GO_PRODUCT_DETAIL"
        private const val IS_FIRST_TIME_GO_OTHER_DETAIL = "IS_FIRSTTIME_GO_OTHER_DETAIL"
        private const val IS_FIRST_TIME_GO_STORE = "IS_FIRSTTIME_GO_STORE"
        private const val IS_FIRST_TIME_GO_MEDIA = "IS_FIRSTTIME_GO_MEDIA"
        private const val IS_FIRST_TIME_OPEN_MINI_PLAYER = "IS_FIRSTTIME_OPEN_MINI_PLAYER"
        private const val ARG_MEDIA_ID_KEY = "ARG_MEDIA_ID_KEY"
        private const val ARG_MEDIA_CURRENT_TIME_KEY = "ARG_MEDIA_CURRENT_TIME_KEY"
        private const val ARG_MEDIA_TITLE_KEY = "ARG_MEDIA_TITLE_KEY"
        private const val ARG_MEDIA_DESCRIPTION_KEY = "ARG_MEDIA_DESCRIPTION_KEY"
        private const val ARG_MEDIA_URL_KEY = "ARG_MEDIA_URL_KEY"
        private const val ARG_MEDIA_IMG_KEY = "ARG_MEDIA_IMG_KEY"
        private const val IS_SHOW_TOGGLE_SOLD_OUT_TUTORIAL = "IS_SHOW_TOGGLE_SOLD_OUT_TUTORIAL"
        private const val KEY_AUDIO_SHARE_ENABLED = "AUDIO_SHARE_ENABLED"
        private const val KEY_COPY_ENABLED = "COPY_ENABLED"
        private const val KEY_PRODUCTION_URL = "production_url"
        private const val KEY_DEV_URL = "dev_url"
        private const val KEY_WEB_URL = "web_url"
        private const val KEY_RESET_URL = "reset_url"
        private const val KEY_SOCKET_URL = "socket_url"
        private const val KEY_IMAGE_URL = "image_url"
        private const val KEY_CDN_URL = "cdn_url"
        private const val KEY_STAGING_URL = "staging_url"
    }
}
