/*
 * Shows articles in a two-column grid through the base load-more and refresh fragment and opens a
 * movie title detail screen when an article is tapped. The fragment registers its hashCode with
 * the shared view model on resume so that onBack can recognize returns to itself. It logs the same
 * screen view both on resume and on a matching onBack.
 */
package movietitle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.media_movie.list_movie_title.MovieTitleListViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import app.databinding.MovieTitleListBinding
import listener.ArticleActionListener
import listener.ListEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.prisario.kurashicom.R

class MovieTitleListFragment : BaseLoadMoreRefreshFragment<MovieTitleListBinding, MovieTitleListViewModel, Article>(),
    ArticleActionListener, ListEventListener {
    companion object {
        fun create() = MovieTitleListFragment()
    }

    override val viewModel: MovieTitleListViewModel by viewModel()

    /**
     * Built with the fragment as listener, so item clicks come back to onArticleClick.
     */
    override val adapter = ArticleAdapter(this)

    override fun onArticleClick(item: Article?) {
        if(canNotClick()) return
        // The host is cast to MainActivity; when the item is null, a null id is passed on.
        activity?.let {
            (it as MainActivity).openMovieTitleDetail(item?.id)
        }
    }

    override fun beforeAddContent() {
        // Sharing is turned off before the base class adds content.
        shareViewModel.shareEnabled = false
        super.beforeAddContent()
    }

    override fun onListLoaded() {

    }

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val layoutId: Int
        get() = R.layout.fragment_movie_title_list

    override val tagFragment: String
        get() = "MovieTitleListFragment"

    override fun initData() {
        // The first load is requested before the title text is published to the view model.
        viewModel.firstLoad(true)
        viewModel.obsTextTitle.value = getString(R.string.title_movie_title_list)
    }

    override fun initView() {
        super.initView()
        viewBinding.headerLayout.title.text = getString(R.string.header_movie_title_list)
        customRecyclerView.recyclerView.apply {
            // Two columns per row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            // In HORIZONTAL orientation the decoration draws the divider beside each item, which
            // separates the two columns.
            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.HORIZONTAL
            )
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_movie_title)
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable)
            }
            addItemDecoration(dividerItemDecoration)
        }
    }

    override fun isSwipeBack(): Boolean {
        return true
    }

    override fun onBack(tabId: Int) {
        // Logs only when the tab id is this fragment's hashCode, the value registered in onResume.
        if (tabId == hashCode()) {
            logScreenView(
                "/\u30b3\u30f3\u30c6\u30f3\u30c4/\u30c6\u30ec\u30d3/\u30bf\u30a4\u30c8\u30eb\u4e00\u89a7",
                tagFragment, "content_movie", "movie_title_list"
            )
        }
        // The base class is called for every tab id, whether or not it matched.
        super.onBack(tabId)
    }

    override fun onResume() {
        super.onResume()
        // Registers this fragment's hashCode so that onBack can match it later.
        shareViewModel.addHashCodeToTab(hashCode())
        logScreenView(
            "/\u30b3\u30f3\u30c6\u30f3\u30c4/\u30c6\u30ec\u30d3/\u30bf\u30a4\u30c8\u30eb\u4e00\u89a7",
            tagFragment, "content_movie", "movie_title_list"
        )
    }
}
