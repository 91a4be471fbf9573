/*
 * Shows the bookmarked-movies tab as a paged, refreshable list built on
 * BaseLoadMoreRefreshFragment with a BookmarksMovieAdapter. Row clicks open a movie detail, and
 * bookmark clicks go to the view model's addRemoveBookmark. When the view model posts a position,
 * the fragment toggles that row locally and raises shareViewModel.shareVideoResult. The
 * shouldRefresh flag stops the fragment from reloading on a signal it raised itself. It also
 * reacts to the parent fragment's BookmarksViewModel, sets up an empty view that leads to the
 * movies tab, and logs a screen view on resume or tab return.
 */
package app.bookmarks.movie

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import listener.ArticleActionListener
import listeners.BlockActionListener
import app.display.setDebouncedClickListener
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import app.databinding.BookmarksProductsBinding2
import app.databinding.RecyclerBinding
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_movie.BookmarksMovieViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BookmarksMovieFragment : BaseLoadMoreRefreshFragment<RecyclerBinding, BookmarksMovieViewModel, Article>(),
    ArticleActionListener, BlockActionListener {

    /**
     * Set to false just before this fragment posts shareVideoResult itself, so the observer skips
     * one refresh and resets the flag to true. A signal from elsewhere finds the flag true and
     * reloads the list.
     */
    private var shouldRefresh: Boolean = true
    /**
     * Taken from the parent fragment's scope, so it is shared with that parent. It is looked up on
     * first use, which needs the fragment to be attached to a parent.
     */
    private val bookmarksMovieViewModel by lazy {  requireParentFragment().getViewModel<BookmarksViewModel>() }
    private val movieViewModel by lazy(LazyThreadSafetyMode.NONE){ getViewModel<BookmarksMovieViewModel>() }
    /**
     * Created together with the fragment instance. The fragment is passed both as the action
     * listener and to addBaseRecyclerAdapterCallBack, and the bookmark icon is shown.
     */
    private val movieAdapter: BaseListAdapter = BookmarksMovieAdapter(this, true).apply {
        addBaseRecyclerAdapterCallBack(this@BookmarksMovieFragment)
    }

    override val layoutId = R.layout.fragment_bookmarks_movie
    override val adapter: BaseListAdapter = movieAdapter
    override val viewModel: BookmarksMovieViewModel get() = movieViewModel
    override val customRecyclerView: CustomRecyclerView get() = viewBinding.recyclerView
    override val tagFragment: String = "BookmarksMovieFragment"
    override fun initData() {}

    override fun initView() {
        super.initView()
        activity?.let { customRecyclerView.setupScroll(it) }
        // Inflated without a parent and handed to setEmptyView. Its button asks MainActivity to
        // open the "media-movies" tab, and a click does nothing while activity is null.
        val emptyView = BookmarksProductsBinding2.inflate(LayoutInflater.from(context),null,false)
        emptyView.btnEmptyProductFavorite.setDebouncedClickListener {
            (activity as MainActivity?)?.openMediaTab("media-movies")
        }
        emptyView.btnEmptyProductFavorite.text = getString(R.string.bookmarks_movie_empty)
        emptyView.titleText.text = getString(R.string.bookmarks_movies_text)
        emptyView.backButton.background =  ContextCompat.getDrawable(requireContext(), R.drawable.movie_bookmarks_empty)
        customRecyclerView.setEmptyView(emptyView.root)
    }


    /**
     * firstLoad(false) runs before the base class's first-load logic, and the base result is
     * returned unchanged.
     */
    override fun loadDataInFirstTime(): Boolean {
        viewModel.firstLoad(false)
        return super.loadDataInFirstTime()
    }

    override fun onItemCountChanged(count: Int) {
        // The margin flag is true for counts 0 through 5.
        setMarginRecyclerView(count <= 5)
    }

    override fun observeField() {
        super.observeField()
        // Trace: if positionLiveData emits 4, shouldRefresh becomes false and shareVideoResult is
        // set to true. LiveData delivers that value at once to this active observer, which skips
        // refreshData and sets shouldRefresh back to true.
        shareViewModel.shareVideoResult.observe(viewLifecycleOwner, {
            if (it == true && shouldRefresh) {
                viewModel.refreshData()
            }
            shouldRefresh = true
        })
        // Null positions are ignored.
        viewModel.positionLiveData.observe(viewLifecycleOwner, {
            it?.let { position ->
                shouldRefresh = false
                shareViewModel.shareVideoResult.value = true
                (adapter as BookmarksMovieAdapter).toggleBookmark(position)
            }
        })
        // Any emission hides the app bar, whatever its value is.
        bookmarksMovieViewModel.bookmarksState.observe(viewLifecycleOwner){
            customRecyclerView.setAppBarShow(false)
        }
        bookmarksMovieViewModel.bookmarksResult.observe(viewLifecycleOwner){
            customRecyclerView.scrollToTop()
        }
    }

    /**
     * Ignored while canNotClick() is true. Otherwise the article, its current bookmark flag and
     * its position go to the view model.
     */
    override fun onBookmarkClick(
        article: Any?,
        bookmarked: Boolean,
        position: Int,
        isTruckSelected: Boolean?
    ) {
        if (canNotClick()) return
        viewModel.addRemoveBookmark(article as Article?, bookmarked, position)
    }

    /**
     * The check runs at once only after the fragment is initialised. Before that, it only sets
     * needReload.
     */
    override fun checkReloadEtag() {
        if (isInitFragment()){
            viewModel.checkReloadEtag()
        } else {
            needReload = true
        }
    }

    /**
     * Tabs are keyed by fragment hashCode, the same key that onResume registers with
     * addHashCodeToTab. The screen view is logged only when this fragment is the selected tab.
     */
    override fun onBack(tabSelected: Int) {
        if (tabSelected == hashCode()){
            logScreenView("/\u304a\u6c17\u306b\u5165\u308a/\u30c6\u30ec\u30d3", tagFragment, "favorite", "favorite_movie")
        }
        super.onBack(tabSelected)
    }

    override fun onResume() {
        super.onResume()
        // Both tab registration and logging are skipped while shareViewModel.pendingSync is true.
        if(shareViewModel.pendingSync.not()){
            shareViewModel.addHashCodeToTab(hashCode(),3)
            logScreenView("/お気に入り/テレビ", tagFragment, "favorite", "favorite_movie")
        }
    }

    /**
     * A null article passes a null id to openMovieDetail.
     */
    override fun onItemClick(article: Any?) {
        if (canNotClick()) return
        (activity as MainActivity?)?.openMovieDetail((article as Article?)?.id)
    }

    companion object {
        fun create(): BookmarksMovieFragment {
            return BookmarksMovieFragment()
        }
    }
}
