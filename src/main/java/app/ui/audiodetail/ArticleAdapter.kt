/*
 * Picks a row layout and view holder per item, with view type 2 giving a section row and every
 * other type a text pair row; both holders get the same action listener.
 */
package app.ui.audiodetail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SectionBinding
import app.databinding.TextPairBinding
import app.ui.contentdetail.AudioArticleViewHolder
import diff.ArticleDiffCallback
import listener.ArticleActionListener
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class ArticleAdapter(private val listener: ArticleActionListener?) : BaseListAdapter(ArticleDiffCallback.create()) {
    /**
     * Inside the data the type is the article's typeDisplay, so an article with typeDisplay 2 also
     * gets a section row.
     */
    override fun getItemViewType(position: Int): Int {
        // Positions past the data use view type 2 (section row).
        return if (data.size > position) {
            (data[position] as Article).typeDisplay
        } else 2
    }

    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder {
        if (viewType == 2) {
            val binding = SectionBinding.inflate(inflater, parent, false)
            return AudioArticleViewHolder(binding, listener)
        } else {
            val binding = TextPairBinding.inflate(inflater, parent, false)
            return ArticleViewHolder(
                binding,
                listener
            )
        }
    }
}
