package app.featuredetail

import android.os.Bundle
import androidx.lifecycle.Observer
import listener.ArticleActionListener
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import app.databinding.FragmentFeatureDetailBinding
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.media_feature.feature_detail.FeatureDetailViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeatureDetailFragment :
    BaseLoadMoreRefreshFragment<FragmentFeatureDetailBinding, FeatureDetailViewModel, Article>(),
    ArticleActionListener {

    companion object {
        /**
         * A null featureId leaves the argument unset, and Bundle.getInt then yields 0 when it is
         * read back.
         */
        fun create(featureId: Int?): FeatureDetailFragment {
            return FeatureDetailFragment().apply {
                arguments = Bundle().apply {
                    featureId?.let {
                        putInt("ARG_FEATURE_ID", it)
                    }
                }
            }
        }
    }

    override val viewModel: FeatureDetailViewModel by viewModel()
    // The screen-view observer of the last resume, replaced on the next one.
    private var titleObserver: Observer<String>? = null
    /**
     * This fragment is the click listener, so taps reach onArticleClick below.
     */
    override val adapter: BaseListAdapter = ArticleListAdapter(this)
    override fun isSwipeBack(): Boolean {
        return true
    }
    override val layoutId: Int
        get() = R.layout.fragment_media_feature_detail
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.recyclerView

    override val tagFragment: String
        get() = "FeatureDetailFragment"

    override fun onArticleClick(article: Article?) {
        if (canNotClick()) return

        // Assumes the host is MainActivity; any other host activity makes this cast throw
        // ClassCastException.
        activity?.run {
            (this as MainActivity).openArticleDetail(article?.id)
        }
    }

    override fun beforeAddContent() {
        shareViewModel.shareEnabled = false
        // The id is read back into the view model and is 0 when create got a null id.
        viewModel.setArticleId(arguments?.getInt("ARG_FEATURE_ID"))
        super.beforeAddContent()
    }

    override fun initData() {
        viewModel.firstLoad(true)
    }

    override fun onBack(requestCode: Int) {
        // Logs only for the request code equal to this fragment's hashCode, the same value
        // registered in onResume, and only once a title has loaded.
        if (requestCode == this.hashCode()) {
            viewModel.obsTextTitle.value?.let {
                logScreenView(
                    "/\u30b3\u30f3\u30c6\u30f3\u30c4/\u7279\u96c6/" + it,
                    tagFragment,
                    "content_article",
                    "article_story_detail",
                    viewModel.getArticleId().toString()
                )
            }
        }
        super.onBack(requestCode)
    }

    override fun onResume() {
        super.onResume()
        shareViewModel.addHashCodeToTab(hashCode())
        // LiveData delivers the current title to a newly added observer, so the screen view is
        // logged on each resume once a title exists, and again whenever the title changes. The
        // observer of the last resume is removed first, so each event logs once.
        titleObserver?.let { viewModel.obsTextTitle.removeObserver(it) }
        viewModel.obsTextTitle.observe(viewLifecycleOwner, Observer<String> {
            logScreenView(
                "/\u30b3\u30f3\u30c6\u30f3\u30c4/\u7279\u96c6/" + it,
                tagFragment,
                "content_article",
                "article_story_detail",
                viewModel.getArticleId().toString()
            )
        }.also { titleObserver = it })
    }
}
