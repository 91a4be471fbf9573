/*
 * List adapter for articles, diffed with ArticleDiffCallback; it inflates each row from the
 * ratio-image binding and hands the listener to the view holder.
 */
package movietitle

import android.view.LayoutInflater
import android.view.ViewGroup
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import app.databinding.RatioImageBindingBase
import diff.ArticleDiffCallback
import listener.ArticleActionListener

class ArticleAdapter(
    private val listener: ArticleActionListener?,
) : BaseListAdapter(
    ArticleDiffCallback.create()
) {
    override fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder =
        ArticleViewHolder(
            RatioImageBindingBase.inflate(
                inflater, parent, false
            ),
            listener,
            1.78f,
        )
}
