/*
 * Shows a movie title's detail list in a load-more and refresh screen, with ArticleListAdapter
 * reporting clicks back to this fragment. The id given to create is kept in the arguments and
 * copied into the view model's articleId in beforeAddContent, and initData asks the view model to
 * load. Each title emitted by the view model is logged as a screen view; on back, the log is
 * repeated only for the tab hash that onResume registered.
 */
package app.ui.contentdetail

import android.os.Bundle
import app.databinding.AbstractMovieTitleDetailBinding
import listener.ArticleActionListener
import app.res.LayoutIds
import app.res.StringIds
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.media_movie.movie_title_detail.MovieTitleDetailViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView

class MovieTitleDetailFragment : BaseLoadMoreRefreshFragment<AbstractMovieTitleDetailBinding, MovieTitleDetailViewModel, Article>(),
    ArticleActionListener {

    override val adapter: BaseListAdapter = ArticleListAdapter(this)
    /**
     * NONE mode skips synchronization, so the view model must be first read from a single thread.
     */
    override val viewModel: MovieTitleDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MovieTitleDetailViewModel>()
    }

    companion object {
        fun create(movieTitleId: Int?): MovieTitleDetailFragment =
            MovieTitleDetailFragment().apply {
                arguments = Bundle().apply {
                    // A null id leaves the key absent, which beforeAddContent later reads as 0
                    // because Bundle.getInt defaults to 0.
                    movieTitleId?.let { putInt("ARG_MOVIE_TITLE_DETAIL", it) }
                }
            }
    }

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val layoutId: Int
        get() = LayoutIds.fragment_movie_title_detail

    override val tagFragment: String
        get() = "MovieTitleDetailFragment"

    override fun initData() {
        viewModel.loadMovieTitleDetail()
    }

    override fun initView() {
        super.initView()
        viewBinding.includedHeader.title.text = getString(StringIds.movie_title_detail_title)
    }

    override fun onArticleClick(product: Article?) {
        if (canNotClick()) return
        if (activity != null) {
            when {
                // The host must be a MainActivity; a null product falls to the else branch and
                // opens an article detail with a null id.
                product?.type == "movie" -> (activity as MainActivity).openMovieDetail(product.id)
                else -> (activity as MainActivity).openArticleDetail(product?.id)
            }
        }
    }

    override fun beforeAddContent() {
        shareViewModel.shareEnabled = false
        // This is set before the base call so that articleId is filled when the base continues;
        // with no arguments at all it is null.
        viewModel.articleId.value = arguments?.getInt("ARG_MOVIE_TITLE_DETAIL")
        super.beforeAddContent()
    }

    override fun isSwipeBack(): Boolean {
        return true
    }

    override fun observeField() {
        super.observeField()
        viewModel.obsTextTitle.observe(viewLifecycleOwner) {
            logScreenView("/コンテンツ/テレビ/$it",
                    tagFragment,
                    "content_movie",
                    "movie_title",
                    viewModel.articleId.value.toString())
        }
    }

    override fun onBack(tabHash: Int) {
        // The match holds only when the back event belongs to this fragment's own registered hash.
        if (tabHash == hashCode()) {
            if (viewModel.obsTextTitle.value != null) {
                logScreenView("/コンテンツ/テレビ/${viewModel.obsTextTitle.value}",
                        tagFragment,
                        "content_movie",
                        "movie_title",
                        viewModel.articleId.value.toString())
            }
        }
        super.onBack(tabHash)
    }

    override fun onResume() {
        shareViewModel.addHashCodeToTab(hashCode())
        super.onResume()
    }

}
