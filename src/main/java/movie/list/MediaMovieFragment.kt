/*
 * Shows the movie list nested in a parent media fragment: MediaMovieViewModel supplies Article
 * items to a MovieListAdapter, which calls back here as ArticleActionListener. Clicks go to
 * navigation methods of the hosting MainActivity, and scrolling and the app bar follow LiveData
 * events of the parent's MediaViewModel. Screen views are logged on resume and when onBack names
 * this fragment, and reloads wait until the fragment is initialised.
 */
package movie.list

import androidx.lifecycle.Observer
import app.databinding.MediaMovieBindingBase
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.MediaViewModel
import com.prisario.kurashicom.ui.screen.media.media_movie.MediaMovieViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.getViewModel
import listener.ArticleActionListener

class MediaMovieFragment :
    BaseLoadMoreRefreshFragment<MediaMovieBindingBase, MediaMovieViewModel, Article>(),
    ArticleActionListener {

    companion object {
        fun create(): MediaMovieFragment {
            return MediaMovieFragment()
        }
    }

    /**
     * Resolved from the parent fragment, so this fragment must be nested, since
     * requireParentFragment throws otherwise.
     */
    private val parentViewModel by lazy {
        requireParentFragment().getViewModel<MediaViewModel>()
    }

    override val viewModel: MediaMovieViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MediaMovieViewModel>()
    }
    override val adapter: BaseListAdapter = MovieListAdapter(this)

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val layoutId = R.layout.fragment_media_movie

    override val tagFragment: String
        get() = "MediaMovieFragment"

    override fun initData() {}

    override fun initView() {
        super.initView()
        activity?.let {
            customRecyclerView.setupScroll(it)
        }
        viewBinding.includedTabs.title.setText(getString(R.string.movieTitle))
    }

    /**
     * Starts the first load on the view model before the base class decides the return value.
     */
    override fun loadDataInFirstTime(): Boolean {
        viewModel.firstLoad(false)
        return super.loadDataInFirstTime()
    }

    override fun onHeaderClick(item: LinkHeaderProduct) {
        activity?.let {
            (it as MainActivity).openMovieTitleList()
        }
    }

    /**
     * Observers use viewLifecycleOwner so they stop with the view; any app-bar event hides the app
     * bar and any tab event scrolls the list to the top.
     */
    override fun observeField() {
        super.observeField()
        parentViewModel.run {
            appBarLiveData.observe(viewLifecycleOwner, Observer {
                customRecyclerView.setAppBarShow(false)
            })
            tabLiveData.observe(viewLifecycleOwner, Observer {
                customRecyclerView.scrollToTop()
            })

        }
    }

    override fun onBack(fragmentId: Int) {
        // Logs only when the id being returned to is this fragment's own hash code.
        if (fragmentId == hashCode()) {
            logScreenView("/コンテンツ/テレビ", tagFragment, "content_movie", "movie_list")
        }
        super.onBack(fragmentId)
    }

    override fun onResume() {
        super.onResume()
        // While a sync is pending, neither the tab registration nor the screen-view log happens.
        if (!shareViewModel.pendingSync) {
            shareViewModel.addHashCodeToTab(hashCode())
            logScreenView("/コンテンツ/テレビ", tagFragment, "content_movie", "movie_list")
        }
    }

    override fun onTitleClick(item: Article?) {
        if (canNotClick()) return
        activity?.let {
            (it as MainActivity).openMovieTitleDetail(item?.title?.id)
        }
    }

    override fun onArticleClick(item: Article?) {
        if (canNotClick()) return
        // Movie items open the movie detail; typeDisplay 5 items open the title detail by id, or
        // the url when id is null; other items do nothing. E.g. typeDisplay 5, null id, url set
        // opens the url.
        activity?.let {
            if (item?.type == "movie")
                (it as MainActivity).openMovieDetail(item.id)
            else if (item?.typeDisplay == 5) {
                if (item.id != null) {
                    (it as MainActivity).openMovieTitleDetail(item.id)
                } else if (item.url != null) {
                    (it as MainActivity).openUrl(item.url)
                }
            }
        }
    }

    override fun checkReloadEtag() {

        // Before initialisation only the needReload flag is set; afterwards the data is refreshed
        // right away.
        if (!isInitFragment()) {
            needReload = true
        } else {
            viewModel.refreshData(false)
        }

    }


}
