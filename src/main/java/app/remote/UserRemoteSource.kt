/*
 * Implements UserRepository over ApiService and prefHelper. Device token registration and the
 * mobile app screen lookup go to the network, and the rest read or write preference values.
 * Several tutorial getters and setters share one stored flag, so a write through any of them
 * changes what the others read.
 */
package app.remote

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.remote.request.RegistrationTokenRequest
import com.prisario.kurashicom.data.remote.response.MobileAppScreenResponse
import com.prisario.kurashicom.data.remote.response.RegisterDeviceResponse
import io.reactivex.Single
import app.network.ApiService
import repository.UserRepository

/**
 * Most members here read or write prefHelper. Only registerToken and getMobileAppScreen make
 * network calls.
 */
class UserRemoteSource(
    private val apiService: ApiService,
    private val prefHelper: PrefHelper
) : UserRepository {

    /**
     * Sends the registration token request and returns the server's RegisterDeviceResponse.
     */
    override fun registerToken(request: RegistrationTokenRequest): Single<RegisterDeviceResponse> =
        apiService.registerDevice(request)

    /**
     * fromUrl may be null and is forwarded unchanged.
     */
    override fun getMobileAppScreen(url: String, fromUrl: String?): Single<MobileAppScreenResponse> =
        apiService.getMobileAppScreen(url, fromUrl)

    /**
     * These accessors are local and synchronous, with no apiService call.
     */
    override val userInfo: String get() = prefHelper.getCartUrl()
    /**
     * Each URL getter reads the stored string on every call, with nothing cached in this class.
     */
    override fun getContactUrl(): String = prefHelper.getContactUrl()
    override fun getGuideUrl(): String = prefHelper.getGuideUrl()
    override fun getPrivacyPolicyUrl(): String = prefHelper.getPolicyPrivacyUrl()
    override fun getCommercialLawUrl(): String = prefHelper.getPolicyLawUrl()
    override fun getTermsUrl(): String = prefHelper.getPolicyTermsUrl()
    override fun getCompanyPrivacyPolicyUrl(): String = prefHelper.getPolicyPrivacyUrl()
    override fun getLoginUrl(): String = prefHelper.getLoginUrl()
    override fun getMyPageUrl(): String = prefHelper.getAccountUrl()
    /**
     * Reads only the stored value, with no request to confirm the session.
     */
    override fun isLoggedIn(): Boolean = prefHelper.isLoggedIn()
    /**
     * The saved popup id and the ignored ids live apart. setLastPopupId writes the single id,
     * while appendPopupIds writes through appendPopupRemoteConfigId, the store that
     * getIgnoredPopupIds reads.
     */
    override fun getSavedPopupId(): Int = prefHelper.getPopupId()
    override fun getIgnoredPopupIds(): List<String> = prefHelper.getPopupRemoteConfigIds()
    override fun setLastPopupId(popupId: Int) = prefHelper.setPopupId(popupId)
    override fun appendPopupIds(ids: String) = prefHelper.appendPopupRemoteConfigId(ids)
    /**
     * Writes the showed-notification-modal flag, which nothing in this class reads back.
     */
    override fun setPopupSeen(seen: Boolean) = prefHelper.setShowedNotificationModal(seen)
    /**
     * isOnboardingShown and setOnboardingShown read and write the same onboarding flag.
     */
    override fun isOnboardingShown(): Boolean = prefHelper.isShowedOnboarding()
    override fun setOnboardingShown(shown: Boolean) = prefHelper.setShowedOnboarding(shown)

    /**
     * The product page keeps its own first-visit flag; the article, movie and audio detail pages
     * share the "other detail" one, so their tutorial shows on the first of them only. The audio
     * tooltip follows the first play.
     */
    override fun isShowMiniPlayerTooltip(): Boolean = prefHelper.isFirstTimeOpenMiniPlayer()
    /**
     * The mini player tooltip flag is a store of its own, read by isShowMiniPlayerTooltip.
     */
    override fun setShowMiniPlayerTooltip(show: Boolean) = prefHelper.setFirstTimeOpenMiniPlayer(show)
    override fun shouldShowTutorial(): Boolean = prefHelper.isFirstTimeGoProductDetail()
    override fun setShouldShowTutorial(show: Boolean) = prefHelper.setFirstTimeGoProductDetail(show)
    /**
     * isNavigateFromSplash, navigateFromSplash and the two tutorial pairs below all use the
     * other-detail flag. For example, navigateFromSplash(false) also makes isShowTutorial and
     * isTutorialVisible read false.
     */
    override fun isNavigateFromSplash(): Boolean = prefHelper.isFirstTimeGoOtherDetail()
    override fun navigateFromSplash(value: Boolean) = prefHelper.setFirstTimeGoOtherDetail(value)
    override fun isShowTutorial(): Boolean = prefHelper.isFirstTimeGoOtherDetail()
    override fun setShowTutorial(show: Boolean) = prefHelper.setFirstTimeGoOtherDetail(show)
    override val isTutorialVisible: Boolean get() = prefHelper.isFirstTimeGoOtherDetail()
    override fun setTutorialVisible(visible: Boolean) = prefHelper.setFirstTimeGoOtherDetail(visible)
    /**
     * The tooltip pair uses the first-play-audio flag, separate from the other-detail flag above.
     */
    override val isTooltipVisible: Boolean get() = prefHelper.isFirstTimePlayAudio()
    override fun setTooltipVisible(visible: Boolean) = prefHelper.setFirstTimePlayAudio(visible)
}
