/*
 * Picks each row's layout from its Category type string. Category, gift and theme rows use
 * CategoryItemBinding with the click listener, and any other type uses BaseScreenBinding with a
 * separate holder class.
 */
package category

import android.view.LayoutInflater
import android.view.ViewGroup
import com.prisario.kurashicom.data.models.Category
import app.databinding.BaseScreenBinding
import app.databinding.CategoryItemBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import diff.ArticleDiffCallback
import listeners.CategoryListener

class CategoryListAdapter(
    private val listener: CategoryListener?
) : BaseListAdapter(ArticleDiffCallback.categoryCallback()) {
    override fun getItemViewType(position: Int): Int {
        // 0: category or gift item, 1: theme item, 2: any other item
        var type = 2
        // A position past the end of the data falls back to type 2 instead of indexing out of
        // range. For example, position 5 with 3 items gives 2.
        if (data.size > position) {
            when ((data[position] as Category).type) {
                "product_category", "product_gift" -> type = 0
                "product_theme" -> type = 1
            }
        }
        return type
    }

    override fun getViewHolder(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        return if (viewType == 2) {
            val binding = BaseScreenBinding.inflate(inflater, viewGroup, false)
            // Fully qualified because it shares its simple name with this package's
            // CategoryViewHolder. It receives no listener.
            app.ui.storecategory.CategoryViewHolder(binding)
        } else {
            val binding = CategoryItemBinding.inflate(inflater, viewGroup, false)
            CategoryViewHolder(binding, listener)
        }
    }
}
