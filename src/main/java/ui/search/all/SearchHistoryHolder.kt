/*
 * Binds one history string as a row's description and shows the title only while the owning
 * adapter holds more than one entry.
 */
package ui.search.all

import app.databinding.InfoRowBinding
import app.product.viewholder.BaseArticleViewHolder

class SearchHistoryHolder(
    binding: InfoRowBinding,
    private val adapter: SearchHistoryAdapter
) : BaseArticleViewHolder(binding) {

    override fun bindData(item: Any?) {
        bindDisplay(item as String)
    }

    fun bindDisplay(itemDisplay: String) {
        descriptionText.set(itemDisplay)
        titleVisible.set(adapter.data.size > 1)
    }
}
