/*
 * Holds splash-screen state: it stores remote config and URLs in PrefHelper, registers the push
 * token, then loads and arranges the home content. The flow starts at registerToken, which calls
 * registerDevice for a non-empty token, and registerDevice's doFinally calls loadContent, which
 * calls fetchHomeContent; an empty token jumps straight to loadContent. fetchHomeContent fills
 * blockDisplays, inserts a recently checked carousel and marks separators. It then sets
 * splashFinishedLiveData to true on success or error alike. etag carries the last response's Etag
 * header into the next home request.
 */
package com.prisario.kurashicom.ui.screen.splash

import androidx.lifecycle.MutableLiveData

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.Item
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.RemoteConfig
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.data.remote.request.RegistrationTokenRequest
import com.prisario.kurashicom.ui.base.BaseViewModel

import app.display.buildCarouselCollectionDisplays
import app.display.buildHomeDisplays

import java.util.concurrent.TimeUnit

import org.koin.java.KoinJavaComponent.inject

import repository.ContentRepository
import repository.UserRepository

import scheduler.SchedulerProvider

class SplashViewModel(private val prefHelper: PrefHelper) : BaseViewModel() {

    /**
     * Empty until a home response carries an Etag header; it is then sent with every later
     * getHomeContent call from this instance.
     */
    var etag: String = ""

    /**
     * Starts false and is only ever set to true, once at the end of each home fetch.
     */
    val splashFinishedLiveData = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Null until a home response has a body; afterwards it holds the arranged list from the latest
     * such response.
     */
    var blockDisplays: MutableList<BlockDisplay>? = null

    val loggedInLiveData = MutableLiveData<Boolean?>()

    fun saveBaseUrl(baseUrl: String) {
        prefHelper.setApiUrl(baseUrl)
    }

    fun saveRemoteData(data: String) {
        prefHelper.setFirstTimeLaunch(data)
    }

    /**
     * Only non-null fields are written, so a field missing from remoteConfig leaves that stored
     * preference as it was.
     */
    fun saveRemoteConfig(remoteConfig: RemoteConfig) {
        remoteConfig.cart?.let {
            prefHelper.setCartUrl(it)
        }
        remoteConfig.contact?.let {
            prefHelper.setContactUrl(it)
        }
        remoteConfig.guide?.let {
            prefHelper.setGuideUrl(it)
        }
        remoteConfig.newsletter?.let {
            prefHelper.setNewsletterUrl(it)
        }
        remoteConfig.policyLaw?.let {
            prefHelper.setPolicyLawUrl(it)
        }
        remoteConfig.policyPrivacy?.let {
            prefHelper.setPolicyPrivacyUrl(it)
        }
        remoteConfig.policyTerms?.let {
            prefHelper.setPolicyTermsUrl(it)
        }
        remoteConfig.login?.let {
            prefHelper.setLoginUrl(it)
        }
        remoteConfig.account?.let {
            prefHelper.setAccountUrl(it)
        }
    }

    /**
     * The request fails with a timeout after 2000 ms, and that reaches the error callback, so the
     * splash still finishes without home content.
     */
    fun fetchHomeContent(contentRepository: ContentRepository) {
        addDisposable(
            contentRepository
                .getHomeContent(etag)
                .timeout(2000, TimeUnit.MILLISECONDS)
                .map {
                    // A response without an Etag header keeps the previous value.
                    it.headers()["Etag"]?.let { etag ->
                        this.etag = etag
                    }
                    // With no body, the list and its flags are left untouched; only the etag may
                    // change.
                    it.body()?.let { home ->
                        val productBlocks = prefHelper.getRecentProducts().buildProductBlock()
                        blockDisplays = buildHomeDisplays(home, true)
                        // With no recent products, neither the carousel nor its title block is
                        // added.
                        if (!productBlocks.items.isNullOrEmpty()) {
                            val productsPopular =
                                blockDisplays?.firstOrNull { blockDisplay -> blockDisplay.linkHeaderProduct?.title == "\u4eba\u6c17\u5546\u54c1" }
                            blockDisplays?.let { displays ->
                                // Recently checked products go right before the popular products, or at the end
                                productsPopular?.let {
                                    // Example: the popular block sits at index 3; the carousel
                                    // goes in at 3, then the title block at 3, giving title 3,
                                    // carousel 4 and popular 5.
                                    val index = displays.indexOf(it)
                                    displays.add(index, productBlocks)
                                    displays.add(
                                        index,
                                        BlockDisplay(
                                            typeDisplay = 7,
                                            linkHeaderProduct = LinkHeaderProduct(title = "\u6700\u8fd1\u30c1\u30a7\u30c3\u30af\u3057\u305f\u5546\u54c1")
                                        )
                                    )
                                } ?: run {
                                    // Without a popular block both are appended: first the title
                                    // block at the old size, then the carousel after it.
                                    val size = displays.size
                                    displays.add(
                                        size, BlockDisplay(
                                            typeDisplay = 7,
                                            linkHeaderProduct = LinkHeaderProduct(title = "\u6700\u8fd1\u30c1\u30a7\u30c3\u30af\u3057\u305f\u5546\u54c1")
                                        )
                                    )
                                    blockDisplays?.add(displays.size, productBlocks)
                                }
                            }
                        }
                        // Consecutive blocks with a background show a top separator
                        blockDisplays?.forEachIndexed { index, blockDisplay ->
                            if (index != 0) {
                                // Example: backgrounds true, true, false, true set isShowTop on
                                // index 1 only; the flag is never cleared here.
                                val previousBackground = blockDisplays?.get(index - 1)?.background == true
                                val currentBackground = blockDisplay.background == true
                                if (previousBackground && currentBackground) {
                                    blockDisplay.isShowTop = true
                                }
                            }
                        }
                    }
                }
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                    {
                        splashFinishedLiveData.value = true
                    },
                    {
                        splashFinishedLiveData.value = true
                    }
                )
        )
    }

    /**
     * Maps each recent Product to an Item flagged isFromProduct, then takes the first display
     * built by buildCarouselCollectionDisplays as the carousel block.
     */
    private fun List<Product>.buildProductBlock(): BlockDisplay {
        val items = ArrayList<Item>()
        forEach {
            items.add(
                Item().apply {
                    id = it.productPageId
                    body = it.name
                    price = it.price
                    imageUrl = it.imageUrl
                    isFromProduct = true
                }
            )
        }
        return buildCarouselCollectionDisplays(1, null, false, items, 1f, null, null)[0] as BlockDisplay
    }

    /**
     * Saves the request in preferences before sending it. doFinally then loads the home content
     * whether registration succeeds or fails, and errors are otherwise ignored.
     */
    fun registerDevice(userRepository: UserRepository, token: String, abtestValues: HashMap<String, String>) {
        val request = RegistrationTokenRequest(token, abtestValues)
        prefHelper.saveRegistrationToken(request)
        addDisposable(
            userRepository.registerToken(request)
                .compose(SchedulerProvider.applySchedulers())
                .doFinally {
                    loadContent()
                }
                .subscribe(
                    { userRegisterResponse ->
                        userRegisterResponse?.let {
                            // A null response leaves loggedInLiveData unset.
                            loggedInLiveData.value = it.isLoggedIn
                        }
                    },
                    {
                    }
                )
        )
    }

    fun registerToken(s: String?, abtestValues: HashMap<String, String>) {
        // A null or empty token skips registration; the home content still loads.
        if (s.isNullOrEmpty()) {
            loadContent()
            return
        }
        // Koin resolves the repository lazily, on first use of the delegate.
        val userRepository: UserRepository by inject(UserRepository::class.java)
        registerDevice(userRepository, s, abtestValues)
    }

    fun loadContent() {
        // Resolved through Koin on each call, then fetched with this instance's current etag.
        val contentRepository: ContentRepository by inject(ContentRepository::class.java)
        fetchHomeContent(contentRepository)
    }
}
