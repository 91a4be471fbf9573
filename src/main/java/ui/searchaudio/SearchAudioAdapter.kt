/*
 * Supplies the audio search list's rows. Position 0 always becomes a header row, and every later
 * position becomes an article row wired to the shared click listener. Diffing goes through
 * ArticleDiffCallback.
 */
package ui.searchaudio

import android.view.LayoutInflater
import android.view.ViewGroup
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import app.databinding.EmptyLayoutBinding
import app.databinding.InfoRowBinding
import diff.ArticleDiffCallback
import listener.ArticleActionListener

class SearchAudioAdapter(
    private val callback: ArticleActionListener?
) : BaseListAdapter(ArticleDiffCallback.create()) {

    override fun getItemViewType(position: Int): Int {
        // The type is chosen by position alone, so position 0 is a header even when item 0 is an
        // article; for example, position 3 gives type 1.
        return if (position == 0) 0 else 1
    }

    override fun getViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): BaseViewHolder {
        return if (viewType == 0) {
            ArticleHeaderViewHolder(InfoRowBinding.inflate(inflater, parent, false))
        } else {
            // With a ratio of 1f, the scale field of each article row is set to 1.
            ArticleViewHolder(
                EmptyLayoutBinding.inflate(inflater, parent, false),
                callback,
                1f
            )
        }
    }
}
