/*
 * Shows a BlockDisplay's item title through LiveData and sends row clicks to the optional
 * listener. bindData casts the item and delegates to bind.
 */
package app.pribevik

import androidx.lifecycle.MutableLiveData
import app.databinding.InflatableBinding
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener

class BlockLinkViewHolder(binding: InflatableBinding, private val listener: ArticleActionListener?) : BaseViewHolder(binding) {
    val title = MutableLiveData<String>()

    override fun bindData(item: Any?) {
        bind(item as BlockDisplay)
    }

    fun bind(itemDisplay: BlockDisplay) {
        // A null item or title gives an empty string, so a recycled row never keeps an old title.
        title.value = itemDisplay.item?.title.orEmpty()
        binding.root.setOnClickListener { onItemClick(itemDisplay) }
    }

    private fun onItemClick(itemDisplay: BlockDisplay) {
        listener?.onItemClick(itemDisplay)
    }
}
