/*
 * Hosts a WebView screen that loads pages supplied by a view model, sends link taps back to that
 * view model, and lets page JavaScript reach native analytics, login state and cart refreshes.
 * initData must run settingWebView before viewModel.loadData, so the clients and the JavaScript
 * interface exist when the first URL arrives through observeField. Every page goes through
 * loadContentWebView, which sends the stored session id as a header; onPageFinished reads the
 * session cookie back into preferences. The chrome client installed there handles fullscreen
 * video, JavaScript dialogs and file uploads, and answers uploads through the shared
 * filePathCallback. Subclasses supply the WebView, the page id and the page-finished hook.
 */
package com.prisario.kurashicom.ui.base

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.remote.response.MobileAppScreenResponse
import com.prisario.kurashicom.data.remote.response.RegisterDeviceResponse
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.widgets.CustomWebView

import androidx.activity.result.contract.ActivityResultContracts

import app.display.AppsFlyerTracker
import app.display.DialogHelper

import listener.WebViewScrollListener

import java.io.File
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import org.koin.java.KoinJavaComponent
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Generic over the binding, a view model that must extend BaseWebViewViewModel of Item, and Item
 * itself; it also serves as the scroll listener of the CustomWebView it hosts.
 */
abstract class BaseWebViewFragment<ViewBinding : ViewDataBinding, ViewModel : BaseWebViewViewModel<Item>, Item> :
    BaseFragmentBinding<ViewBinding, ViewModel>(),
    WebViewScrollListener {

    /**
     * Read from the resource configuration in initView and kept for subclasses.
     */
    protected var orientation: Int = 0

    /**
     * Set by every request seen in the request-based shouldOverrideUrlLoading, so it holds the
     * last URL the page tried to open, not necessarily the one shown; checkSameZendeskUrl compares
     * against it.
     */
    var webviewUrl: Uri? = null
    protected var xCoordinate: Int = 0
    /**
     * Last vertical scroll offset, written by onScrollChangedWebView.
     */
    protected var yCoordinate: Int = 0
    private var userAgent = ""
    /**
     * Injected lazily through Koin on first use; holds the session id read from cookies and sent
     * back as a request header.
     */
    private val appPrefs: PrefHelper by KoinJavaComponent.inject(PrefHelper::class.java)

    /**
     * The page's pending upload callback. It must be answered exactly once, with a URI array or
     * null, and is set to null after every answer so a stale callback is never reused.
     */
    private var filePathCallback: ValueCallback<Array<Uri>?>? = null
    /**
     * Filled in by showImageChooser before the chooser opens, and cleared when
     * imageChooserLauncher returns.
     */
    private var cameraImageUri: Uri? = null
    private var cameraVideoUri: Uri? = null
    /**
     * Result handler for openFilePicker. With several picks the ClipData items become the array;
     * with a single pick the data URI becomes a one-element array; an OK result with neither gives
     * an empty array. Cancel or a missing intent gives null, which tells the page nothing was
     * chosen.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            var results: Array<Uri>? = null
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val dataIntent = result.data
                val clipData: ClipData? = dataIntent?.clipData
                if (clipData != null) {
                    val count = clipData.itemCount
                    results = Array(count) { i -> clipData.getItemAt(i).uri }
                } else {
                    val singleUri = dataIntent?.data
                    results = if (singleUri != null) arrayOf(singleUri) else arrayOf()
                }
            }
            filePathCallback?.onReceiveValue(results)
            filePathCallback = null
        }

    /**
     * Result handler for showImageChooser. A returned data URI from a gallery or file pick wins.
     * Otherwise the prepared camera image URI is sent, then the video URI, because camera apps
     * that write to EXTRA_OUTPUT may return no data. A non-OK result sends null, and both camera
     * URIs are always cleared afterwards.
     */
    private val imageChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null && data.data != null) {
                    filePathCallback?.onReceiveValue(arrayOf(data.data!!))
                } else if (cameraImageUri != null) {
                    filePathCallback?.onReceiveValue(arrayOf(cameraImageUri!!))
                } else if (cameraVideoUri != null) {
                    filePathCallback?.onReceiveValue(arrayOf(cameraVideoUri!!))
                } else {
                    filePathCallback?.onReceiveValue(null)
                }
            } else {
                filePathCallback?.onReceiveValue(null)
            }
            filePathCallback = null
            cameraImageUri = null
            cameraVideoUri = null
        }

    override fun isSwipeBack(): Boolean = true

    /**
     * Called on every use instead of being cached, so subclasses must return the WebView of the
     * current view.
     */
    abstract fun getWebView(): CustomWebView

    /**
     * Passed to viewModel.loadData in initData, so subclasses must set it before initData runs; -1
     * is the default.
     */
    protected var idWebView = -1

    /** Back closes this screen at once instead of stepping back through the web history. */
    var needCloseScreen = false

    override fun initView() {
        orientation = this.resources.configuration.orientation
    }

    override fun initData() {
        // settingWebView has to come first: loadData can lead to a URL on obsUrlWebView, and the
        // clients and JavaScript bridge must be installed before the first loadUrl.
        settingWebView()
        viewModel.loadData(idWebView)
    }

    override fun observeField() {
        // Each URL from the view model is stored as the share title. A non-blank shareSubject is
        // loaded in its place, and onPageFinished and onDestroy clear it, so it overrides only a
        // single load.
        viewModel.obsUrlWebView.observe(viewLifecycleOwner) { s ->
            shareViewModel.shareTitle = s
            if (shareViewModel.shareSubject.isNotBlank()) {
                loadContentWebView(shareViewModel.shareSubject)
            } else {
                loadContentWebView(s)
            }
        }
        // The view model's answer to a clicked link from checkClickUrl. It re-enables the WebView
        // that shouldOverrideUrlLoading disabled, and hands any non-null ref to handleRefLink
        // together with the full response.
        viewModel.obsRepApp.observe(viewLifecycleOwner) { item: MobileAppScreenResponse? ->
            getWebView().setEnable(true)
            item?.ref?.let {
                handleRefLink(it, data = item)
            }
        }
    }

    /**
     * By default the link goes to MainActivity.openRefLink. The cast throws if the host activity
     * is another type, and nothing happens while the fragment is detached.
     */
    open fun handleRefLink(refLink: String, isCloneUrl: Boolean = false, data: MobileAppScreenResponse? = null) {
        activity?.let {
            (it as MainActivity).openRefLink(refLink, isCloneUrl = isCloneUrl, data = data)
        }
    }

    override fun onDestroy() {
        // Cleared so a later screen does not load this subject instead of its own URL.
        shareViewModel.shareSubject = ""
        super.onDestroy()
    }

    /**
     * Re-enables touch input 400 ms (200 * 2) after a page finishes. The same delay is used after
     * load errors and when fullscreen video closes.
     */
    open fun onLoadWebViewSuccess() {
        Handler(Looper.getMainLooper()).postDelayed({
            getWebView().setEnable(true)
        }, 200 * 2)
    }

    @SuppressLint("JavascriptInterface")
    protected fun settingWebView() {
        getWebView().settings.apply {
            // Appends the app tag and version to the default agent, so the agent string ends in "
            // Hokuohkurashi/1.6.0".
            userAgentString = "$userAgentString${HOKUOH_KURASHI}1.6.0"
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            // Lets pages start media playback without a tap.
            setMediaPlaybackRequiresUserGesture(false)
        }
        // Exposes this fragment's @JavascriptInterface methods to page script as
        // window.AppWebInterface, for example AppWebInterface.updateCartCount().
        getWebView().addJavascriptInterface(this, WEBVIEW_JS)
        getWebView().listener = this
        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies must be enabled for each WebView separately. Accepting cookies lets
        // onPageFinished read the session cookie.
        CookieManager.getInstance().setAcceptThirdPartyCookies(getWebView(), true)

        getWebView().webViewClient = object : WebViewClient() {

            @TargetApi(21)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Recorded before any filtering, so it also holds sub-frame and non-GET URLs.
                webviewUrl = request?.url

                val url = request?.url.toString()
                // Any URL that begins with "spotify" is handed to the Spotify app and is never
                // loaded in the WebView.
                if (url.startsWith(SCHEMA_SPOTIFY)) {
                    openSpotifyApp(request?.url.toString())
                    return true
                }
                // Chặn nếu đây là navigation thật (main frame + method = GET)
                if (request != null) {
                    if (request.isForMainFrame && request.method == "GET") {
                        // Touch input stays off so further taps are ignored until the view model
                        // answers. The obsRepApp observer and onLoadWebViewSuccess turn it back
                        // on.
                        getWebView().setEnable(false)

                        val url = request.url.toString()
                        val defaultUrl = getString(R.string.domain_applink)
                        // The view model judges the URL against the app-link domain and answers
                        // through obsUrlWebView or obsRepApp.
                        viewModel.checkClickUrl(url, defaultUrl)

                        // Returning true stops the WebView from loading the URL itself, so
                        // main-frame pages are loaded only through loadContentWebView with the app
                        // headers.
                        return true
                    }
                }

                // Sub-frame loads and non-GET main-frame requests, such as form posts, fall
                // through to the default, which lets the WebView load them.
                return super.shouldOverrideUrlLoading(view, request)
            }

            // String overload, used by WebViews older than API 24. A non-empty, non-Spotify URL
            // disables input and returns true, so the WebView does not load it here; the result of
            // the super call is discarded.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                var checkLoading = true
                if (url.isNullOrEmpty()) {
                    checkLoading = super.shouldOverrideUrlLoading(view, url)
                } else if (url.startsWith(SCHEMA_SPOTIFY)) {
                    openSpotifyApp(url)
                } else {
                    getWebView().setEnable(false)
                    super.shouldOverrideUrlLoading(view, url)
                }
                return checkLoading
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Clears the one-shot share subject once any page finishes.
                shareViewModel.shareSubject = ""
                var cookies: String?
                try {
                    // Reads the cookies for the finished URL and stores the session id they carry.
                    // A failure is only logged, so the success callbacks below still run.
                    cookies = CookieManager.getInstance().getCookie(url)
                    getSessionIdFromCookies(cookies)
                } catch (ex: Exception) {
                    Log.d("TAG1", ex.message.toString())
                }
                onLoadWebViewSuccess()
                onLoadPageFinish(url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // While canShareText is set, a load of the payment gateway or the order
                // auth-redirect path is stopped, and the WebView steps back instead.
                if (url?.contains("https://pt01.mul-pay.jp/payment") == true || url?.contains("cart/order/auth_redirect") == true) {
                    if (shareViewModel.canShareText) {
                        getWebView().stopLoading()
                        getWebView().goBack()
                        return
                    }
                }

                // Any other URL clears the flag, so the block above applies only until the page
                // moves somewhere else.
                if (url != null && !url.contains("https://pt01.mul-pay.jp/payment") && !url.contains("cart/order/auth_redirect")) {
                    shareViewModel.canShareText = false
                }
                super.onPageStarted(view, url, favicon)
            }

            // Also fires for sub-resource errors, so the spinner is hidden and input re-enabled
            // even when the main page itself loads.
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                viewModel.obsShowLoading.value = false
                Handler(Looper.getMainLooper()).postDelayed({
                    getWebView().setEnable(true)
                }, 200 * 2)
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                handler?.proceed("<http-auth-username>", "<http-auth-password>")
            }

            // Same recovery as for HTTP errors: hide loading, re-enable input after 400 ms, then
            // default handling.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                viewModel.obsShowLoading.value = false
                Handler(Looper.getMainLooper()).postDelayed({
                    getWebView().setEnable(true)
                }, 200 * 2)
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                viewModel.obsShowLoading.value = false
                Handler(Looper.getMainLooper()).postDelayed({
                    getWebView().setEnable(true)
                }, 200 * 2)
                // The default implementation cancels the load, so pages with certificate errors
                // are not shown.
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    /**
     * True only when both the last requested URL and the given URL contain the support-site
     * prefix. A null webviewUrl becomes "null" and gives false.
     */
    private fun checkSameZendeskUrl(url: String): Boolean {
        val firstPartZendeskUrl = webviewUrl.toString().contains("https://support.shop.example")
        val secondPartZendeskUrl = url.contains("https://support.shop.example")
        return secondPartZendeskUrl && firstPartZendeskUrl
    }

    /**
     * Splits the cookie header on ";" and stores the value of every session cookie it finds. When
     * several match, the last one saved wins. Null or empty input stores nothing.
     */
    private fun getSessionIdFromCookies(cookies: String?) {
        if (cookies.isNullOrEmpty()) return
        val sessionIdExpression = cookies.split(";")
        for (cookie in sessionIdExpression) {
            if (cookie.trim().startsWith(SESSION_ID_KEY_WEBVIEW)) {
                // substring(22) drops the 22-character key prefix. For "a=1;
                // hokuohkurashi_session=abc%3D" this gives "abc%3D", which URL-decodes to "abc=".
                val sessionID = cookie.trim().substring(22)
                val decoded = URLDecoder.decode(sessionID, "UTF-8")
                saveSessionID(decoded)

            }
        }
    }

    private fun saveSessionID(sessionID: String) {
        appPrefs.setSessionId(sessionID)
    }

    /**
     * Opens the URL with ACTION_VIEW. If no app handles it, the store link is tried; if that also
     * fails, the first exception is printed.
     */
    private fun openSpotifyApp(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Spotify is not installed: open its store page instead
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(LINK_SPOTIFY_APP))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Page script calls this with JSON parsed into RegisterDeviceResponse; Gson returns null for
     * empty input, hence the nullable cast. isLoggedIn is posted only when it differs from the
     * current value, so observers fire just on login changes. postValue is used because bridge
     * methods run on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun updateDrawerMenu(message: String) {
        try {
            val dataResponse = Gson().fromJson(message, RegisterDeviceResponse::class.java) as RegisterDeviceResponse?
            dataResponse?.let {
                shareViewModel.apply {
                    if (syncResult.value != it.isLoggedIn) {
                        syncResult.postValue(it.isLoggedIn)
                    }
                }
            }
        } catch (ex: JsonSyntaxException) {
            ex.printStackTrace()
        }
    }

    /**
     * Lets the page ask MainActivity to refresh its cart count. The cast throws for any other host
     * activity.
     */
    @JavascriptInterface
    fun updateCartCount() {
        activity?.let {
            (it as MainActivity).refreshCartCount()
        }
    }

    /**
     * A cast to a nullable type still throws for an activity that is not MainActivity. With no
     * activity attached, the call is skipped.
     */
    protected fun showHideFooterOnDetailScreen(status: Boolean) {
        val activityMain = activity as MainActivity?
        activityMain?.setFooterVisible(status)
    }

    /**
     * Called after every onPageFinished, once the input re-enable has been scheduled.
     */
    abstract fun onLoadPageFinish(url: String?)

    /**
     * Loads with two extra headers: the stored session id (empty when none is stored) and the app
     * version "android/1.6.0". The loading flag set here is cleared by onProgressChanged at 100 or
     * by the error callbacks.
     */
    open fun loadContentWebView(urlWeb: String?) {
        if (urlWeb == null) return
        viewModel.obsShowLoading.value = true
        getWebView().loadUrl(
            urlWeb, hashMapOf(
                "x-hokuohkurashi-session-id" to appPrefs.getSessionId().orEmpty(),
                "x-hokuohkurashi-mobile-app-version" to "android/1.6.0"
            )
        )

        // A fresh chrome client is installed on every call, so its fullscreen state starts empty
        // for each load.
        getWebView().webChromeClient = object : WebChromeClient() {
            private var originalOrientation: Int = 0
            private var originalSystemUiVisibility: Int = 0
            private var customViewCallback: CustomViewCallback? = null
            private var customView: View? = null
            // Held weakly so the client does not keep a destroyed activity alive.
            private val activityRef: WeakReference<FragmentActivity> = WeakReference(getActivity())

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                getWebView().setEnable(false)
                // A second show request while a view is already up only hides the current one; the
                // new view is not shown.
                if (customView != null) {
                    // already in fullscreen
                    onHideCustomView()
                    return
                }
                customView = view
                val activityOrNull = activityRef.get()
                if (activityOrNull != null) {
                    // The current system UI flags and requested orientation are saved so
                    // onHideCustomView can restore them.
                    originalSystemUiVisibility = activityOrNull.window.decorView.systemUiVisibility
                    originalOrientation = activityOrNull.requestedOrientation
                    customViewCallback = callback
                    (activityOrNull.window.decorView as ViewGroup)
                        .addView(customView, ViewGroup.LayoutParams(-1, -1))
                    activityOrNull.window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    // -1 is SCREEN_ORIENTATION_UNSPECIFIED, so the device can rotate freely during
                    // fullscreen video.
                    activityOrNull.requestedOrientation = -1
                }
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                // Falls back to the ic_play drawable when the platform gives no poster.
                return super.getDefaultVideoPoster()
                    ?: BitmapFactory.decodeResource(context?.resources, R.drawable.ic_play)
            }

            // Undoes onShowCustomView: removes the view, restores the saved flags and orientation,
            // reports onCustomViewHidden, and re-enables input after 400 ms.
            override fun onHideCustomView() {
                Handler(Looper.getMainLooper()).postDelayed({
                    getWebView().setEnable(true)
                }, 200 * 2)
                val activityOrNull = activityRef.get()
                if (activityOrNull != null) {
                    (activityOrNull.window.decorView as ViewGroup).removeView(customView)
                    customView = null
                    activityOrNull.window.decorView.systemUiVisibility =
                        originalSystemUiVisibility
                    activityOrNull.requestedOrientation = originalOrientation
                }
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
            }

            // Mirrors load progress (0 to 100) into the view model and hides the loading indicator
            // once it reaches 100.
            override fun onProgressChanged(view: WebView, progress: Int) {
                viewModel.obsProgressBar.value = progress
                if (progress >= 100) {
                    viewModel.obsShowLoading.value = false
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Reads view.title rather than the title argument.
                updateTitleWebView(view)
            }

            // Returning true tells WebView the app shows the dialog itself. The page's script
            // waits until result is answered, here by cancel from the only button.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                context?.apply {
                    DialogHelper.showDialog(
                        this,
                        message = message,
                        negative = getString(R.string.OK),
                        negativeClickListener = { _, _ -> result?.cancel() },
                    )
                }
                return true
            }

            // Cancel answers cancel and OK answers confirm, which the page's confirm() call sees
            // as false and true.
            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                context?.apply {
                    DialogHelper.showDialog(
                        context = this,
                        message = message,
                        negative = getString(R.string.CANCEL),
                        negativeClickListener = { _, _ -> result?.cancel() },
                        positiveText = getString(android.R.string.ok),
                        positiveListener = { _, _ -> result?.confirm() },
                    )
                }
                return true
            }

            // The EditText is prefilled with the page's default value. OK returns its current text
            // to prompt(); Cancel makes prompt() return null.
            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
                val input = EditText(context)
                input.inputType = InputType.TYPE_CLASS_TEXT
                input.setText(defaultValue)
                context?.apply {
                    DialogHelper.showDialog(
                        context = this,
                        message = message,
                        view = input,
                        negative = getString(R.string.CANCEL),
                        negativeClickListener = { _, _ -> result?.cancel() },
                        positiveText = getString(android.R.string.ok),
                        positiveListener = { _, _ -> result?.confirm(input.text.toString()) },
                    )
                }
                return true
            }

            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                webView: WebView?,
                callback: ValueCallback<Array<Uri>?>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Any earlier unanswered callback gets null first so its page is not left waiting.
                // The new callback is then stored for the launcher result, and uploads always go
                // through showImageChooser.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = callback
                return showImageChooser(fileChooserParams)
            }
        }
    }
    // xử lý upload file/media
    private fun openFilePicker(fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        val acceptTypes = fileChooserParams?.acceptTypes
        var mimeType = "*/*"
        if (!acceptTypes.isNullOrEmpty()) {
            val mimeTypes = acceptTypes.toList()
            if (mimeTypes.isNotEmpty()) {
                mimeType = mimeTypes[0]
            }
        }

        val documentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeType
            if (fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            if (!acceptTypes.isNullOrEmpty()) {
                val mimeTypes = acceptTypes.toList()
                if (mimeTypes.size > 1) {
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                }
            }
        }

        val contentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeType
            if (fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            if (!acceptTypes.isNullOrEmpty()) {
                val mimeTypes = acceptTypes.toList()
                if (mimeTypes.size > 1) {
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                }
            }
        }
        // The GET_CONTENT chooser lists the OPEN_DOCUMENT intent as an extra option.
        val chooserIntent = Intent.createChooser(contentIntent, "Select File").apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(documentIntent))
        }
        try {
            // API 33 (TIRAMISU) replaced the int-flag overload with ResolveInfoFlags.
            val resolveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireContext().packageManager.queryIntentActivities(chooserIntent, PackageManager.ResolveInfoFlags.of(0))
            } else {
                requireContext().packageManager.queryIntentActivities(chooserIntent, 0)
            }
            // When nothing can handle the chooser, the callback gets null and false is returned;
            // the exceptions below do the same.
            if (resolveInfo.isEmpty()) {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
                return false
            }

            fileChooserLauncher.launch(chooserIntent)
            return true
        } catch (e: ActivityNotFoundException) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            return false
        } catch (e: Exception) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            return false
        }
    }

    /**
     * Prepares two empty temp files in the app's external Pictures folder, a .jpg and a .mp4 named
     * from a yyyyMMdd_HHmmss timestamp. Both are exposed through FileProvider under the authority
     * packageName + ".fileprovider", so camera apps can write to them.
     */
    private fun showImageChooser(fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "JPEG_${timeStamp}_"
            val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
            cameraImageUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider",
                imageFile
            )
            val captureImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
                // Camera apps need write and read grants on the content URI to fill the file.
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val videoFile = File.createTempFile("VID_${timeStamp}_", ".mp4", storageDir)
            cameraVideoUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider",
                videoFile
            )
            val captureVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, cameraVideoUri)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            val contentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"

                val acceptTypes = fileChooserParams?.acceptTypes
                if (!acceptTypes.isNullOrEmpty()) {
                    val imageTypes = acceptTypes.toList().filter { it.startsWith("image/") }
                    if (imageTypes.isNotEmpty()) {
                        type = imageTypes[0]
                        if (imageTypes.size > 1) {
                            putExtra(Intent.EXTRA_MIME_TYPES, imageTypes.toTypedArray())
                        }
                    }
                }
            }

            // Photo and video capture are offered as extra entries next to the image picker.
            var chooserIntent = Intent.createChooser(contentIntent, "Select Image").apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureImageIntent, captureVideoIntent))
            }

            imageChooserLauncher.launch(chooserIntent)
            return true
        } catch (e: Exception) {
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            return false
        }
    }

    /**
     * Reads purchase fields from a bundle built by bundleFromJson. af_revenue comes from
     * getDouble, which gives 0.0 when the value is absent or not a double, and is always sent as a
     * string, so 1200.0 becomes "1200.0". The other keys are read with getString, so only string
     * values are forwarded and missing ones are left out. Errors are swallowed.
     */
    private fun logAppsFlyerEvent(params: Bundle, eventName: String) {
        try {
            val revenue = params.getDouble("af_revenue")
            val currency = params.getString("af_currency")
            val quantity = params.getString("af_quantity")
            val orderId = params.getString("af_order_id")
            val receiptId = params.getString("af_receipt_id")
            val contentType = params.getString("af_content_type")
            val content = params.getString("af_content")
            val contentId = params.getString("af_content_id")

            val afParams = mutableMapOf<String, Any>().apply {
                put("af_revenue", revenue.toString())
                currency?.let { put("af_currency", it) }
                quantity?.let { put("af_quantity", it) }
                orderId?.let { put("af_order_id", it) }
                receiptId?.let { put("af_receipt_id", it) }
                content?.let { put("af_content", it) }
                contentType?.let { put("af_content_type", it) }
                contentId?.let { put("af_content_id", it) }
            }
            AppsFlyerTracker.trackEvent(context, eventName, afParams)
        } catch (_: Exception) {}
    }

    /**
     * Per-instance guards, so sign_up and login reach AppsFlyer at most once per fragment
     * instance.
     */
    private var isLoginEvent = false
    private var isSignUpEvent = false

    /**
     * Page script sends JSON such as
     * {"command":"logEvent","name":"add_to_cart","parameters":{...}} or
     * {"command":"setUserProperty","name":"user_id","value":"42"}. A missing command or name
     * throws a JSONException, which is caught.
     */
    @JavascriptInterface
    fun firebaseAnalytics(message: String) {
        try {
            val jsonObj = JSONObject(message)
            val command = jsonObj.getString("command")
            val name = jsonObj.getString("name")
            // These AppsFlyer events fire whichever command carries the name.
            if (name == "sign_up" && !isSignUpEvent) {
                isSignUpEvent = true
                // af_complete_registration
                AppsFlyerTracker.trackEvent(context, "af_complete_registration")
            }
            if (name == "login" && !isLoginEvent) {
                isLoginEvent = true
                AppsFlyerTracker.trackEvent(context, "af_login")
            }
            when (command) {
                "logEvent" -> {
                    if (name.isNullOrEmpty()) return
                    // Only a "parameters" key holding a JSON object logs anything; a logEvent
                    // without one is ignored.
                    for (key in jsonObj.keys()) {
                        when (key) {
                            "parameters" -> {
                                when (val parameters = jsonObj.get(key)) {
                                    is JSONObject -> {
                                        when (name) {
                                            "ecommerce_purchase", "first_purchase" -> {
                                                // first_purchase keeps arrays as JSON strings and
                                                // also goes to AppsFlyer. ecommerce_purchase goes to
                                                // Firebase only, with its items parsed into bundles.
                                                val bundle = bundleFromJson(parameters, name == "first_purchase")
                                                if (name == "first_purchase") {
                                                    logAppsFlyerEvent(bundle, "first_purchase")
                                                }
                                                firebaseAnalytics.logEvent(name, bundle)
                                            }
                                            "af_purchase" -> {
                                                // af_purchase is reported to AppsFlyer only, never
                                                // to Firebase.
                                                val bundle = bundleFromJson(parameters, true)
                                                logAppsFlyerEvent(bundle, "af_purchase")
                                            }
                                            else -> {
                                                val bundle = bundleFromJson(parameters, false)
                                                firebaseAnalytics.logEvent(name, bundle)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                "setUserProperty" -> {
                    // An empty value stops here. For user_id, the value is also set as the
                    // Firebase user id and saved through shareViewModel.
                    val value = jsonObj.getString("value")
                    if (value.isNullOrEmpty()) return
                    if (name == "user_id") {
                        firebaseAnalytics.setUserId(value)
                        shareViewModel.saveUserId(value.toString())
                    }
                    firebaseAnalytics.setUserProperty(name ?: " ", value)
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Converts one JSON object to a Bundle. Top-level ints become doubles and strings stay
     * strings. With arraysAsString set, an array is stored as its JSON text; otherwise only a key
     * named exactly "items" is kept, as a list of bundles. Other value types are skipped, and any
     * JSONException, such as an items entry that is not an object, empties the whole bundle.
     */
    private fun bundleFromJson(json: JSONObject, arraysAsString: Boolean): Bundle {
        val bundle = Bundle()
        try {
            for (key in json.keys()) {
                when (val value = json.get(key)) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putDouble(key, value.toDouble())
                    is Double -> bundle.putDouble(key, value)
                    is JSONArray -> {
                        if (arraysAsString) {
                            bundle.putString(key, value.toString())
                            continue
                        }
                        // For {"value":10,"items":[{"item_id":"a","quantity":2}]}, value becomes
                        // 10.0, and items holds one bundle with item_id "a" and quantity 2 kept as
                        // an int.
                        if (key.matches("^items$".toRegex())) {
                            val array = ArrayList<Bundle>()
                            for (i in 0 until value.length()) {
                                val item = value.getJSONObject(i)
                                val subKeys = item.keys()
                                val itemBundle = Bundle()
                                for (itemKey in subKeys) {
                                    when (val itemValue = item[itemKey]) {
                                        is String -> itemBundle.putString(itemKey, itemValue)
                                        is Int -> itemBundle.putInt(itemKey, itemValue)
                                        is Double -> itemBundle.putDouble(itemKey, itemValue)
                                    }
                                }
                                array.add(itemBundle)
                            }
                            bundle.putParcelableArrayList(key, array)
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            bundle.clear()
        }
        return bundle
    }

    open fun updateTitleWebView(view: WebView?) {
        view?.title?.let { title ->
            viewModel.obsTextTitle.setValue(title)
        }
    }

    /**
     * Records only the vertical offset; x is ignored.
     */
    override fun onScrollChangedWebView(x: Int, y: Int, oldX: Int, oldY: Int) {
        yCoordinate = y
    }

    companion object {
        /**
         * Prefix placed before the version appended to the user agent in settingWebView.
         */
        const val HOKUOH_KURASHI = " Hokuohkurashi/"
        /**
         * Name under which page script reaches this fragment's bridge methods.
         */
        const val WEBVIEW_JS = "AppWebInterface"
        private const val LINK_SPOTIFY_APP = "https://play.google.com/store/apps/details?id=com.spotify.music"
        private const val SCHEMA_SPOTIFY = "spotify"
        /**
         * 22 characters long, which matches substring(22) in getSessionIdFromCookies.
         */
        private const val SESSION_ID_KEY_WEBVIEW = "hokuohkurashi_session="
    }
}
