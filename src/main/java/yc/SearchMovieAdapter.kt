package yc

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.EmptyLayoutBinding
import app.databinding.InfoRowBinding
import app.databinding.NavigationBindingBase
import app.databinding.SwitchItemBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener
import diff.ArticleDiffCallback
import search.article.ArticleTitleViewHolder
import ui.searchaudio.ArticleHeaderViewHolder
import ui.searchaudio.ArticleViewHolder

/**
 * Adapter hiển thị danh sách movie phim cho màn hình Search.
 */
class SearchMovieAdapter(
    private val listener: ArticleActionListener
) : BaseListAdapter(ArticleDiffCallback.create()) {

    // true while no search query is set: the default list layout is used
    private var useNewLayout = false

    /**
     * Only 0 stays 0; every other value, negatives included, becomes 1. The new layout adds 2, so
     * a holder of one layout is never reused for the other.
     */
    override fun getItemViewType(viewType: Int): Int {
        return (if (viewType == 0) 0 else 1) + (if (useNewLayout) 2 else 0)
    }

    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        return if (viewType % 2 == 0) {
            if (viewType >= 2) {
                ArticleHeaderViewHolder(
                    InfoRowBinding
                        .inflate(inflater, parent, false)
                )
            } else {
                ArticleTitleViewHolder(
                    SwitchItemBinding
                        .inflate(inflater, parent, false)
                )
            }

        } else {
            if (viewType >= 2) {
                ArticleViewHolder(
                    EmptyLayoutBinding
                        .inflate(inflater, parent, false),
                    listener = listener,
                    ratio = 1.78f
                )
            } else {
                MovieListViewHolder(
                    NavigationBindingBase
                        .inflate(inflater, parent, false),
                    listener = listener,
                    needSwipe = false
                )
            }
        }
    }

    /**
     * Does not refresh the list; the rows bound after this call take the new layout.
     */
    fun setUseNewLayout(useNewLayout: Boolean) {
        this.useNewLayout = useNewLayout
    }
}
