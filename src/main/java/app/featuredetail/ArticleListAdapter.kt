/*
 * Chooses a row layout for each article position and builds its view holder. getItemViewType reads
 * typeDisplay from each Article. getViewHolder turns type 6 into an AudioArticleViewHolder on a
 * section layout and any other type into an ArticleViewHolder on a ratio-image layout, and both
 * get the same listener, which may be null.
 */
package app.featuredetail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.contentdetail.AudioArticleViewHolder
import diff.ArticleDiffCallback
import listener.ArticleActionListener
import com.prisario.kurashicom.data.models.Article
import app.databinding.RatioImageBinding3
import app.databinding.SectionBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class ArticleListAdapter(private val listener: ArticleActionListener?) :
    BaseListAdapter(ArticleDiffCallback.create()) {

    /**
     * Any position at or past data.size maps to view type 6 and so gets a section row.
     */
    override fun getItemViewType(position: Int): Int {
        // Positions past the loaded data use view type 6
        return if (data.size <= position) {
            6
        } else {
            (data[position] as Article).typeDisplay
        }
    }

    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder {
        // An Article whose typeDisplay is 6 also lands in the section branch.
        return when (viewType) {
            6 -> AudioArticleViewHolder(
                SectionBinding.inflate(inflater, parent, false), listener
            )
            else -> ArticleViewHolder(
                RatioImageBinding3.inflate(inflater, parent, false), listener
            )
        }
    }
}
