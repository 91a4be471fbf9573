/*
 * Renders each Article as a product-grid card and passes the optional click listener into every
 * ArticleViewHolder it creates. Item diffing comes from ArticleDiffCallback.create().
 */
package article

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ProductGridBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import diff.ArticleDiffCallback
import listener.ArticleActionListener

class ArticleListAdapter(private val listener: ArticleActionListener?) :
    BaseListAdapter(ArticleDiffCallback.create()) {

    companion object {}

    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        // Every viewType gets this same layout and holder, because the parameter is ignored.
        val binding = ProductGridBinding.inflate(inflater, parent, false)
        return ArticleViewHolder(binding, listener)
    }
}
