/*
 * Chooses between a link-header row and a two-article card row for each ArticleDisplay. Its
 * typeDisplay picks the view type, and the view type picks the matching holder.
 */
package app.ui.littlepress

import listener.ArticleActionListener
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ActionsBinding
import app.databinding.ProfileBinding
import com.prisario.kurashicom.data.models.display.ArticleDisplay
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import diff.ArticleDiffCallback

class ArticleListAdapter(
    private val listener: ArticleActionListener?
) : BaseListAdapter(ArticleDiffCallback.create()) {

    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 0
    }

    override fun getItemViewType(position: Int): Int {
        // For example, typeDisplay 1 gives TYPE_HEADER, while any other value, or a position past
        // the end of data, falls back to TYPE_ITEM.
        return if (data.size > position && (data[position] as ArticleDisplay).typeDisplay == TYPE_HEADER) {
            TYPE_HEADER
        } else {
            TYPE_ITEM
        }
    }

    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Any view type other than TYPE_HEADER builds a card holder whose images use the fixed
            // width ratio of 0.75.
            TYPE_HEADER -> LinkHeaderViewHolder(
                ProfileBinding.inflate(inflater, parent, false),
                listener
            )
            else -> ArticleCardViewHolder(
                ActionsBinding.inflate(inflater, parent, false),
                listener,
                0.75f
            )
        }
    }
}
