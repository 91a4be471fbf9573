/*
 * Builds list rows for Article items, picking a view holder from each article's typeDisplay value.
 * getItemViewType turns a position into that value, and getViewHolder turns the value into a
 * binding and holder, handing the shared listener to the holders that take one.
 */
package app.ui.contentdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AbstractIncludeContainerBinding
import app.databinding.InfoRowBinding
import app.databinding.SectionBinding
import diff.ArticleDiffCallback
import listener.ArticleActionListener
import app.product.viewholder.ArticleLinkViewHolder
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import movie.list.MovieCardViewHolder

class ArticleListAdapter(private val itemListener: ArticleActionListener?) : BaseListAdapter(
    ArticleDiffCallback.create()) {
    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        // Only 0 and 5 get their own row kinds; 4 and any other value (for example a typeDisplay
        // of 7) fall through to a movie card.
        return when (viewType) {
            // link row
            0 -> {
                val binding = InfoRowBinding.inflate(inflater, parent, false)
                ArticleLinkViewHolder(binding)
            }
            // audio content
            5 -> {
                val binding = SectionBinding.inflate(inflater, parent, false)
                AudioArticleViewHolder(binding, itemListener)
            }
            4 -> {
                val binding = AbstractIncludeContainerBinding.inflate(inflater, parent, false)
                MovieCardViewHolder(binding, itemListener, false)
            }
            else -> {
                val binding = AbstractIncludeContainerBinding.inflate(inflater, parent, false)
                MovieCardViewHolder(binding, itemListener, false)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the end of data report 4, the movie card type; every item in data must be
        // an Article, or the cast throws.
        return if (data.size > position) (data[position] as Article).typeDisplay else 4

    }
}
