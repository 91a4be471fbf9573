/*
 * Shows one little press issue in a web view, taking the issue id from the fragment arguments.
 * Each time a page finishes loading, it logs a screen view. If the loaded url is the issue's own
 * htmlUrl, the view is logged as the issue. Otherwise it is logged as a page under the issue,
 * named by the url's last path segment. Scrolling toggles the footer, which pauses for two seconds
 * after a rotation.
 */
package com.prisario.kurashicom.ui.screen.media.media_little_press.little_press_detail

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseWebViewFragment
import com.prisario.kurashicom.ui.widgets.CustomWebView
import app.databinding.MediaWebViewBinding
import listeners.OnFragmentLifeCycle
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.prisario.kurashicom.R

class LittlePressDetailFragment :
    BaseWebViewFragment<MediaWebViewBinding, LittlePressDetailViewModel, Article>(),
    OnFragmentLifeCycle {
    override fun getWebView(): CustomWebView = viewBinding.webView
    override val layoutId: Int = R.layout.fragment_articles_web_view
    override val viewModel: LittlePressDetailViewModel by viewModel()
    private var screenName: String? = null

    /**
     * The id is read from "ID_LITTLE_PRESS". create leaves that key out for a null id, and
     * getInt then returns 0.
     */
    override fun beforeAddContent() {
        super.beforeAddContent()
        arguments?.let {
            idWebView = it.getInt("ID_LITTLE_PRESS")
        }
    }

    override fun onFragmentDestroy(tag: String) {
        // The tag is ignored, so every destroy callback re-enables the web view after 200 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            getWebView().setEnable(true)
        }, 200L)
    }


    override fun observeField() {
        super.observeField()
        viewModel.obsLittlePress.observe(viewLifecycleOwner) { article ->
            screenName = "${article.title?.name}/${article.id}_${article.name}"
        }
    }

    override fun onResume() {
        // Registers this instance's hash code with the shared view model before the base onResume
        // runs.
        shareViewModel.addHashCodeToTab(hashCode())
        super.onResume()
    }

    override fun onScrollChangedWebView(l: Int, t: Int, oldl: Int, oldt: Int) {
        // After a rotation, orientation only catches up 2000 ms later, so scroll events in that
        // window toggle nothing; scrolling up (t below the previous y) passes true.
        if (isAdded && orientation == resources.configuration.orientation) {
            showHideFooterOnDetailScreen((t < yCoordinate))
        }
        // Updated even when the toggle is skipped, so the next comparison uses the latest offset.
        yCoordinate = t
    }

    private fun logArticleScreen(urlWeb: String?) {
        val obsArticle = viewModel.obsLittlePress.value
        // Nothing is logged until the issue detail has arrived, and a null url also logs nothing.
        if (obsArticle != null) {
            val articleName = "${obsArticle.title?.name}/${obsArticle.id}_${obsArticle.name}"
            urlWeb?.run {
                var screen: String
                var tagFragment: String
                var dimensionName: String
                var parentId: String
                if (this == obsArticle.htmlUrl) {
                    screen = "/コンテンツ/リトルプレス/$articleName"
                    tagFragment = this@LittlePressDetailFragment.tagFragment
                    dimensionName = "issue_detail"
                    parentId = viewModel.obsLittlePress.value?.id.toString()
                } else {
                    // Use the last path segment of the page url as the page id
                    val isEndWithSplash = urlWeb.endsWith("/")
                    var urlLittlePress = urlWeb
                    if (isEndWithSplash) {
                        urlLittlePress = urlWeb.substring(0, urlWeb.length - 1)
                    }
                    val lastSplashOfLink = urlLittlePress.lastIndexOf("/")
                    val articleId = urlLittlePress.substring(lastSplashOfLink + 1, urlLittlePress.length)
                    if (articleId.trim().isEmpty()) return
                    screen = "/コンテンツ/リトルプレス/${articleName}/$articleId"
                    tagFragment = this@LittlePressDetailFragment.tagFragment
                    dimensionName = "issue_detail_page"
                    parentId = obsArticle.id.toString()
                }
                // Both branches log under "content_issue"; only the screen path, dimension and
                // parent id differ.
                logScreenView(screen, tagFragment, "content_issue", dimensionName, parentId)
            }
        }
    }

    override fun onLoadPageFinish(urlWeb: String?) {
        logArticleScreen(urlWeb)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Handler(Looper.getMainLooper()).postDelayed({
            orientation = newConfig.orientation
        }, 2000L)
    }

    override val tagFragment: String = "LittlePressDetailFragment"

    @Keep
    override fun fragmentsNeedShowFooter(targetFragment: Fragment?): Boolean {
        return super.fragmentsNeedShowFooter(targetFragment)
    }

    companion object {
        /**
         * Arguments are always set, even as an empty Bundle, so the arguments block in
         * beforeAddContent runs for fragments made here.
         */
        fun create(idLittlePress: Int?): LittlePressDetailFragment {
            val fragment = LittlePressDetailFragment()
            val bundle = Bundle().apply {
                idLittlePress?.let {
                    putInt("ID_LITTLE_PRESS", it)
                }

            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
