/*
 * Hosts a list of articles for the id passed to create, and logs screen views whose path depends
 * on the from-search flag. create stores the id and flag in the arguments; beforeAddContent copies
 * the id into the ViewModel before the base class adds content, and initData starts the first
 * load. onResume registers this fragment's hash code with the shared ViewModel, and onBack logs
 * again only when the code it receives matches. Row taps come back through ArticleActionListener
 * and open the article detail.
 */
package app.articles

import android.os.Bundle
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.search.search_article.article_default_detail.ArticleDefaultDetailViewModel
import app.databinding.ArticleDefaultDetailBinding
import listener.ArticleActionListener
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArticleDefaultDetailFragment :
    BaseLoadMoreRefreshFragment<ArticleDefaultDetailBinding, ArticleDefaultDetailViewModel, Article>(),
    ArticleActionListener {
    /**
     * The fragment itself is passed as the listener, so taps on list rows arrive at
     * onArticleClick.
     */
    override val adapter: BaseListAdapter = ArticleListAdapter(this)

    override val viewModel: ArticleDefaultDetailViewModel by viewModel()
    override fun onBack(stackHashCode: Int) {
        // Only a matching hash code logs, and a null title logs nothing; super.onBack runs in
        // every case.
        if (stackHashCode == hashCode()) {
            viewModel.obsTextTitle.value?.let {
                logScreenView(
                    if (arguments?.getBoolean("ARG_IS_DEFAULT_FROM_SEARCH") == true) {
                        "検索/search_article" + it
                    } else
                        "/コンテンツ/記事/カテゴリー/" + it,
                    tagFragment,
                    "content_article",
                    "article_category",
                    viewModel.articleId.toString()
                )
            }
        }
        super.onBack(stackHashCode)

    }

    override val tagFragment = "ArticleDefaultDetailFragment"

    override val layoutId = R.layout.fragment_search_article_default_detail

    override val customRecyclerView: CustomRecyclerView
        get() = viewBinding.resultsList

    override fun isSwipeBack() = true

    override fun observeField() {
        super.observeField()
        // Logs a screen view on every title change. The path prefix depends on whether create
        // was called with isDefaultFromSearch.
        viewModel.obsTextTitle.observe(viewLifecycleOwner) {
            logScreenView(
                if (arguments?.getBoolean("ARG_IS_DEFAULT_FROM_SEARCH") == true) {
                    "検索/記事/カテゴリー/" + it
                } else
                    "/コンテンツ/記事/カテゴリー/" + it,
                tagFragment,
                "content_article",
                "article_category",
                viewModel.articleId.toString()
            )
        }
    }

    override fun initData() {
        viewModel.firstLoad(true)
    }

    override fun onArticleClick(article: Article?) {
        // A null article sends a null id to openArticleDetail.
        if (canNotClick()) return
        (activity as MainActivity?)?.openArticleDetail(article?.id)
    }

    override fun onResume() {
        // This is the value onBack later compares its stackHashCode with.
        shareViewModel.addHashCodeToTab(hashCode())
        super.onResume()
    }

    override fun beforeAddContent() {
        shareViewModel.shareEnabled = false
        // Set before super so the id is in place when the base class adds content; when create
        // left the id key out, getInt gives 0.
        viewModel.articleId = arguments?.getInt("ARG_ID_ARTICLE_TITLE_DETAIL")
        super.beforeAddContent()
    }

    override fun initView() {
        super.initView()
        viewBinding.headerInclude.title.text =
            getString(R.string.title_article_default_detail)
    }

    companion object {
        fun create(id: Int?, isDefaultFromSearch: Boolean) =
            ArticleDefaultDetailFragment().apply {
                arguments = Bundle().apply {
                    // A null id leaves the key out rather than storing a value.
                    id?.let { putInt("ARG_ID_ARTICLE_TITLE_DETAIL", id) }
                    putBoolean("ARG_IS_DEFAULT_FROM_SEARCH", isDefaultFromSearch)
                }
            }
    }
}
