package app.bookmarks.movie

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import listener.ArticleActionListener
import listener.BlockActionListener
import app.util.setOnDebounceClickListener
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.databinding.BookmarksProductsBinding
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
     * This is false only while this fragment publishes its own share result, so its own observer
     * skips one refresh. It is reset to true after every event.
     */
    private var shouldRefresh: Boolean = true
    /**
     * The parent fragment owns BookmarksViewModel. It is resolved lazily because
     * requireParentFragment throws until this fragment is attached.
     */
    private val bookmarksMovieViewModel by lazy {  requireParentFragment().getViewModel<BookmarksViewModel>() }
    /**
     * This lazy has no locking, so the first access must not race across threads.
     */
    private val movieViewModel by lazy(LazyThreadSafetyMode.NONE){ getViewModel<BookmarksMovieViewModel>() }
    private val movieAdapter: BaseListAdapter<Article, *> = BookmarksMovieAdapter(this, true).apply {
        addBaseRecyclerAdapterCallBack(this@BookmarksMovieFragment)
    }

    override fun getLayoutId() = R.layout.fragment_recycler
    override fun getAdapter(): BaseListAdapter<Article, *> = movieAdapter
    override fun getViewModel(): BookmarksMovieViewModel = movieViewModel
    override fun getCustomRecyclerView(): CustomRecyclerView = viewBinding.recyclerViewBookmarksMovie
    override fun getTagFragment(): String = "BookmarksMovieFragment"
    override fun initData() {}

    override fun initView() {
        super.initView()
        activity?.let { getCustomRecyclerView().setupScroll(it) }
        // Inflated with no parent, because the recycler view takes it over as its empty view.
        val emptyView = BookmarksProductsBinding.inflate(LayoutInflater.from(context),null,false)
        emptyView.btnEmptyProductFavorite.setOnDebounceClickListener {
            (activity as MainActivity?)?.openMediaTab("media-movies")
        }
        emptyView.btnEmptyProductFavorite.text = getString(R.string.bookmarks_movie_empty)
        emptyView.titleText.text = getString(R.string.bookmarks_movies_text)
        emptyView.backButton.background =  ContextCompat.getDrawable(requireContext(), R.drawable.movie_bookmarks_empty)
        getCustomRecyclerView().setEmptyView(emptyView.root)
    }


    override fun loadDataInFirstTime(): Boolean {
        getViewModel().firstLoad(false)
        return super.loadDataInFirstTime()
    }

    override fun adjustMargin(position: Int) {
        // The margin flag is true for positions 0 through 5, the first six rows.
        setMarginRecyclerView(position <= 5)
    }

    override fun observeField() {
        super.observeField()
        shareViewModel.getShareVideoResult().observe(viewLifecycleOwner, {
            if (it == true && shouldRefresh) {
                getViewModel().refreshData()
            }
            shouldRefresh = true
        })
        // After a bookmark change, other observers are told to refresh, and this list flips the
        // row locally instead of reloading.
        getViewModel().getPositionLiveData().observe(viewLifecycleOwner, {
            it?.let { position ->
                shouldRefresh = false
                // This must come after shouldRefresh = false. setValue notifies active observers
                // synchronously, and the observer above would otherwise reload this list.
                shareViewModel.getShareVideoResult().setValue(true)
                (getAdapter() as BookmarksMovieAdapter).toggleBookmark(position)
            }
        })
        bookmarksMovieViewModel.resultBookmarkState.observe(viewLifecycleOwner){
            getCustomRecyclerView().setAppBarShow(false)
        }
        bookmarksMovieViewModel.resultBookmark.observe(viewLifecycleOwner){
            getCustomRecyclerView().scrollToTop()
        }
    }

    override fun onBookmarkClick(
        article: Article?,
        bookmarked: Boolean,
        position: Int,
        isTruckSelected: Boolean?
    ) {
        if (canNotClick()) return
        getViewModel().addRemoveBookmark(article, bookmarked, position)
    }

    override fun checkReloadEtag() {
        // Before the fragment is initialised, the reload is only flagged and runs later.
        if (isInitFragment()){
            getViewModel().checkReloadEtag()
        } else {
            setNeedReload(true)
        }
    }

    override fun onBack(tabSelected: Int) {
        // Logs only when the selected tab id equals this fragment's hashCode, the id registered in
        // onResume.
        if (tabSelected == hashCode()){
            logScreenView("/\u304a\u6c17\u306b\u5165\u308a/\u30c6\u30ec\u30d3", getTagFragment(), "favorite", "favorite_movie")
        }
        super.onBack(tabSelected)
    }

    override fun onResume() {
        super.onResume()
        // While a sync is pending, this fragment's hashCode is not registered as tab 3 and no
        // screen view is logged.
        if(shareViewModel.pendingSync.not()){
            shareViewModel.addHashCodeToTab(hashCode(),3)
            logScreenView("/お気に入り/テレビ", getTagFragment(), "favorite", "favorite_movie")
        }
    }

    override fun onDetailClick(article: Article?) {
        if (canNotClick()) return
        (activity as MainActivity?)?.openMovieDetail(article?.id)
    }

    companion object {
        fun newInstance(): BookmarksMovieFragment {
            return BookmarksMovieFragment()
        }
    }
}
