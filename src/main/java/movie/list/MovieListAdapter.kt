/*
 * Chooses a view holder for each Article from its typeDisplay value and hands the listener to the
 * holders that take one. Item identity and change checks come from ArticleDiffCallback.
 */
package movie.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AbstractIncludeContainerBinding
import app.databinding.ImagePairBinding
import app.databinding.InfoRowBinding
import app.product.viewholder.ArticleLinkViewHolder
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import diff.ArticleDiffCallback
import listener.ArticleActionListener

class MovieListAdapter(private val listener: ArticleActionListener) :
    BaseListAdapter(ArticleDiffCallback.create()) {


    override fun getItemViewType(position: Int): Int {
        // Positions past the end of data report type 4, which has no branch of its own and so gets
        // a movie card; e.g. with 3 items, position 3 yields 4.
        return if (data.size > position) (data[position] as Article).typeDisplay else 4
    }

    override fun getViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater,
            i: Int
    ): BaseViewHolder {

        // Type 0 gets a link row with no listener, 7 a header, 5 a title pair at ratio 1.78, and
        // every other type a card that shows the title name.
        return when (i) {
            0 -> {
                ArticleLinkViewHolder(
                        InfoRowBinding.inflate(inflater,
                                parent,
                                false)
                )
            }

            7 -> {
                ArticleHeaderViewHolder(
                        InfoRowBinding.inflate(inflater,
                                parent,
                                false), listener
                )
            }

            5 -> {
                MovieTitleViewHolder(
                        ImagePairBinding.inflate(inflater,
                                parent,
                                false), listener, 1.78f
                )
            }

            else -> {
                MovieCardViewHolder(
                        AbstractIncludeContainerBinding.inflate(
                                inflater,
                                parent,
                                false
                        ), listener, true
                )
            }
        }

    }
}
