/*
 * Picks a row layout for each Category from its type and creates the matching view holder. Rows
 * are compared with the category diff callback.
 */
package app.ui.storecategory

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AbstractItemSectionBinding
import app.databinding.BaseScreenBinding
import diff.ArticleDiffCallback
import listener.ArticleActionListener
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class CategoryListAdapter(private val listener: ArticleActionListener) :
    BaseListAdapter(ArticleDiffCallback.categoryCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Maps product_category to 0 and product_theme to 1. Any other type, or a position beyond
        // the data, maps to 2.
        if (data.size > position) {
            val category = data[position] as Category
            return when (category.type) {
                "product_category" -> 0
                "product_theme" -> 1
                else -> 2
            }
        }
        return 2
    }

    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        // Type 2 uses the plain name row. Types 0 and 1 share the theme row, which is given the
        // click listener.
        return if (viewType == 2) {
            CategoryViewHolder(BaseScreenBinding.inflate(inflater, parent, false))
        } else {
            ThemeCategoryViewHolder(
                AbstractItemSectionBinding.inflate(inflater, parent, false),
                listener
            )
        }
    }
}
