/*
 * Lists bookmark-all search results in two row kinds, diffed with
 * ArticleDiffCallback.bookmarkAllDiff.
 */
package ui.search.all

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SectionBinding
import app.databinding.SwitchItemBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import diff.ArticleDiffCallback
import listener.ArticleActionListener

class SearchAllAdapter(
    private val listener: ArticleActionListener
) : BaseListAdapter(ArticleDiffCallback.bookmarkAllDiff()) {
    /**
     * Only position 0 is type 0, so the first row is always an ArticleItemHolder and every later
     * row is an AudioItemHolder sharing one listener; a list of 4 gives one article row and three
     * audio rows.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        type: Int
    ): BaseViewHolder = if (type == 0) {
        ArticleItemHolder(SwitchItemBinding.inflate(inflater, parent, false))
    } else {
        AudioItemHolder(SectionBinding.inflate(inflater, parent, false), listener)
    }
}
