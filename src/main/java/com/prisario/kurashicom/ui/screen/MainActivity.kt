/*
 * Hosts the whole app in one fragment slot. onCreate shows the splash, the splash calls navigate,
 * and navigate swaps in the main container, which then registers itself and reports each resume.
 * Almost every public method forwards to that container and does nothing while it is null. Refs
 * from pushes, links and screens all pass through openDeepLink; one that arrives before the
 * container has pages waits in pendingRef and is opened from onMainContainerResumed, onNewIntent
 * or a delayed retry. Web addresses take a round trip through the view model's screen lookup,
 * whose answer returns through observeViewModel into openRefLink.
 */
package com.prisario.kurashicom.ui.screen

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.CategoryDetail
import com.prisario.kurashicom.data.models.Popup
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.ProductPage
import com.prisario.kurashicom.data.remote.response.MobileAppScreenResponse
import com.prisario.kurashicom.services.audio.MediaPlayerService
import com.prisario.kurashicom.ui.base.BaseActivity
import com.prisario.kurashicom.ui.base.ErrorType
import com.prisario.kurashicom.ui.screen.force_update.ForceUpdateFragment
import com.prisario.kurashicom.ui.screen.main.MainContainerFragment
import com.prisario.kurashicom.ui.screen.maintaince.MaintainFragment
import app.ui.onboarding.OnboardingDialog
import listener.NavigationListener
import listeners.MainContainerListener
import org.koin.java.KoinJavaComponent.inject
import repository.UserRepository
import ui.splash.SplashFragment

/**
 * The launcher. It shows the splash, then the main container (with the onboarding on the first
 * run), and routes every navigation request of the screens to the container. It also owns the
 * audio service: it starts and binds MediaPlayerService and talks to it through broadcasts.
 */
class MainActivity : BaseActivity<MainViewModel>(), NavigationListener, MainContainerListener {

    override val viewModel: MainViewModel by lazy(MainViewModelProvider(this, null, null))

    override val shareViewModel: ShareViewModel by lazy(ShareViewModelProvider(this, null, null))

    private val prefHelper: PrefHelper by inject(PrefHelper::class.java)

    private val userRepository: UserRepository by inject(UserRepository::class.java)

    /** The main container while it is started; null during the splash. */
    private var mainContainer: MainContainerFragment? = null

    /**
     * Set only when the binding connects, which happens after bindService returns, so it is still
     * null straight after the first playAudio. It is cleared on disconnect and by stopAudio.
     */
    private var mediaService: MediaPlayerService? = null
    /**
     * True only after bindService succeeded. It keeps unbindService to one call per binding in
     * stopAudio and onDestroy, and lets playAudio bind just once.
     */
    private var isServiceBound = false
    private var currentAudio: Article? = null

    /** A push ref waiting for the main container. */
    private var pendingRef: String? = null

    /**
     * Starts true. navigate clears it when no onboarding follows, a restore clears it, and
     * otherwise only setSplashShown does. onNewIntent opens refs at once only while it is false.
     */
    private var splashShown = true

    /** The web address last asked of the server's screen lookup. */
    private var lookedUpUrl: String? = null

    /** True while the splash or the onboarding covers the screen. */
    val isSplashShown: Boolean
        get() = splashShown

    /** The Home tab's root screen is on screen with nothing pushed over it. */
    val isHomeVisible: Boolean
        get() = mainContainer?.checkHomeVisibility() == true

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The service gets the shared view model, so it and this activity work on the same
            // instance.
            mediaService = (service as MediaPlayerService.MediaPlayerBinder).getService().also {
                it.setShareViewModel(shareViewModel)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The binding itself stays registered, so isServiceBound stays true and unbindService
            // still runs later.
            mediaService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Read before the splash, so a push that launched the app is queued in pendingRef until
        // the container is up.
        readPushRef(intent)
        observeViewModel()
        if (savedInstanceState == null) {
            val splashFragment = SplashFragment()
            splashFragment.navigationListener = this
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, splashFragment, SplashFragment::class.java.simpleName)
                .commit()
        } else {
            // The fragments come back by themselves; the splash only needs its listener again.
            (supportFragmentManager.findFragmentByTag(SplashFragment::class.java.simpleName) as? SplashFragment)
                ?.navigationListener = this
            // With splashShown false, onNewIntent opens refs at once instead of waiting for a
            // container resume.
            splashShown = false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the activity's intent, so later getIntent calls see this one.
        setIntent(intent)
        readPushRef(intent)
        // While the splash or onboarding is shown, the ref waits for the next
        // onMainContainerResumed.
        if (!splashShown) openPendingRef()
    }

    /**
     * A push (or widget) ref, or a link to the shop's site. The push service writes the text
     * "null" for a missing data key, so that counts as no ref.
     */
    private fun readPushRef(intent: Intent?) {
        val ref = intent?.getStringExtra("hokuohkurashi.ref")
        if (!ref.isNullOrEmpty() && ref != "null") {
            pendingRef = ref
            // Removed after reading, so the same intent does not queue it again. An extra ref wins
            // over the intent's data.
            intent.removeExtra("hokuohkurashi.ref")
        } else if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            // A VIEW intent's full URI becomes the ref, and its data is cleared for the same
            // reason.
            pendingRef = intent.data.toString()
            intent.data = null
        }
    }

    private fun openPendingRef() {
        val ref = pendingRef ?: return
        // Without a container, the ref stays queued for a later call.
        if (mainContainer == null) return
        // The tab pager adds its pages after the container's first resume; till then the ref waits.
        if (mainContainer!!.childFragmentManager.fragments.isEmpty()) {
            // Tries again every DEEP_LINK_DELAY (300 ms) until the container has child fragments
            // or is gone. If the container is gone, the ref stays queued.
            window.decorView.postDelayed({ openPendingRef() }, DEEP_LINK_DELAY)
            return
        }
        // Cleared before opening, so the ref opens once.
        pendingRef = null
        openDeepLink(ref)
    }

    private fun observeViewModel() {
        viewModel.getMobileAppScreen().observe(this) { response ->
            val ref = response?.ref
            if (!ref.isNullOrEmpty()) {
                // Passing the response as data keeps openRefLink from looking the address up
                // again. An http ref here therefore opens its page instead of looping back to the
                // lookup.
                openRefLink(ref, data = response)
            } else {
                // No app screen for it: the page opens in the app's web view.
                val url = response?.url ?: lookedUpUrl
                // A null response, or one without a url, falls back to lookedUpUrl, so the address
                // that was asked opens in the web view.
                if (!url.isNullOrEmpty()) mainContainer?.goToOtherPage(url)
            }
        }
        // bodyMessage is read when the event arrives, and a null event is ignored.
        viewModel.baseErrorEvent.observe(this) { type ->
            type?.let { onBaseError(it, viewModel.bodyMessage) }
        }
    }

    /**
     * A server that no longer accepts this app version gets the force-update screen; one under
     * maintenance gets its maintenance page. Either covers everything and is shown once.
     */
    override fun onBaseError(type: ErrorType, message: String?) {
        when (type) {
            ErrorType.FORCE_UPDATE -> showOnTop(
                ForceUpdateFragment.create(),
                ForceUpdateFragment::class.java.simpleName
            )

            ErrorType.UNAVAILABLE -> showOnTop(
                MaintainFragment.newInstance(message.orEmpty()),
                MaintainFragment::class.java.simpleName
            )

            else -> super.onBaseError(type, message)
        }
    }

    private fun showOnTop(fragment: androidx.fragment.app.Fragment, tag: String) {
        // The tag check keeps one copy on screen, and add leaves the screen below in place.
        // commitAllowingStateLoss lets an error that arrives after the state was saved still show,
        // at the cost of it not being restored.
        if (isFinishing || supportFragmentManager.findFragmentByTag(tag) != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.main_container, fragment, tag)
            .commitAllowingStateLoss()
    }

    /**
     * The splash has finished: the main container replaces it, the onboarding follows on the first
     * run, and a push ref is opened once the container is up.
     */
    override fun navigate() {
        val container = MainContainerFragment.create()
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, container, MainContainerFragment::class.java.simpleName)
            .commitAllowingStateLoss()
        // While the onboarding shows, splashShown stays true until setSplashShown clears it. The
        // container receives the dialog's events as its listener.
        if (!userRepository.isOnboardingShown()) {
            val onboarding = OnboardingDialog.create()
            onboarding.listener = container
            onboarding.show(supportFragmentManager, OnboardingDialog::class.java.simpleName)
        } else {
            splashShown = false
        }
        // Sent on each splash finish, with null when no token is stored.
        viewModel.registerFcmToken(prefHelper.getRegistrationToken()?.fcmToken)
    }

    override fun onMainContainerResumed() {
        // Each resume retries the queued ref, so a ref that arrived during the splash or
        // onboarding opens here.
        openPendingRef()
    }

    fun setSplashShown(shown: Boolean) {
        splashShown = shown
    }

    /** The started container; it reports its resumes here (also after a restore). */
    fun registerMainContainer(mainContainerFragment: MainContainerFragment) {
        // Until this runs, every mainContainer?. call in this class does nothing.
        mainContainer = mainContainerFragment
        mainContainerFragment.listener = this
    }

    fun unregisterMainContainer(mainContainerFragment: MainContainerFragment) {
        // Only the held container is dropped. An old container that unregisters after its
        // replacement registered leaves the new one in place.
        if (mainContainer == mainContainerFragment) mainContainer = null
    }

    /** A new main container replaces the old one, for example after the server URLs changed. */
    fun resetToMainContainer() {
        val container = MainContainerFragment.create()
        // mainContainer keeps pointing at the old fragment until the new one calls
        // registerMainContainer.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, container, MainContainerFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val container = mainContainer
        // With a container, back always goes to it and the activity's default back handling never
        // runs. During the splash, the default applies.
        if (container != null) {
            container.onBackListener()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (isServiceBound) {
            // Unbinding alone leaves a service started with startService running; only stopAudio
            // stops it.
            unbindService(serviceConnection)
            isServiceBound = false
        }
        super.onDestroy()
    }

    /*-------------AUDIO-------------*/

    fun getMediaService(): MediaPlayerService? = mediaService

    fun getCurrentAudio(): Article? = currentAudio

    /**
     * Starts the article in the audio service: the item is saved for the service's start, the
     * service is started and bound, and a running service switches to it through the broadcast.
     */
    fun playAudio(article: Article?, position: Int) {
        if (article == null) return
        currentAudio = article
        prefHelper.setMediaUrl(article.mediaUrl)
        prefHelper.setMediaImage(article.imageUrl)
        prefHelper.setMediaTitle(article.name)
        prefHelper.setMediaDescription(article.title?.name)
        prefHelper.setMediaCurrentTime(position)
        // A missing id is stored, and later sent, as 0.
        prefHelper.setMediaId(article.id ?: 0)
        shareViewModel.isAudioServiceStarted = true
        shareViewModel.setMediaPlaying(true)

        val serviceIntent = Intent(this, MediaPlayerService::class.java)
        // The service is started as well as bound, so it keeps running after the binding ends.
        // Binding is tried only while unbound, and a failed bindService leaves the flag false so
        // the next call tries again.
        startService(serviceIntent)
        if (!isServiceBound) {
            isServiceBound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
        sendBroadcast(Intent("com.prisario.kurashicom.PlayNewAudioFilter").apply {
            // setPackage keeps the broadcast inside this app. Its extras repeat the values just
            // written to the preferences.
            setPackage(packageName)
            putExtra("ARG_MEDIA_URL_KEY", article.mediaUrl)
            putExtra("ARG_MEDIA_IMG_KEY", article.imageUrl)
            putExtra("ARG_MEDIA_TITLE_KEY", article.name)
            putExtra("ARG_MEDIA_DESCRIPTION_KEY", article.title?.name)
            putExtra("ARG_MEDIA_CURRENT_TIME_KEY", position)
            putExtra("ARG_MEDIA_ID_KEY", article.id ?: 0)
        })
        mainContainer?.updateMiniPlayer(article)
        mainContainer?.showHideMiniPlayerView(true)
    }

    /** Resumes the item already in the service. */
    fun playAudio(id: Int?) {
        // Sends only the broadcast. Unlike playAudio(article), it writes no preferences and
        // neither starts nor binds the service.
        shareViewModel.setMediaPlaying(true)
        sendBroadcast(Intent("com.prisario.kurashicom.PlaybackActionFilter").apply {
            setPackage(packageName)
            putExtra("ARG_PLAYBACK_ACTION_FROM_APP", 0)
            putExtra("ARG_MEDIA_ID_KEY", id)
        })
    }

    fun stopAudio() {
        // A service that is both started and bound stops only once it is unbound and stopped, so
        // both happen here before the shared state is reset.
        if (isServiceBound) {
            unbindService(serviceConnection)
            isServiceBound = false
        }
        stopService(Intent(this, MediaPlayerService::class.java))
        mediaService = null
        currentAudio = null
        shareViewModel.isAudioServiceStarted = false
        shareViewModel.setMediaPlaying(false)
    }

    fun updateMiniPlayerStatus(isPlaying: Boolean) {
        shareViewModel.setMediaPlaying(isPlaying)
        mainContainer?.updateStatusMiniPlayer(isPlaying)
    }

    fun setMiniPlayerVisible(isVisible: Boolean) {
        mainContainer?.showHideMiniPlayerView(isVisible)
    }

    /*-------------CONTAINER-------------*/

    fun setFooterVisible(isVisible: Boolean) {
        mainContainer?.showHideFooter(isVisible)
    }

    /** Web pages call this from their JavaScript thread. */
    fun refreshCartCount() {
        // runOnUiThread moves the container update onto the main thread; without it, the views
        // would be touched from the JavaScript thread.
        runOnUiThread { mainContainer?.updateCartCount() }
    }

    fun reloadDetail() {
        mainContainer?.reloadDetailAfterCloseCart()
    }

    fun closeCart() {
        mainContainer?.closeCartScreen()
    }

    fun popFragmentFromBackStack() {
        mainContainer?.popFragmentOutBackStack()
    }

    fun isSearchVisible(): Boolean = mainContainer?.checkSearchVisibility() == true

    /*-------------PRODUCT-------------*/

    fun openProductDetail(productId: Int?) {
        mainContainer?.goToProductDetail(productId)
    }

    fun openCartFromDetail(productId: Int?) {
        mainContainer?.goToCartFromDetail(productId)
    }

    fun openReplenish(url: String, productPage: ProductPage?) {
        mainContainer?.goToReplenishScreen(url, productPage)
    }

    /** An empty URL opens the stored newsletter page. */
    fun openNewsletter(url: String) {
        // For example, an app-newsletter ref without url= arrives with an empty url and opens the
        // stored page.
        mainContainer?.goToNewsLetter(url.ifEmpty { prefHelper.getNewsletterUrl() })
    }

    fun openProductList(
        name: String,
        id: Int,
        type: Int,
        url: String,
        parentProduct: Product?,
        parentCategory: Category?,
        categoryDetail: CategoryDetail?,
        showFilter: Boolean?
    ) {
        // The arguments are reordered for the container: url first, then id, type and name.
        mainContainer?.goToProductList(
            url, id, type, name, parentProduct, parentCategory, categoryDetail, showFilter
        )
    }

    /** A product theme's list. */
    fun onOpenNavigation(
        name: String?,
        id: Int,
        type: Int,
        url: String?,
        product: Product?,
        category: Category?,
        hasArticleList: Boolean = false
    ) {
        // name and url may be null here, and categoryDetail is always passed as null.
        mainContainer?.goToProductList(url, id, type, name, product, category, null, hasArticleList)
    }

    fun openProductCategories(id: Int?, isFeatured: Boolean) {
        // A null id becomes 0.
        mainContainer?.openProductCategories(id ?: 0, isFeatured)
    }

    /**
     * A gift item: with its category, the category's product list; without, the item's own ref.
     */
    fun openProduct(item_id: String?, category: Category?) {
        if (category != null) {
            // item_id goes in the container's url position, and the type is TYPE_PRODUCT_THEME.
            mainContainer?.goToProductList(
                item_id, category.id ?: 0, TYPE_PRODUCT_THEME, category.name, category = category
            )
        } else {
            // A null or empty item_id opens nothing.
            openDeepLink(item_id)
        }
    }

    /*-------------MEDIA-------------*/

    fun openArticleDetail(articleId: Int?) {
        mainContainer?.goToArticleDetail(articleId)
    }

    fun openArticleTitle(id: Int?, fromSearchScreen: Boolean) {
        mainContainer?.goToArticleTitle(id, fromSearchScreen)
    }

    fun openFeatureDetail(articleId: Int?) {
        mainContainer?.goToFeatureDetail(articleId)
    }

    fun openAudioDetail(id: Int?) {
        mainContainer?.goToAudioDetail(id)
    }

    fun openAudioTitleDetail(id: Int?) {
        mainContainer?.goToAudioTitleDetail(id)
    }

    fun openMovieDetail(id: Int?) {
        mainContainer?.goToMovieDetail(id)
    }

    fun openMovieTitleDetail(id: Int?) {
        mainContainer?.goToMovieTitleDetail(id)
    }

    fun openMovieTitleList() {
        mainContainer?.goToMovieTitleList()
    }

    fun openLittlePressDetail(id: Int) {
        mainContainer?.goToLittlePressDetail(id)
    }

    fun openAllLittlePress(typeDisplay: Int?, title: String?) {
        mainContainer?.goToAllLittlePress(typeDisplay, title)
    }

    /** A web page in the app's web view. */
    fun openUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        mainContainer?.goToOtherPage(url)
    }

    /*-------------TABS AND SEARCH-------------*/

    /** "media-articles", "media-audios", ... select that Media tab. */
    fun openMediaTab(tag: String) {
        // The tag's index in MEDIA_TABS is the tab index. media-audios gives 3, while an unknown
        // name gives -1, which is raised to 0, the first tab.
        mainContainer?.openTabMedia(MEDIA_TABS.indexOf(tag).coerceAtLeast(0))
    }

    /** "store-new_arrival", "store-popular", ... select that Store tab. */
    fun openStoreTab(tag: String) {
        // store-popular gives 4; an unknown name falls back to tab 0 in the same way.
        mainContainer?.openTabStore(STORE_TABS.indexOf(tag).coerceAtLeast(0))
    }

    fun openSearch(
        keyword: String,
        isShownKeyBoard: Boolean = false,
        value: Int = 0,
        firstTimeOpenPage: Boolean = true,
        showKeyboard: Boolean = false
    ) {
        // value fills both the first and the fourth argument. The keyboard shows if either
        // keyboard flag is true.
        mainContainer?.goToSearch(
            value, keyword, isShownKeyBoard || showKeyboard, value, firstTimeOpenPage
        )
    }

    /** The search opened from a tab's header; a return to it does not count as a first opening. */
    fun openSearchScreen(
        keyword: String,
        isShownKeyBoard: Boolean,
        scrollTop: Boolean = false,
        isBack: Boolean = false
    ) {
        // scrollTop wins over isBack: only a return without scrollTop passes false.
        openSearch(keyword, isShownKeyBoard, firstTimeOpenPage = scrollTop || !isBack)
    }

    /*-------------POLICIES-------------*/

    fun openLaw(url: String) {
        mainContainer?.goToLaw(url)
    }

    fun openPrivacy(url: String) {
        mainContainer?.goToPrivacy(url)
    }

    fun openTerm(url: String) {
        mainContainer?.goToTerm(url)
    }

    /** The open-source licences, a page bundled with the app. */
    fun openLicenses() {
        mainContainer?.goToOtherPage(LICENSES_PAGE)
    }

    /*-------------LINKS-------------*/

    /**
     * Routes a ref to its screen. Refs name a tab ("home", "media-*", "store-*", "bookmarks-*",
     * "cart"), a page of the app ("app-law", "app-privacy?url=...", "app-account", ...), a short
     * movie ("movies/<uuid>" or "short_movies/<uuid>"), or a resource ("product_pages/12",
     * "articles/3", ...). A web address is first looked up on the server, which may name an app
     * screen for it. Before the main container is up, the ref waits for it.
     */
    fun openDeepLink(ref: String?) {
        // Worked parse: app-account?a=1&url=x&b=2 gives path app-account, query a=1&url=x&b=2 and
        // urlParam x&b=2, since everything after the first url= is kept. An app: prefix is dropped
        // from the path only, and the http test reads the whole ref.
        if (ref.isNullOrEmpty()) return
        val container = mainContainer ?: run {
            // There is one slot, so a later ref queued before the container is up replaces this
            // one.
            pendingRef = ref
            return
        }
        val path = ref.substringBefore("?").removePrefix("app:")
        val query = ref.substringAfter("?", "")
        val urlParam = query.substringAfter("url=", "")
        when {
            // Checked first, so any web address goes to the server lookup through openRefLink with
            // no data.
            ref.startsWith("http") -> openRefLink(ref)
            path == "home" -> container.openTabHome(false)
            path.startsWith("media-") -> openMediaTab(path)
            path.startsWith("store-") -> openStoreTab(path)
            // Both a bare bookmarks and an unknown bookmarks- name select tab 0.
            path == "bookmarks" || path.startsWith("bookmarks-") ->
                container.openTabBookMarks(BOOKMARKS_TABS.indexOf(path).coerceAtLeast(0))
            // Without url=, the container gets null rather than an empty string.
            path == "cart" -> container.openTabCart(urlParam.ifEmpty { null })
            path.startsWith("app-law") || path.startsWith("app-privacy") ||
                path.startsWith("app-terms") || path.startsWith("app-license") ->
                container.goToPolicy(ref)
            path == "app-account" -> container.goToAccount(urlParam)
            path == "app-login" -> container.goToLogin(urlParam)
            path == "app-contact" -> container.goToContact(urlParam)
            path == "app-guide" -> container.goToGuide(urlParam)
            path == "app-google_form" -> container.goToGoogleForms(urlParam)
            path == "app-newsletter" -> openNewsletter(urlParam)
            else -> openResource(container, path)
        }
    }

    /** "<kind>/<id>": the screen of that kind for the id. */
    private fun openResource(container: MainContainerFragment, path: String) {
        // Worked split: product_pages/12 gives kind product_pages and id 12. movies/ followed by a
        // uuid gives a null id, so the key opens the short movie popup. A path with no slash has
        // an empty kind, and it opens nothing, as does any kind not listed.
        val kind = path.substringBeforeLast("/", "")
        val key = path.substringAfterLast("/")
        val id = key.toIntOrNull()
        when (kind) {
            "product_pages", "products" -> container.goToProductDetail(id)
            "product_categories", "category" -> container.openProductCategories(id ?: 0, false)
            "articles" -> container.goToArticleDetail(id)
            "audios" -> container.goToAudioDetail(id)
            // A movie by number; a short movie by its uuid.
            "movies" -> if (id != null) container.goToMovieDetail(id) else container.goToShortMoviePopup(key)
            "features" -> container.goToFeatureDetail(id)
            "article_story_groups" -> container.goToArticleStoryGroup(id)
            "little_presses" -> id?.let { container.goToLittlePressDetail(it) }
            "titles" -> container.goToMovieTitleDetail(id)
            "short_movies" -> container.goToShortMoviePopup(key)
        }
    }

    /**
     * A popup's link carries the popup's url_param onto web addresses. A parent category opens
     * its category screen. The delay lets the caller's dialog close first.
     */
    fun openDeepLinkWithDelay(ref: String?, popup: Popup? = null, isParent: Boolean = false) {
        if (ref.isNullOrEmpty()) return
        val param = popup?.url_param
        // The popup's param is appended raw: a ref that already has a query gets &param, one
        // without gets ?param. App refs are left as they are.
        val link = if (!param.isNullOrEmpty() && ref.startsWith("http")) {
            ref + (if (ref.contains("?")) "&" else "?") + param
        } else {
            ref
        }
        // Posted to the main looper, so it runs on the main thread after DEEP_LINK_DELAY (300 ms).
        Handler(Looper.getMainLooper()).postDelayed({
            if (isParent) {
                // The id is the last path segment before any query, so .../categories/7?x=1 gives
                // 7; a non-numeric segment gives 0.
                mainContainer?.openProductCategories(
                    link.substringAfterLast("/").substringBefore("?").toIntOrNull() ?: 0, false
                )
            } else {
                openDeepLink(link)
            }
        }, DEEP_LINK_DELAY)
    }

    /**
     * These three only forward to openDeepLink.
     */
    fun openRef(ref: String?) = openDeepLink(ref)

    fun openItem(ref: String) = openDeepLink(ref)

    fun navigateTo(ref: String) = openDeepLink(ref)

    /**
     * A link that the server has resolved (data) or that a web page hands over. The server's web
     * address wins when it prefers the web view; a web address not yet resolved is looked up;
     * an app ref opens its screen. isCloneUrl is the product-page flag of the page opened.
     */
    fun openRefLink(ref: String, isCloneUrl: Boolean = false, data: MobileAppScreenResponse? = null) {
        val webUrl = data?.url
        // Worked cases: a response that prefers the web view and has a url opens that url. An http
        // ref without data is remembered in lookedUpUrl and looked up. An http ref whose response
        // did not win opens itself. Anything else is routed as an app ref.
        when {
            data?.isPreferredWebView == true && !webUrl.isNullOrEmpty() ->
                mainContainer?.goToOtherPage(webUrl, isCloneUrl)

            ref.startsWith("http") && data == null -> {
                lookedUpUrl = ref
                viewModel.loadMobileAppScreen(ref)
            }
            ref.startsWith("http") -> mainContainer?.goToOtherPage(ref, isCloneUrl)
            else -> openDeepLink(ref)
        }
    }

    companion object {
        /**
         * Used both for the pending-ref retry and for openDeepLinkWithDelay.
         */
        private const val DEEP_LINK_DELAY = 300L
        private const val TYPE_PRODUCT_THEME = 4
        private const val LICENSES_PAGE = "file:///android_asset/licenses.html"

        /**
         * A name's index in its list is the tab index sent to the container, so reordering a list
         * changes which tab a ref opens.
         */
        private val MEDIA_TABS = listOf(
            "media-all", "media-articles", "media-movies", "media-audios", "media-features",
            "media-little_press"
        )
        private val STORE_TABS = listOf(
            "store-all", "store-category", "store-new_arrival", "store-restock", "store-popular",
            "store-gift", "store-limited", "store-instagram", "store-free_shipping"
        )
        private val BOOKMARKS_TABS = listOf(
            "bookmarks", "bookmarks-history", "bookmarks-articles", "bookmarks-audios",
            "bookmarks-movies"
        )
    }
}
