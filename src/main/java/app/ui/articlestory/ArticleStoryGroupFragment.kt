/*
 * Shows a refreshable list of articles for one story group that can load more, with loading and
 * paging driven by the base fragment and the view model. The group id travels in the fragment
 * arguments that create sets, is handed to the view model in beforeAddContent, and initData asks
 * the view model for its first load. Screen views are logged on resume and on back, chosen by the
 * view model's group type. Taps on list items come back through onArticleClick, which opens the
 * article detail in the hosting MainActivity.
 */
package app.ui.articlestory

import android.os.Bundle
import com.prisario.kurashicom.R
import app.databinding.ArticleStoryGroupBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import article.ArticleListAdapter
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.media.media_feature.story_group.ArticleStoryGroupViewModel
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import listener.ArticleActionListener

class ArticleStoryGroupFragment :
    BaseLoadMoreRefreshFragment<ArticleStoryGroupBinding, ArticleStoryGroupViewModel, Article>(),
    ArticleActionListener {

    override val tagFragment: String
        get() = "ArticleStoryGroupFragment"
    override val layoutId: Int
        get() = R.layout.fragment_article_story_group

    /**
     * Koin resolves the view model on first access; LazyThreadSafetyMode.NONE skips locking, so
     * that first access must stay on one thread.
     */
    override val viewModel: ArticleStoryGroupViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ArticleStoryGroupViewModel>()
    }

    /**
     * Built eagerly when the fragment is constructed, before any view exists, and given this
     * fragment as its listener.
     */
    override val adapter: BaseListAdapter =
        ArticleListAdapter(this)

    /**
     * Reads the binding on every call, so it is only usable while the view exists.
     */
    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.storyList

    override fun initData() {
        viewModel.firstLoad(false)
    }

    override fun beforeAddContent() {
        shareViewModel.shareEnabled = false
        // When create got a null id, the key is absent and Bundle.getInt returns 0, so the view
        // model receives 0; null only arrives when arguments themselves are null.
        viewModel.setCategoryId(arguments?.getInt("ARG_ARTICLE_STORY_GROUP_ID"))
        super.beforeAddContent()
    }

    override fun onBack(requestCode: Int) {
        // Only logs when the request code equals this fragment's hashCode, the same value onResume
        // registers with the shared view model.
        if (requestCode == hashCode()) {
            // Group type 1 is the story list, 2 the column list
            when (viewModel.getGroupType()) {
                1 -> {
                    logScreenView(
                        "/\u30b3\u30f3\u30c6\u30f3\u30c4/\u7279\u96c6\uff08\u5358\u72ec\uff09",
                        tagFragment,
                        "content_article",
                        "article_story_list"
                    )
                }
                2 -> {
                    logScreenView(
                        "/\u30b3\u30f3\u30c6\u30f3\u30c4/\u30df\u30cb\u30b3\u30e9\u30e0\uff08\u5358\u72ec\uff09",
                        tagFragment,
                        "content_article",
                        "article_column_list"
                    )
                }
            }
        }
        // Runs for every request code, matching or not.
        super.onBack(requestCode)
    }

    override fun onResume() {
        super.onResume()
        shareViewModel.addHashCodeToTab(this.hashCode())
        // Group types other than 1 and 2 log nothing.
        when (viewModel.getGroupType()) {
            1 -> {
                logScreenView(
                    "/\u30b3\u30f3\u30c6\u30f3\u30c4/\u7279\u96c6\uff08\u5358\u72ec\uff09",
                    tagFragment,
                    "content_article",
                    "article_story_list"
                )
            }
            2 -> {
                logScreenView(
                    "/\u30b3\u30f3\u30c6\u30f3\u30c4/\u30df\u30cb\u30b3\u30e9\u30e0\uff08\u5358\u72ec\uff09",
                    tagFragment,
                    "content_article",
                    "article_column_list"
                )
            }
        }
    }

    override fun onArticleClick(article: Article?) {
        if (canNotClick()) {
            return
        }
        // Nothing happens while detached from an activity, and the host must be a MainActivity for
        // the cast to succeed.
        activity?.let {
            // Only column groups log a detail view; story groups open the article without logging.
            if (viewModel.getGroupType() == 2) {
                val namePath =
                    "${viewModel.obsTextTitle.value}/${article?.name}"
                this.logScreenView(
                    "/\u30b3\u30f3\u30c6\u30f3\u30c4/\u8a18\u4e8b/" + namePath,
                    tagFragment,
                    "content_article",
                    "article_column_detail",
                    "${viewModel.getGroupType()}"
                )
            }
            (it as MainActivity).openFeatureDetail(articleId = article?.id)
        }
    }

    override fun isSwipeBack(): Boolean = true

    companion object {
        fun create(articleStoryGroupId: Int?) =
            ArticleStoryGroupFragment().apply {
                val args = Bundle()
                if (articleStoryGroupId != null) {
                    args.putInt("ARG_ARTICLE_STORY_GROUP_ID", articleStoryGroupId)
                }
                // Arguments are always set, even when empty, so beforeAddContent never sees null
                // arguments from this factory.
                arguments = args
            }
    }
}
