package article

import android.view.LayoutInflater
import android.view.ViewGroup
import com.prisario.kurashicom.databinding.ItemIssueCardBinding
import com.prisario.kurashicom.ui.base.adapter.BaseListAdapter
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import diff.ArticleDiffCallback
import listeners.ArticleActionListener

class ArticleListAdapter(private val listener: ArticleActionListener?) :
    BaseListAdapter(ArticleDiffCallback.articleCallback()) {

    companion object

    override fun getViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BaseViewHolder {
        // The parent is passed for layout params only; the RecyclerView attaches the item view
        // itself.
        val binding = ItemIssueCardBinding.inflate(inflater, parent, false)
        // Every view type gets the same holder, so viewType is ignored.
        return ArticleViewHolder(binding, listener)
    }
}
