/*
 * Chooses a row layout and view holder from each Article's typeDisplay and diffs the list with
 * ArticleDiffCallback through BaseListAdapter. Type 0 gives an info-row link holder, type 3 gives
 * a square image-text holder, and every other type gives a section holder. Only the last two
 * receive the action listener.
 */
package mediaaudio

import android.view.LayoutInflater
import android.view.ViewGroup
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import app.databinding.InfoRowBinding
import app.databinding.ImageTextItemBinding
import app.databinding.SectionBinding
import diff.ArticleDiffCallback
import listener.ArticleActionListener
import app.product.viewholder.ArticleLinkViewHolder

class MediaAudioAdapter(private val listenerAction: ArticleActionListener?) : BaseListAdapter(ArticleDiffCallback.create()) {

    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, layoutType: Int) =
            when (layoutType) {
                0 -> {
                    val binding = InfoRowBinding.inflate(inflater, parent, false)
                    // Unlike the other branches, this holder is built without the listener.
                    ArticleLinkViewHolder(binding)
                }
                3 -> {
                    val binding = ImageTextItemBinding.inflate(inflater, parent, false)
                    ImageTextViewModelHolder(binding, listenerAction, 1f)
                }
                else -> {
                    val binding = SectionBinding.inflate(inflater, parent, false)
                    ArticleViewHolder(binding, listenerAction)
                }
            }

    override fun getItemViewType(position: Int): Int {
        // A position at or past data.size reports 2; for example, position 5 with five items gives
        // 2, which getViewHolder sends to its else branch.
        return if (data.size > position) {
            val type: Int
            // Assumes every entry in data is an Article.
            val itemDisplay = data[position] as Article
            type = itemDisplay.typeDisplay
            type
        } else 2
    }
}
