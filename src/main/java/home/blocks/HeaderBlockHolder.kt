/*
 * Publishes a block's header image URL through a LiveData, using an empty string when the URL is
 * missing.
 */
package home.blocks

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.display.BlockDisplay
import app.databinding.ClockBinding
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class HeaderBlockHolder(binding: ClockBinding) : BaseViewHolder(binding) {
    val headerImage = MutableLiveData<String>()

    fun bindHeaderImage(itemDisplay: BlockDisplay) {
        // LiveData.setValue must be called on the main thread.
        headerImage.value = itemDisplay.headerImageUrl ?: ""
    }

    override fun bindData(obj: Any?) {
        val itemDisplay = obj as BlockDisplay
        bindHeaderImage(itemDisplay)
    }
}
