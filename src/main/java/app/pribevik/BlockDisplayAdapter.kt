/*
 * Picks one of three view holders for each BlockDisplay from its giftType. getItemViewType maps
 * giftType onto the three constants, and getViewHolder inflates the matching binding and builds
 * the holder. Category blocks get the image holder, descriptions the text holder, and links and
 * anything unknown the link holder. Only the image and link holders receive the click listener.
 */
package app.pribevik

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.InflatableBinding
import app.databinding.RatioImageBinding2
import app.databinding.ViewModelBinding
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener
import diff.ArticleDiffCallback

class BlockDisplayAdapter(private val listener: ArticleActionListener?) :
    BaseListAdapter(ArticleDiffCallback.create()) {
    override fun getItemViewType(position: Int): Int {
        // A position past the end of data returns GIFT_LINK instead of indexing out of range. The
        // cast throws if an item is not a BlockDisplay.
        return if (data.size > position) {
            // Any other giftType, for example 5 or null, falls back to GIFT_LINK.
            when ((data[position] as BlockDisplay).giftType) {
                GIFT_CATEGORY -> GIFT_CATEGORY
                GIFT_LINK -> GIFT_LINK
                GIFT_DESCRIPTION -> GIFT_DESCRIPTION
                else -> GIFT_LINK
            }
        } else {
            GIFT_LINK
        }
    }

    override fun getViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            GIFT_LINK -> {
                val viewBinding = InflatableBinding.inflate(inflater, parent, false)
                BlockLinkViewHolder(viewBinding, listener = listener)
            }
            GIFT_DESCRIPTION -> {
                val viewBinding = ViewModelBinding.inflate(inflater, parent, false)
                BlockTextViewHolder(viewBinding)
            }
            else -> {
                val viewBinding = RatioImageBinding2.inflate(inflater, parent, false)
                BlockImageViewHolder(viewBinding, listener = listener)
            }
        }
    }

    /**
     * These values serve as both giftType codes and view types. PribeVikFragment also reads
     * GIFT_CATEGORY.
     */
    companion object {
        const val GIFT_CATEGORY = 1
        const val GIFT_LINK = 2
        const val GIFT_DESCRIPTION = 3
    }
}
