/*
 * Exposes a block's message text through a LiveData, and replaces a missing message with an empty
 * string so that each bind sets a non-null value.
 */
package home.blocks

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.SimpleBinding
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class MessageBlockHolder(binding: SimpleBinding) : BaseViewHolder(binding) {
    val message = MutableLiveData<String>()

    fun bindMessage(itemDisplay: BlockDisplay) {
        message.value = itemDisplay.message ?: ""
    }

    override fun bindData(obj: Any?) {
        val itemDisplay = obj as BlockDisplay
        bindMessage(itemDisplay)
    }
}
