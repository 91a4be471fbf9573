/*
 * Shows one movie article in a web view and reports viewing and bookmark actions to analytics.
 * create stores the movie id in the arguments, beforeAddContent copies it into idWebView, and
 * observeField then reacts to this screen's view model and to the shared view model. A bookmark
 * change sets shareVideoResult, whose observer asks the view model to recheck the bookmark for
 * idWebView. The web view's pause, resume and destroy follow the fragment's own lifecycle.
 */
package com.prisario.kurashicom.ui.screen.media.media_movie.movie_detail

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.ktx.logEvent
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseWebViewFragment
import com.prisario.kurashicom.ui.widgets.CustomWebView
import app.databinding.MediaWebViewBinding
import app.display.setDebouncedClickListener
import listeners.OnFragmentLifeCycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import repository.UserRepository

class MovieWebViewFragment : BaseWebViewFragment<MediaWebViewBinding, MovieWebViewViewModel, Article>(),
    View.OnClickListener, OnFragmentLifeCycle {

    companion object {
        /**
         * A null id leaves the bundle empty, so beforeAddContent falls back to 0.
         */
        fun create(data: Int?) = MovieWebViewFragment().apply {
            val bundle = Bundle()
            data?.let { bundle.putInt("ARG_ID_MOVIE", it) }
            arguments = bundle
        }
    }

    override val tagFragment = "MovieWebViewFragment"
    override val layoutId = R.layout.fragment_articles_web_view

    override val viewModel: MovieWebViewViewModel by viewModel()
    override fun getWebView(): CustomWebView = viewBinding.webView

    // The tutorial overlay has no binding field; it is found by its id.
    private val viewTutorial: View
        get() = viewBinding.root.findViewById(R.id.viewTutorial)

    @Keep
    override fun fragmentsNeedShowFooter(fragment: Fragment?) =
        super.fragmentsNeedShowFooter(fragment)

    fun refreshWebView() {
        // Calls made before the fragment is set up return without touching the web view.
        if (!isInitFragment()) return
        getWebView().onPause()
        getWebView().onResume()
    }

    override fun beforeAddContent() {
        super.beforeAddContent()
        // Missing arguments or a missing key both give 0.
        idWebView = arguments?.getInt("ARG_ID_MOVIE", 0) ?: 0
    }

    override fun initView() {
        super.initView()
        val tutorialPrefs: UserRepository by inject(UserRepository::class.java)
        // The flag is cleared straight after the overlay is shown, so the tutorial appears on the
        // first opening only.
        if (tutorialPrefs.isShowTutorial()) {
            viewTutorial.visibility = View.VISIBLE
            viewTutorial.setDebouncedClickListener(this)
            tutorialPrefs.setShowTutorial(false)
        }
    }

    override fun observeField() {
        super.observeField()
        with(viewModel) {
            // Each new article logs a screen view and a view_video event; for title "A", id 5 and
            // name "B" the screen name ends in "/A/5_B", and a null title prints as "null".
            obsArticle.observe(viewLifecycleOwner) { article ->
                val screenName =
                    "/コンテンツ/テレビ/${article.title?.name}" +
                            "/${article.id}_${article.name}"
                logScreenView(
                    screenName,
                    tagFragment,
                    "content_movie",
                    "movie_detail",
                    viewModel.obsArticle.value?.id.toString()
                )
                firebaseAnalytics.logEvent("view_video") {
                    param("content_id", article.id.toString())
                    param("content_name", article.name.toString())
                    param("content_title_id", article.title?.id.toString())
                    param("content_title_name", article.title?.name.toString())
                }
            }
            // A true value marks a finished bookmark toggle; singleLiveEvent picks favorite_on or
            // favorite_off for the logged event.
            loadingLiveData.observe(viewLifecycleOwner) {
                //update bookmark
                if (it == true) {
                    // Setting this also triggers the shareVideoResult observer below, which
                    // rechecks the bookmark.
                    shareViewModel.shareVideoResult.value = true
                    val category = if (singleLiveEvent.value == true)
                        "favorite_on"
                    else "favorite_off"
                    obsArticle.value?.let { article ->
                        firebaseAnalytics.logEvent("favorite_onoff") {
                            param("content_type", category)
                            param("favorite_type", "movie")
                            param("item_id", "${article.title?.name}/${article.id}_${article.name}")
                        }
                    }
                }
            }
        }
        shareViewModel.shareTitleResult.observe(viewLifecycleOwner) {
            if (it == true) {
                viewTutorial.visibility = View.GONE
            }
        }
        shareViewModel.shareVideoResult.observe(viewLifecycleOwner) {
            viewModel.recheckBookmark(idWebView)
        }
    }

    override fun onBack(category: Int) {
        // Only back events tagged with this fragment's hashCode, the value registered in onResume,
        // log the screen view again.
        if (category == hashCode()) {
            viewModel.obsArticle.value?.apply {
                val screenName =
                    "/コンテンツ/テレビ/${title?.name}" +
                            "/${id}_${name}"
                logScreenView(
                    screenName,
                    tagFragment,
                    "content_movie",
                    "movie_detail",
                    viewModel.obsArticle.value?.id.toString()
                )
            }
        }
        super.onBack(category)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.viewTutorial) {
            if (viewTutorial.visibility == View.VISIBLE) {
                viewTutorial.visibility = View.GONE
            }
        }
    }

    override fun onScrollChangedWebView(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Scrolling up (scrollY below the last value) shows the footer and scrolling down hides
        // it; events are skipped while the stored orientation differs from the current one.
        if (isAdded && orientation == resources.configuration.orientation) {
            showHideFooterOnDetailScreen(scrollY < yCoordinate)
        }
        // Updated even when the footer is left alone, so the next comparison uses the latest
        // position.
        yCoordinate = scrollY
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The stored orientation changes only 2000 ms later, so scroll events during that window
        // do not move the footer.
        Handler(Looper.getMainLooper()).postDelayed(
            { orientation = newConfig.orientation }, 2000
        )
    }

    override fun onPause() {
        super.onPause()
        getWebView().onPause()
    }

    /** Pauses the page's movie before another screen is pushed over this one. */
    fun pauseMovie() {
        // Pauses every video element on the page; the null callback discards the script's result.
        getWebView().evaluateJavascript("document.querySelectorAll('video').forEach(function (v) { v.pause(); });", null)
    }

    override fun onDestroy() {
        // The web view is destroyed before the base class finishes its own teardown.
        getWebView().destroy()
        super.onDestroy()
    }

    override fun onFragmentDestroy(fragmentNameTag: String) {
        // After another fragment is destroyed, a disabled web view is enabled again 200 ms later.
        if (!getWebView().isListenerEnabled()) {
            Handler(Looper.getMainLooper()).postDelayed({ getWebView().setEnable(true) }, 200)
        }
    }

    override fun onResume() {
        // Registers this fragment's hashCode before the base resume runs, so onBack can match it.
        shareViewModel.addHashCodeToTab(hashCode())
        super.onResume()
        getWebView().onResume()
    }

    override fun onLoadPageFinish(url: String?) {
    }
}
