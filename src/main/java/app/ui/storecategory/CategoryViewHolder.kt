/*
 * Binds a plain category row by putting the category name into nameLiveData. A null name becomes
 * an empty string. bindData expects a Category.
 */
package app.ui.storecategory

import androidx.lifecycle.MutableLiveData
import app.databinding.BaseScreenBinding
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class CategoryViewHolder(binding: BaseScreenBinding) :
    BaseViewHolder(binding) {

    val nameLiveData = MutableLiveData<String>()

    override fun bindData(item: Any?) {
        bindItem(item as Category)
    }

    fun bindItem(itemDisplay: Category) {
        nameLiveData.value = itemDisplay.name ?: ""
    }
}
