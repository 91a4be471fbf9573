/*
 * Chooses row holders for the article list by position: the first row is bound as a switch-style
 * title and every later row as an article item that reports actions to the given listener.
 */
package search.article

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SectionBinding
import app.databinding.SwitchItemBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener
import diff.ArticleDiffCallback

class ArticleListAdapter(
    private val listener: ArticleActionListener?
) : BaseListAdapter(ArticleDiffCallback.create()) {
    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder =
        if (viewType == 0) {
            ArticleTitleViewHolder(SwitchItemBinding.inflate(inflater, parent, false))
        } else {
            ArticleItemViewHolder(SectionBinding.inflate(inflater, parent, false), listener)
        }

    /**
     * Position 0 gives type 0, so only one title row exists; position 3, for example, gives type
     * 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) 0 else 1
}
