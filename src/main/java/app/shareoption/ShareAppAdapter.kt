/*
 * Shows share targets as a grid of cells, each with a square icon and an application name.
 * getViewHolder inflates item_share and gives ShareAppViewHolder an icon side equal to the cell
 * width itemSize minus the share_list_padding dimension. bindData then applies that side to both
 * the width and the height of the icon view.
 */
package app.shareoption

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import diff.ArticleDiffCallback
import listener.ArticleActionListener
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.display.ItemShare
import app.databinding.ItemActionBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import org.koin.java.KoinJavaComponent.inject

class ShareAppAdapter(private val listener: ArticleActionListener?, private val itemSize: Int) :
    BaseListAdapter(ArticleDiffCallback.itemShareCallback()) {

    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder {
        val context: Context by inject(Context::class.java)
        val binding: ItemActionBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_share,
            parent,
            false
        )
        // Example: a 260 px cell and a 40 px padding give a 220 px icon, and toInt cuts off any
        // fraction of the dimension.
        val iconWidth = itemSize - context.resources.getDimension(R.dimen.share_list_padding).toInt()
        return ShareAppViewHolder(
            binding,
            listener,
            iconWidth
        )
    }

    /**
     * Its itemSize is the reduced icon side, not the adapter's cell width.
     */
    inner class ShareAppViewHolder(binding: ItemActionBinding, private val listener: ArticleActionListener?, private val itemSize: Int) :
        BaseViewHolder(binding) {
        override fun bindData(itemDisplay: Any?) {
            itemDisplay as ItemShare
            (binding as ItemActionBinding).run {
                val params = iconView.layoutParams
                params.width = itemSize
                params.height = itemSize
                iconView.layoutParams = params
                iconView.setImageDrawable(itemDisplay.icon)
                titleView.text = itemDisplay.applicationName
            }
        }

        /**
         * Nothing happens when the listener is null.
         */
        fun onItemClick() {
            listener?.onItemClick(itemDisplay)
        }
    }
}
