/*
 * Chooses row holders for the category results list by position: the first row uses a header
 * holder on an InfoRowBinding and every later row an ArticleViewHolder that forwards selections to
 * the CategoryListener.
 */
package search.article

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.EmptyBinding
import app.databinding.InfoRowBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listeners.CategoryListener
import diff.ArticleDiffCallback
import ui.searchaudio.ArticleHeaderViewHolder

class ArticleSearchAdapter(
    private val listener: CategoryListener?
) : BaseListAdapter(ArticleDiffCallback.create()) {
    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder =
        if (viewType == 0) {
            ArticleHeaderViewHolder(InfoRowBinding.inflate(inflater, parent, false))
        } else {
            // The listener may be null; rows then still bind, but their clicks reach no one.
            ArticleViewHolder(EmptyBinding.inflate(inflater, parent, false), listener)
        }

    override fun getItemViewType(position: Int): Int =
        if (position == 0) 0 else 1
}
