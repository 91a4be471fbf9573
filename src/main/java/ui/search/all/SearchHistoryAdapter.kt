/*
 * Lists search history strings, diffed with ArticleDiffCallback.historyDiff.
 */
package ui.search.all

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ContentViewBinding
import app.databinding.InfoRowBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import diff.ArticleDiffCallback
import listeners.CategoryListener

class SearchHistoryAdapter(
    private val listener: CategoryListener
) : BaseListAdapter(ArticleDiffCallback.historyDiff()) {
    /**
     * Position 0 becomes a SearchHistoryHolder, given this adapter so it can read the data size;
     * every later position becomes a HeaderViewModel wired to the CategoryListener.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        type: Int
    ): BaseViewHolder = if (type == 0) {
        SearchHistoryHolder(InfoRowBinding.inflate(inflater, parent, false), this)
    } else {
        HeaderViewModel(ContentViewBinding.inflate(inflater, parent, false), listener)
    }
}
