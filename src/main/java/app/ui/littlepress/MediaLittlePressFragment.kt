/*
 * Shows the little-press article list inside a parent media screen, and its base class supplies
 * load-more and refresh. Article and header taps come back through ArticleActionListener and open
 * detail or full-list screens through MainActivity. The parent's MediaViewModel drives app-bar
 * hiding and scroll-to-top. onResume and onBack log the screen view, keyed by this fragment's
 * hashCode.
 */
package app.ui.littlepress

import listener.ArticleActionListener
import androidx.lifecycle.Observer
import app.databinding.MediaLittlePressBinding
import com.prisario.kurashicom.data.models.display.ArticleDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.MediaViewModel
import com.prisario.kurashicom.ui.screen.media.media_little_press.MediaLittlePressViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import res.LayoutIds
import res.StringIds

class MediaLittlePressFragment : BaseLoadMoreRefreshFragment<
    MediaLittlePressBinding,
    MediaLittlePressViewModel,
    ArticleDisplay>(), ArticleActionListener {

    /**
     * Lazy because the parent fragment exists only once this fragment is attached;
     * requireParentFragment throws otherwise.
     */
    private val mediaViewModel: MediaViewModel by lazy {
        requireParentFragment().getViewModel<MediaViewModel>()
    }
    override val viewModel: MediaLittlePressViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MediaLittlePressViewModel>()
    }
    override val adapter: BaseListAdapter = ArticleListAdapter(this)
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView
    override val layoutId: Int
        get() = LayoutIds.fragmentMediaLittlePress
    override val tagFragment: String
        get() = "MediaLittlePressFragment"

    override fun initData() {}

    override fun initView() {
        super.initView()
        activity?.let { customRecyclerView.setupScroll(it) }
        viewBinding.includeList.title.text = getString(StringIds.mediaLittlePressTitle)
    }

    override fun loadDataInFirstTime(): Boolean {
        // Starts the first load before the base class runs its own first-load handling.
        viewModel.firstLoad(false)
        return super.loadDataInFirstTime()
    }

    override fun onArticleClick(article: ArticleDisplay?) {
        if (canNotClick()) return

        activity?.let {
            // run is inline, so this return leaves onArticleClick. The second article opens only
            // when the first is null, and a null id opens id 0.
            article?.articleFirst?.run {
                (it as MainActivity).openLittlePressDetail(id ?: 0)
                return
            }

            article?.articleSeccond?.run {
                (it as MainActivity).openLittlePressDetail(id ?: 0)
            }
        }
    }

    override fun onProductLinkClick(product: LinkHeaderProduct?) {
        // A null product, or a null or empty ref, is ignored.
        if (canNotClick() || product?.ref.isNullOrEmpty()) return

        activity?.let {
            (it as MainActivity).openAllLittlePress(null, product?.ref)
        }
    }

    override fun checkReloadEtag() {
        // Before initialization the reload is only flagged through needReload instead of
        // refreshing now.
        if (!isInitFragment()) {
            needReload = true
        } else {
            viewModel.refreshData(false)
        }
    }

    override fun observeField() {
        super.observeField()
        mediaViewModel.run {
            appBarLiveData.observe(viewLifecycleOwner, Observer {
                // Every emission hides the app bar; the emitted value is ignored.
                customRecyclerView.setAppBarShow(false)
            })
            tabLiveData.observe(viewLifecycleOwner, Observer { customRecyclerView.scrollToTop() })
        }
    }

    override fun onBack(tabHashCode: Int) {
        // Logs only when the tab being returned to is this instance.
        if (tabHashCode == hashCode()) logScreenView(
            "/コンテンツ/リトルプレス",
            tagFragment,
            "content_issue",
            "issue_list"
        )
        super.onBack(tabHashCode)
    }

    override fun onResume() {
        super.onResume()
        // While a sync is pending, the tab is not registered and no screen view is logged.
        if (shareViewModel.pendingSync.not()) {
            shareViewModel.addHashCodeToTab(hashCode())

            logScreenView(
                "/コンテンツ/リトルプレス",
                tagFragment,
                "content_issue",
                "issue_list"
            )
        }
    }

    companion object {
        fun create(): MediaLittlePressFragment {
            return MediaLittlePressFragment()
        }
    }

}
