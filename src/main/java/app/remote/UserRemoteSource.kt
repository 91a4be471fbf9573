package app.remote

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.remote.request.RegistrationTokenRequest
import he.u_2
import network.ApiService
import repository.UserRepository

/**
 * Most members here read or write prefHelper. Only login and registerToken make network calls.
 */
class UserRemoteSource(
    private val apiService: ApiService,
    private val prefHelper: PrefHelper
) : UserRepository {

    /**
     * These accessors are local and synchronous, with no apiService call. Nullable getters return
     * whatever prefHelper returns when nothing is stored.
     */
    override fun getDeviceToken(): String? = prefHelper.getDeviceToken()
    override fun isPushEnabled(): Boolean = prefHelper.isPushEnabled()
    override fun setSoundEnabled(enabled: Boolean) = prefHelper.setSoundEnabled(enabled)
    override fun getRecentItems(): List<*> = prefHelper.getRecentItems()
    override fun getSessionId(): String? = prefHelper.getSessionId()
    override fun setVibrate(enabled: Boolean) = prefHelper.setVibrate(enabled)
    override fun isFirstRun(): Boolean = prefHelper.isFirstRun()
    override fun setLastSync(value: Int) = prefHelper.setLastSync(value)
    override fun getCurrency(): String? = prefHelper.getCurrency()
    override fun setNotifyEnabled(enabled: Boolean) = prefHelper.setNotifyEnabled(enabled)
    override fun isLoggedIn(): Boolean = prefHelper.isLoggedIn()
    override fun getRefreshToken(): String? = prefHelper.getRefreshToken()
    override fun setOnboardingDone(done: Boolean) = prefHelper.setOnboardingDone(done)
    override fun isSubscribed(): Boolean = prefHelper.isSubscribed()
    override fun getUserEmail(): String? = prefHelper.getUserEmail()
    override fun setDarkMode(enabled: Boolean) = prefHelper.setDarkMode(enabled)
    override fun setFirstLaunchFlag(flag: Boolean) = prefHelper.setFirstLaunchFlag(flag)
    override fun setId(id: String) = prefHelper.setId(id)
    override fun getRetryCount(): Int = prefHelper.getRetryCount()
    override fun getUserName(): String? = prefHelper.getUserName()
    override fun isRemembered(): Boolean = prefHelper.isRemembered()
    override fun isGuest(): Boolean = prefHelper.isGuest()
    override fun getUserAvatar(): String? = prefHelper.getUserAvatar()
    override fun getRegion(): String? = prefHelper.getRegion()
    override fun getLocale(): String? = prefHelper.getLocale()
    override fun setAnalytics(enabled: Boolean) = prefHelper.setAnalytics(enabled)
    override fun isVerified(): Boolean = prefHelper.isVerified()
    override fun setLocationEnabled(enabled: Boolean) = prefHelper.setLocationEnabled(enabled)

    /**
     * A null identifier or password is forwarded unchanged, so this method does no input check.
     */
    override fun login(identifier: String?, password: String?): u_2<*> =
        apiService.login(identifier, password)

    /**
     * Sends the token request as given. This method stores nothing locally.
     */
    override fun registerToken(request: RegistrationTokenRequest): u_2<*> =
        apiService.registerToken(request)
}
