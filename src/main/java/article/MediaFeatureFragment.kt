/*
 * Shows a paged, refreshable list of feature articles using ArticleListAdapter on top of
 * BaseLoadMoreRefreshFragment. Its own data comes from MediaFeatureViewModel. A MediaViewModel
 * taken from the parent fragment emits app-bar and tab events, which hide the bar or scroll the
 * list to the top. Tapping an article opens the feature detail screen in MainActivity. A screen
 * view is logged on resume and when back navigation targets this fragment.
 */
package article

import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import app.databinding.MediaFeatureBinding
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.MediaViewModel
import com.prisario.kurashicom.ui.screen.media.media_feature.MediaFeatureViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import listener.ArticleActionListener

class MediaFeatureFragment : BaseLoadMoreRefreshFragment<MediaFeatureBinding, MediaFeatureViewModel,
        Article>(), ArticleActionListener {

    companion object {

        fun create(): MediaFeatureFragment = MediaFeatureFragment()
    }

    /**
     * This view model is scoped to the parent fragment, not this one, and requireParentFragment()
     * throws if there is no parent.
     */
    private val mediaViewModelLazy = lazy {
        requireParentFragment().getViewModel<MediaViewModel>()
    }

    override val adapter: BaseListAdapter = ArticleListAdapter(this)

    /**
     * NONE mode skips synchronization, so this value should only be read on the main thread.
     */
    private val featureViewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MediaFeatureViewModel>()
    }

    private fun getMediaViewModel(): MediaViewModel = mediaViewModelLazy.value

    override val viewModel: MediaFeatureViewModel
        get() = featureViewModelLazy.value

    override val tagFragment: String = "MediaFeatureFragment"

    override val layoutId: Int = R.layout.fragment_media_feature

    override val customRecyclerView: CustomRecyclerView get() = viewBinding.recyclerView

    override fun initView() {
        // Scroll setup is skipped while the fragment has no activity.
        activity?.let {
            customRecyclerView.setupScroll(it)
        }
        super.initView()
    }

    override fun initData() {}

    override fun observeField() {
        super.observeField()
        getMediaViewModel().apply {
            appBarLiveData.observe(viewLifecycleOwner, Observer { customRecyclerView.setAppBarShow(false) })
            tabLiveData.observe(viewLifecycleOwner, Observer { customRecyclerView.scrollToTop() })
        }
    }

    override fun loadDataInFirstTime(): Boolean {
        viewModel.firstLoad(false)

        return super.loadDataInFirstTime()
    }

    override fun onArticleClick(article: Article?) {
        // Returns early while canNotClick() blocks taps. A null article still forwards a null id.
        if (canNotClick()) {
            return
        }
        (activity as MainActivity?)?.openFeatureDetail(article?.id)
    }

    override fun onResume() {
        super.onResume()
        // Nothing happens while a sync is pending. Otherwise this fragment's hashCode is
        // registered with the shared tab model and the screen view is logged.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            logScreenView(
                "/\u30b3\u30f3\u30c6\u30f3\u30c4/\u7279\u96c6",
                tagFragment,
                "content_article",
                "article_story_list"
            )
        }
    }

    override fun onBack(fragmentHashCode: Int) {
        // Logs only when the back event targets this fragment instance.
        if (fragmentHashCode == hashCode()) {
            logScreenView(
                "/\u30b3\u30f3\u30c6\u30f3\u30c4/\u7279\u96c6",
                tagFragment,
                "content_article",
                "article_story_list"
            )
        }
        super.onBack(fragmentHashCode)
    }

    override fun checkReloadEtag() {
        // Before initialization, the refresh is deferred through needReload. After that, data is
        // refreshed immediately.
        if (!isInitFragment()) {
            needReload = true
        } else {
            this.viewModel.refreshData(false)
        }
    }
}
