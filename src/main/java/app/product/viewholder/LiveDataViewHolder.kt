package app.product.viewholder

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener

/**
 * LiveData form of the view holder state: one selected item, a search query and title, count,
 * empty, error and loading values.
 */
abstract class LiveDataViewHolder(
    binding: ViewDataBinding,
    private val listener: ArticleActionListener?,
) : BaseViewHolder(binding) {

    private var selectedItem: Any? = null

    private val titleLive = MutableLiveData<Any>()
    private val searchQuery = MutableLiveData<String>()
    private val countLive = MutableLiveData<Any>()
    private val emptyLive = MutableLiveData<Any>()
    private val errorLive = MutableLiveData<Any>()
    /**
     * Loading starts false; every other value starts unset.
     */
    private val loadingLive = MutableLiveData(false)

    fun getSelectedItem(): Any? = selectedItem

    fun getSearchQuery(): MutableLiveData<String> = searchQuery
    fun getEmptyLive(): MutableLiveData<Any> = emptyLive
    fun getErrorLive(): MutableLiveData<Any> = errorLive
    fun getLoadingLive(): MutableLiveData<Boolean> = loadingLive
    fun getCountLive(): MutableLiveData<Any> = countLive
    fun getTitleLive(): MutableLiveData<Any> = titleLive

    /**
     * True only for a non-null, non-empty query; a query of spaces counts.
     */
    fun hasSearchQuery(): Boolean {
        val currentTitle = searchQuery.value
        return currentTitle != null && currentTitle.isNotEmpty()
    }

    fun dispatchClick(item: Any?) {
        listener?.onItemClick(item)
    }

    fun setSelectedItem(item: Any?) {
        selectedItem = item
    }
}
