package app.featuredetail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.diff.ArticleDiffCallback
import app.listener.ArticleActionListener
import app.section.SectionViewHolder
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.databinding.RatioImageBinding
import app.databinding.SectionBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class ArticleListAdapter(private val listener: ArticleActionListener<Article>?) :
    BaseListAdapter<Article>(ArticleDiffCallback.articleCallback()) {

    /**
     * Any position at or past data.size maps to view type 6 and so gets a SectionViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // Positions past the loaded data use view type 6
        return if (data.size <= position) {
            6
        } else {
            data[position].typeDisplay
        }
    }

    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder<Article> {
        return when (viewType) {
            // Only view type 6 gets the section layout; every other typeDisplay value falls
            // through to ArticleViewHolder.
            6 -> SectionViewHolder(
                SectionBinding.inflate(inflater, parent, false), listener
            )
            else -> ArticleViewHolder(
                RatioImageBinding.inflate(inflater, parent, false), listener
            )
        }
    }
}
