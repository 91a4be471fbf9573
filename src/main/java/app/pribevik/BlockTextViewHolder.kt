/*
 * Text-only holder for description blocks. It casts the item and publishes its title, or an empty
 * string when item or title is null, and attaches no click handling.
 */
package app.pribevik

import androidx.lifecycle.MutableLiveData
import app.databinding.ViewModelBinding
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class BlockTextViewHolder(binding: ViewModelBinding) : BaseViewHolder(binding) {
    val title = MutableLiveData<String>()

    override fun bindData(item: Any?) {
        bindTitle(item as BlockDisplay)
    }

    fun bindTitle(itemDisplay: BlockDisplay) {
        title.value = itemDisplay.item?.title.orEmpty()
    }
}
