/*
 * Displays an article page in a web view and reports what the reader does to Firebase Analytics.
 * The view model's article, share-click and bookmark-change live data drive the screen-view and
 * event logging. A bookmark change is routed through shareViewModel.shareFileResult back into
 * ArticlesWebViewViewModel.recheckBookMark, so the bookmark state is fetched again. A tutorial
 * overlay appears once after navigation from the splash screen, scrolling toggles the footer, and
 * pause, resume and destroy are passed on to the web view.
 */
package com.prisario.kurashicom.ui.screen.media.media_article.article_detail

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.ktx.logEvent
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseWebViewFragment
import com.prisario.kurashicom.ui.widgets.CustomWebView
import app.databinding.MediaWebViewBinding
import app.display.setDebouncedClickListener
import app.display.showDialog
import listeners.OnFragmentLifeCycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import repository.UserRepository
import com.prisario.kurashicom.R
import app.shareoption.ShareOptionDialogFragment

class ArticlesWebViewFragment : BaseWebViewFragment<MediaWebViewBinding, ArticlesWebViewViewModel, Article>(),
    View.OnClickListener, OnFragmentLifeCycle {

    override val viewModel: ArticlesWebViewViewModel by viewModel()

    override fun getWebView(): CustomWebView {
        return viewBinding.webView
    }

    override val layoutId: Int
        get() = R.layout.fragment_articles_web_view

    // The tutorial overlay has no binding field; it is found by its id.
    private val viewTutorial: View
        get() = viewBinding.root.findViewById(R.id.viewTutorial)

    override fun beforeAddContent() {
        super.beforeAddContent()
        // Both a missing Bundle and a missing key give 0, which is what create(null)
        // produces.
        idWebView = arguments?.getInt(ARG_ID_CATEGORIES, 0) ?: 0
    }

    override fun observeField() {
        super.observeField()

        viewModel.run {
            // Runs on every new article value. If the value is null, the id and name become the
            // text "null", so the path ends in null_null and both params read "null".
            obsArticle.observe(viewLifecycleOwner) { article ->
                val path = "/コンテンツ/記事/${article?.id}_${article?.name}"
                logScreenView(
                    path,
                    tagFragment,
                    "content_article",
                    "article_detail",
                    article?.id.toString()
                )
                firebaseAnalytics.logEvent("view_article") {
                    param("content_id", article?.id.toString())
                    param("content_name", article?.name.toString())
                }
            }

            obsClickShare.observe(viewLifecycleOwner) {
                if (it == true) {
                    showShareDialog()
                    // The flag is reset right after it is handled, so LiveData's redelivery of its
                    // last value to a new observer, such as a recreated view, does not reopen the
                    // dialog.
                    obsClickShare.value = false
                    viewModel.obsArticle.value?.let { article ->
                        firebaseAnalytics.logEvent("share") {
                            param(
                                "item_id",
                                "${article.id}_${article.name}"
                            )
                            param(
                                "content_type",
                                "article"
                            )
                        }
                    }
                }
            }
            // The view model sets this to true after a bookmark add or remove succeeds. Setting
            // shareFileResult here fires the observer further down, which calls recheckBookMark.
            loadingLiveData.observe(viewLifecycleOwner) { loading ->
                if (loading == true) {
                    shareViewModel.shareFileResult.value = true
                    // singleLiveEvent already holds the new bookmark state, because the view model
                    // sets it before loadingLiveData, so a true value logs favorite_on.
                    val contentType = if (singleLiveEvent.value == true) {
                        "favorite_on"
                    } else {
                        "favorite_off"
                    }
                    viewModel.obsArticle.value?.let { article ->
                        firebaseAnalytics.logEvent("favorite_onoff") {
                            param(
                                "content_type",
                                contentType
                            )
                            param(
                                "favorite_type",
                                "article"
                            )
                            param(
                                "item_id",
                                "${article.id}_${article.name}"
                            )
                        }
                    }
                }
            }
        }

        shareViewModel.run {
            // A true result hides the tutorial overlay.
            shareTitleResult.observe(viewLifecycleOwner) { result ->
                if (result == true) viewTutorial.visibility = View.GONE
            }
            shareFileResult.observe(viewLifecycleOwner) {
                viewModel.recheckBookMark(idWebView)
            }
        }
    }

    override fun initView() {
        super.initView()
        val userRepository: UserRepository by inject(UserRepository::class.java)
        // The splash flag is cleared as soon as it is seen, so the overlay shows on the first
        // entry after the splash and not on later ones.
        if (userRepository.isNavigateFromSplash()) {
            viewTutorial.visibility = View.VISIBLE
            viewTutorial.setDebouncedClickListener(this)
            userRepository.navigateFromSplash(false)
        }
    }

    override fun onBack(hashCode: Int) {
        // Re-logs the screen view only when the passed hash matches this instance, whose hash
        // onResume registers through addHashCodeToTab.
        if (hashCode == this.hashCode()) {
            viewModel.obsArticle.value?.let { article ->
                val path = "/コンテンツ/記事/${article.id}_${article.name}"
                logScreenView(
                    path,
                    tagFragment,
                    "content_article",
                    "article_detail",
                    "${article.id}"
                )
            }
        }
        super.onBack(hashCode)
    }

    private fun showShareDialog() {
        showDialog(
            ShareOptionDialogFragment.newInstance(viewModel.url),
            ShareOptionDialogFragment::class.java.simpleName
        )
    }

    override fun onScrollChangedWebView(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (isAdded) {
            // After a rotation, orientation trails the real configuration by 2 seconds (see
            // onConfigurationChanged), so scroll changes in that window leave the footer alone.
            // The argument is true when the page moved up, for example t = 300 after a previous
            // 500.
            if (orientation == resources.configuration.orientation) {
                showHideFooterOnDetailScreen(t < yCoordinate)
            }
        }
        // Stored even when the footer was skipped, so the next comparison uses the latest offset.
        yCoordinate = t
    }

    override fun onLoadPageFinish(url: String?) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.viewTutorial -> {
                if (viewTutorial.visibility == View.VISIBLE) viewTutorial.visibility = View.GONE
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Delays the update of orientation, which keeps onScrollChangedWebView from toggling the
        // footer for 2 seconds after a rotation.
        Handler(Looper.getMainLooper()).postDelayed(
            { orientation = newConfig.orientation },
            2000L
        )
    }

    @Keep
    override fun fragmentsNeedShowFooter(fragment: Fragment?): Boolean {
        return super.fragmentsNeedShowFooter(fragment)
    }

    companion object {
        /**
         * A null id stores no key, and beforeAddContent then reads 0.
         */
        fun create(idCategories: Int?) =
            ArticlesWebViewFragment().apply {
                arguments = Bundle().apply {
                    idCategories?.let { putInt(ARG_ID_CATEGORIES, it) }
                }
            }

        private const val ARG_ID_CATEGORIES = "ARG_ID_CATEGORIES"
    }

    override fun onPause() {
        super.onPause()
        getWebView().onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registers this instance's hash, which onBack compares against.
        shareViewModel.addHashCodeToTab(hashCode())
        getWebView().onResume()
    }

    override val tagFragment: String = "ArticlesWebViewFragment"

    override fun onFragmentDestroy(tag: String) {
        // Whatever the tag, re-enables the web view 200 ms after another fragment reports being
        // destroyed.
        Handler(Looper.getMainLooper()).postDelayed(
            { getWebView().setEnable(true) },
            200L
        )
    }

    override fun onDestroy() {
        getWebView().destroy()
        super.onDestroy()
    }
}
