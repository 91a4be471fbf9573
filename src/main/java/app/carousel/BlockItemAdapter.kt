/*
 * Keeps a list of articles diffed by the callback the subclass supplies. Holder creation goes to
 * getViewHolder with an inflater from the parent's context, and binding hands the article at the
 * position to the holder.
 */
package app.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

/**
 * A list of articles whose holders the subclass builds; each holder is bound with its article.
 */
abstract class BlockItemAdapter(diffCallback: DiffUtil.ItemCallback<Article>) :
    ListAdapter<Article, BaseViewHolder>(diffCallback) {

    abstract fun getViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): BaseViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        getViewHolder(parent, LayoutInflater.from(parent.context), viewType)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItem reads the list last submitted, so position must lie within its current size.
        holder.onBindData(getItem(position))
    }
}
