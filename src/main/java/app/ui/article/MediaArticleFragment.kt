/*
 * Shows a paged, refreshable list of articles through ArticleAdapter and handles article clicks
 * itself. Loading goes through MediaArticleViewModel. The parent fragment's MediaViewModel hides
 * the app bar and scrolls the list to the top. Screen views are logged on resume and when a back
 * event targets this fragment.
 */
package app.ui.article

import listener.ArticleActionListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import app.databinding.ArticleBinding
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.MediaViewModel
import com.prisario.kurashicom.ui.screen.media.media_article.MediaArticleViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView

class MediaArticleFragment : BaseLoadMoreRefreshFragment<ArticleBinding, MediaArticleViewModel, Article>(),
    ArticleActionListener {

    /**
     * This is lazy because the parent fragment is only reachable after this fragment is attached,
     * and requireParentFragment throws before then.
     */
    private val parentViewModel by lazy {
        requireParentFragment().getViewModel<MediaViewModel>()
    }

    override val adapter: BaseListAdapter = ArticleAdapter(this)

    /**
     * With NONE the lazy value is not synchronized, so it must only be read from one thread.
     */
    override val viewModel: MediaArticleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MediaArticleViewModel>()
    }

    override val tagFragment: String
        get() = "MediaArticleFragment"

    override fun initView() {
        super.initView()
        // Scroll setup needs the host activity and is skipped while the fragment is detached.
        activity?.let {
            customRecyclerView.setupScroll(it)
        }

        viewBinding.toolbarInclude.title.text = getString(R.string.title_contents_article)
    }

    override fun initData() {

    }

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override fun observeField() {
        super.observeField()
        parentViewModel.apply {
            // Every emission hides the app bar, whatever value it carries.
            appBarLiveData.observe(
                viewLifecycleOwner
            ) {
                customRecyclerView.setAppBarShow(false)
            }

            tabLiveData.observe(
                viewLifecycleOwner
            ) {
                customRecyclerView.scrollToTop()
            }
        }
    }

    override fun loadDataInFirstTime(): Boolean {
        viewModel.firstLoad(false)
        return super.loadDataInFirstTime()
    }

    /**
     * Before the fragment is initialized, setting needReload puts off the refresh. After that, the
     * data refreshes at once.
     */
    override fun checkReloadEtag() {
        if (!isInitFragment()) {
            needReload = true
        } else {
            viewModel.refreshData(false)
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_media_article

    override fun onArticleClick(article: Article?) {
        // Returns early when clicks are blocked. The cast throws if the host activity is not
        // MainActivity.
        if (canNotClick()) return
        activity?.let {
            (it as MainActivity).openArticleDetail(article?.id)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering the tab and logging the screen are both skipped while pendingSync is set.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode(), 1)
            logScreenView(
                "/コンテンツ/記事",
                tagFragment,
                "content_article",
                "article_list"
            )
        }
    }

    override fun onBack(fragmentId: Int) {
        // Logs only when the id equals this fragment's hashCode, the key registered in onResume.
        // The base handler runs in either case.
        if (fragmentId == hashCode()) {
            logScreenView(
                "/コンテンツ/記事",
                tagFragment,
                "content_article",
                "article_list"
            )
        }

        super.onBack(fragmentId)
    }

    companion object {
        fun create() = MediaArticleFragment()
    }
}
