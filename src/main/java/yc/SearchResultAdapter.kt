/*
 * Adapter for the results list with two row kinds: type 0 gets a header row from InfoRowBinding,
 * and type 1 gets an ArticleViewHolder wired to the listener with ratio 1.78f. This is the same
 * pairing that SearchMovieAdapter uses in its new layout.
 */
package yc

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.EmptyLayoutBinding
import app.databinding.InfoRowBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener
import diff.ArticleDiffCallback
import ui.searchaudio.ArticleHeaderViewHolder
import ui.searchaudio.ArticleViewHolder

class SearchResultAdapter(
    private val listener: ArticleActionListener
) : BaseListAdapter(ArticleDiffCallback.create()) {

    /**
     * Every non-zero value, negatives included, becomes 1, so only two holder kinds exist.
     */
    override fun getItemViewType(viewType: Int): Int =
        if (viewType == 0) 0 else 1

    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        return if (viewType == 0) {
            ArticleHeaderViewHolder(
                InfoRowBinding
                    .inflate(inflater, parent, false)
            )
        } else {
            ArticleViewHolder(
                EmptyLayoutBinding
                    .inflate(inflater, parent, false),
                listener = listener,
                ratio = 1.78f
            )
        }
    }
}
