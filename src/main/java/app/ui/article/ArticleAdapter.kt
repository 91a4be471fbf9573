/*
 * Turns each Article in the list into a row. getItemViewType reads the article's typeDisplay, and
 * getViewHolder uses that type to inflate either a header holder for type 0 or an article holder
 * wired to the optional listener.
 */
package app.ui.article

import android.view.LayoutInflater
import android.view.ViewGroup
import diff.ArticleDiffCallback
import listener.ArticleActionListener
import com.prisario.kurashicom.data.models.Article
import app.databinding.ItemSectionBinding
import app.databinding.MessageItemBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class ArticleAdapter(private val listener: ArticleActionListener?) : BaseListAdapter(
    ArticleDiffCallback.create()
) {

    /**
     * A position at or past the end of the list falls back to type 1 rather than throwing, so with
     * 3 items position 3 gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data.size > position) {
            val item = data[position] as Article
            return item.typeDisplay
        } else {
            1
        }
    }

    // View type 0 is the header row, every other type is shown as an article list item
    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int,
    ): BaseViewHolder {
        return when (viewType) {
            0 -> ArticleHeaderViewHolder(
                MessageItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            // This branch and the else branch build the same holder.
            1 -> {
                val itemArticleListBinding = ItemSectionBinding.inflate(inflater, parent, false)
                ArticleViewHolder(itemArticleListBinding, listener)
            }
            else -> {
                val itemArticleListBinding = ItemSectionBinding.inflate(inflater, parent, false)
                ArticleViewHolder(itemArticleListBinding, listener)
            }
        }
    }
}
