/*
 * Only registerToken and getMobileAppScreen are asynchronous Singles. Every other member is
 * synchronous and returns its value directly.
 */
package repository

import com.prisario.kurashicom.data.remote.request.RegistrationTokenRequest
import com.prisario.kurashicom.data.remote.response.MobileAppScreenResponse
import com.prisario.kurashicom.data.remote.response.RegisterDeviceResponse
import io.reactivex.Single

/**
 * Device registration and the screen lookup go to the server; the rest reads and writes the
 * local settings.
 */
interface UserRepository {
    fun registerToken(request: RegistrationTokenRequest): Single<RegisterDeviceResponse>

    /** What the app shows for a web link: the same web view, or the screen its ref names. */
    fun getMobileAppScreen(url: String, fromUrl: String?): Single<MobileAppScreenResponse>

    /** The cart page's URL. */
    val userInfo: String

    fun getContactUrl(): String
    fun getGuideUrl(): String
    fun getPrivacyPolicyUrl(): String
    fun getCommercialLawUrl(): String
    fun getTermsUrl(): String
    fun getCompanyPrivacyPolicyUrl(): String
    fun getLoginUrl(): String
    fun getMyPageUrl(): String
    fun isLoggedIn(): Boolean
    fun getSavedPopupId(): Int
    fun getIgnoredPopupIds(): List<String>
    fun setLastPopupId(popupId: Int)
    /**
     * Ids go in as one String but come out of getIgnoredPopupIds as a list.
     */
    fun appendPopupIds(ids: String)
    fun setPopupSeen(seen: Boolean)
    fun isOnboardingShown(): Boolean
    fun setOnboardingShown(shown: Boolean)

    /** One-time hints: each reads true until it is set false. */
    fun isShowMiniPlayerTooltip(): Boolean
    fun setShowMiniPlayerTooltip(show: Boolean)
    fun shouldShowTutorial(): Boolean
    fun setShouldShowTutorial(show: Boolean)
    /**
     * isNavigateFromSplash reads the flag that navigateFromSplash writes.
     */
    fun isNavigateFromSplash(): Boolean
    fun navigateFromSplash(value: Boolean)
    fun isShowTutorial(): Boolean
    fun setShowTutorial(show: Boolean)
    /**
     * Tutorial and tooltip visibility are read as properties but written through setters, because
     * an interface val cannot be assigned from outside.
     */
    val isTutorialVisible: Boolean
    fun setTutorialVisible(visible: Boolean)
    val isTooltipVisible: Boolean
    fun setTooltipVisible(visible: Boolean)
}
