/*
 * Startup screen that first copies the stored share, copy and notification-modal preferences into
 * the shared view model, then fetches and activates Firebase Remote Config. When that finishes, it
 * stores A/B-test strings and builds a map from parameter names to values. It passes that map,
 * together with the FCM token, on for registration. It also saves the API base URL, the web view
 * config, the launch data and an optional survey config. Navigation waits until the view model
 * reports the splash as finished, and the prefetched blocks and etag are copied to the shared view
 * model first.
 */
package ui.splash

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.RemoteConfig
import com.prisario.kurashicom.data.models.SurveyDOBConfig
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.screen.splash.SplashViewModel
import app.databinding.SplashBinding
import listener.NavigationListener
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import resources.LayoutIds
import resources.RemoteDefaults

class SplashFragment : BaseFragmentBinding<SplashBinding, SplashViewModel>() {

    override val viewModel: SplashViewModel by viewModel()

    private val webViewUrlKey = "web_view_url"
    private val apiUrlKey = "api_url"
    private val abTestKey = "abtest"
    /**
     * One hour in seconds; within this interval fetchAndActivate serves cached values instead of
     * contacting the server.
     */
    private val minimumFetchIntervalSeconds = 60 * 60L
    /**
     * Assigned by the host; if it is still null when the splash finishes, no navigation happens.
     */
    var navigationListener: NavigationListener? = null
    private val firstTimeLaunchKey = "first_time_launch_screen_content_home"
    private var abTestMenuKey = "abtest_store_menu_20240617"
    private var ageCollectionSurveyKey = "age_collection_survey"

    override val layoutId: Int = LayoutIds.fragmentSplash

    override val tagFragment: String get() = "SplashFragment"
    override fun initData() {
        // Resolved from Koin on first use, and scoped to initData only.
        val pref: PrefHelper by inject(PrefHelper::class.java)
        shareViewModel.shareAudioResult.value = pref.audioShareEnabled
        shareViewModel.copyResult.value = pref.copyEnabled
        shareViewModel.isNotificationModalShown = pref.isShowedNotificationModal()
        fetchAbTestConfig()
    }

    /**
     * On success, the token and the etag map are registered. An unsuccessful result just returns
     * from the completion listener, and only a failed task reaches the failure listener's
     * loadContent, so a cancelled task does neither.
     */
    private fun fetchRemoteConfig(etag: HashMap<String, String>) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                } else {
                    viewModel.registerToken(task.result, etag)
                }
            }.addOnFailureListener {
                viewModel.loadContent()
            }
    }

    private fun fetchAbTestConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchIntervalSeconds)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(RemoteDefaults.defaults)
        // Runs whether or not the fetch succeeded, so the getString reads below see either the
        // activated values or the defaults.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            val etags: HashMap<String, String> = HashMap()
            // Any exception here, such as a malformed abtest array, ends the abtest reading with
            // the values read so far; the splash still goes on with fetchRemoteConfig.
            try {
                val value = remoteConfig.getString(abTestKey)
                shareViewModel.shareUrl = remoteConfig.getString("abtest_product_list_20250203")
                shareViewModel.shareMessage = remoteConfig.getString(abTestMenuKey)
                if (value.isNotEmpty()) {
                    val jsonArray = JSONArray(value)
                    // Each abtest array entry names another parameter whose value is stored under
                    // that name; for example, an array ["x","y"] gives etags x and y, each mapped
                    // to getString of that name.
                    for (i in 0 until jsonArray.length()) {
                        val jsonString = jsonArray.getString(i)
                        val etag: String = remoteConfig.getString(jsonString)
                        etags[jsonString] = etag
                    }
                }
            } catch (e: Exception) {
            }
            // Called after the try so that registration always proceeds with whatever etags were
            // gathered, possibly none.
            fetchRemoteConfig(etags)
            val json = remoteConfig.getString(firstTimeLaunchKey)
            viewModel.saveBaseUrl(remoteConfig.getString(apiUrlKey))
            val remoteConfigData = Gson().fromJson(
                remoteConfig.getString(webViewUrlKey),
                RemoteConfig::class.java
            ) as RemoteConfig
            viewModel.saveRemoteConfig(remoteConfigData)
            viewModel.saveRemoteData(json)
            val jsonSurveyConfig = remoteConfig.getString(ageCollectionSurveyKey)
            // An empty survey string leaves the shared survey config untouched.
            if (jsonSurveyConfig.isNotEmpty()) {
                val jsonSurveyResult = Gson().fromJson(
                    jsonSurveyConfig,
                    SurveyDOBConfig::class.java
                ) as SurveyDOBConfig
                shareViewModel.saveSurveyConfig(jsonSurveyResult)
            }
        }
    }

    override fun initView() {
    }

    override fun observeField() {
        with(viewModel) {

            // Forwards each login state to the shared syncResult.
            loggedInLiveData.observe(viewLifecycleOwner) {
                shareViewModel.syncResult.value = it
            }

            splashFinishedLiveData.observe(viewLifecycleOwner) {
                // Only true navigates; false or null is ignored, and the blocks and etag are
                // copied before navigate is called.
                if (it == true) {
                    shareViewModel.prefetchedHomeBlocks = viewModel.blockDisplays
                    shareViewModel.shareText = viewModel.etag
                    navigationListener?.navigate()
                }
            }
        }
    }
}
