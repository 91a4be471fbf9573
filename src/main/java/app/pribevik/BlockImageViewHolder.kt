/*
 * Binds a BlockDisplay into observable fields that the RatioImageBinding2 layout can read, and
 * forwards clicks to the optional listener. bindData casts the untyped item and delegates to bind.
 * bind sets all four fields each time, so a recycled holder keeps no value from its previous item.
 */
package app.pribevik

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import app.databinding.RatioImageBinding2
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener

class BlockImageViewHolder(binding: RatioImageBinding2, private val listener: ArticleActionListener?) :
    BaseViewHolder(binding) {
    val aspectRatio = ObservableFloat()
    val imageUrl = ObservableField<String>()
    val background = ObservableBoolean()
    val isNew = ObservableBoolean()

    override fun bindData(item: Any?) {
        bind(item as BlockDisplay)
    }

    fun bind(itemDisplay: BlockDisplay) {
        // Defaults: missing background or isNew become false, and a missing aspect ratio becomes
        // 1f.
        background.set(itemDisplay.background ?: false)
        imageUrl.set(itemDisplay.item?.imageUrl)
        aspectRatio.set(itemDisplay.imageAspectRatio ?: 1f)
        isNew.set(itemDisplay.item?.isNew ?: false)
        // The listener is replaced on each bind so the click reports the currently bound item.
        binding.root.setOnClickListener { onItemClick(itemDisplay) }
    }

    private fun onItemClick(itemDisplay: BlockDisplay) {
        listener?.onItemClick(itemDisplay)
    }
}
