/*
 * Despite its name, this is a RecyclerView view holder for one history row. bindData stores the
 * row's text in headerTitle, and both click handlers send that text, together with the holder's
 * adapter position, to the listener.
 */
package ui.search.all

import androidx.lifecycle.MutableLiveData
import app.databinding.ContentViewBinding
import com.prisario.kurashicom.data.models.HistoryClick
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listeners.CategoryListener

/**
 * A saved search in the history list: a tap on the row searches it again, a tap on the icon
 * deletes it. The position sent is the row's place in the history list.
 */
class HeaderViewModel(
    binding: ContentViewBinding,
    private val listener: CategoryListener?
) : BaseViewHolder(binding) {

    val headerTitle = MutableLiveData<String>()

    override fun bindData(item: Any?) {
        // item must be a non-null String; anything else makes the cast throw.
        headerTitle.value = item as String
    }

    fun onRootClick() {
        // false marks a tap on the row, while onIconClick sends true. With a null listener the tap
        // does nothing. The position is NO_POSITION (-1) while the holder is not bound.
        listener?.onHistoryClick(HistoryClick(bindingAdapterPosition, false, headerTitle.value))
    }

    fun onIconClick() {
        listener?.onHistoryClick(HistoryClick(bindingAdapterPosition, true, headerTitle.value))
    }
}
