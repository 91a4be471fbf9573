/*
 * Gives row holders LiveData for title, search query, count, empty, error and loading state, plus
 * clicks forwarded to an optional listener; apart from loadingLive starting at false, no code here
 * writes these values.
 */
package app.product.viewholder

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener

abstract class LiveDataViewHolder(
    binding: ViewDataBinding,
    private val listener: ArticleActionListener?,
) : BaseViewHolder(binding) {

    var selectedItem: Any? = null

    val titleLive = MutableLiveData<Any>()
    val searchQuery = MutableLiveData<String>()
    val countLive = MutableLiveData<Any>()
    val emptyLive = MutableLiveData<Any>()
    val errorLive = MutableLiveData<Any>()
    val loadingLive = MutableLiveData(false)

    /**
     * A null or empty query counts as none, while a query of only spaces counts as present.
     */
    fun hasSearchQuery(): Boolean {
        val currentTitle = searchQuery.value
        return currentTitle != null && currentTitle.isNotEmpty()
    }

    fun dispatchClick(item: Any?) {
        listener?.onItemClick(item)
    }
}
