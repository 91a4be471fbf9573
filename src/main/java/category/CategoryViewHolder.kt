/*
 * Binds a Category to three LiveData fields that the row layout observes, and forwards row clicks
 * to the optional CategoryListener.
 */
package category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.models.Category
import app.databinding.CategoryItemBinding
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listeners.CategoryListener

class CategoryViewHolder(
    binding: CategoryItemBinding,
    private val listener: CategoryListener?
) : BaseViewHolder(binding) {

    val nameLiveData = MutableLiveData<String>()

    val iconLiveData = MutableLiveData<String>()

    val bottomViewLiveData = MutableLiveData<Boolean>()

    /** The category row layout reads the name, icon and bottom-line flag under these names. */
    fun getTitle(): LiveData<String> = nameLiveData
    fun getIcon(): LiveData<String> = iconLiveData
    fun getBottomView(): LiveData<Boolean> = bottomViewLiveData

    override fun bindData(wrapItem: Any?) {
        bindCategory(wrapItem as Category)
    }

    fun bindCategory(itemDisplay: Category) {
        // A null name or icon becomes an empty string, so observers never receive null for these
        // two fields.
        nameLiveData.value = itemDisplay.name ?: ""
        iconLiveData.value = itemDisplay.iconUrl ?: ""
        bottomViewLiveData.value = itemDisplay.isShowBottomView
    }

    fun onItemClick() {
        // Reads itemDisplay from the base holder rather than the LiveData fields, and drops the
        // click when that value is null.
        val itemDisplay = this.itemDisplay as Category? ?: return
        listener?.onCategoryClick(itemDisplay)
    }
}
