package app.articles

import android.view.LayoutInflater
import android.view.ViewGroup
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import app.databinding.SectionBinding
import diff.ArticleDiffCallback
import app.ui.contentdetail.AudioArticleViewHolder
import listener.ArticleActionListener

/**
 * Every view type gets the same AudioArticleViewHolder, so viewType never reaches the holder.
 */
class ArticleListAdapter(
    private val listener: ArticleActionListener
) : BaseListAdapter(ArticleDiffCallback.create()) {
    override fun getItemViewType(position: Int): Int {
        // Items in data must be Article or the cast throws. Positions past the end of data fall
        // back to type 2.
        return if (data.size > position) {
            (data[position] as Article).typeDisplay
        } else {
            // Fallback view type for positions outside the current data
            2
        }
    }

    override fun getViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): BaseViewHolder {
        return AudioArticleViewHolder(
            SectionBinding.inflate(inflater, parent, false),
            listener
        )
    }
}
