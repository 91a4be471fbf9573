/*
 * Exposes an Article's name and concluded flag as LiveData values and hands the bound article to
 * the CategoryListener when onItemClick runs.
 */
package search.article

import androidx.lifecycle.MutableLiveData
import app.databinding.EmptyBinding
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listeners.CategoryListener

class ArticleViewHolder(
    binding: EmptyBinding,
    private val listener: CategoryListener?
) : BaseViewHolder(binding) {
    val name = MutableLiveData<String>()
    val concluded = MutableLiveData<Boolean>()

    override fun bindData(itemDisplay: Any?) {
        // A null or non-Article item makes this cast throw.
        bindArticle(itemDisplay as Article)
    }

    fun onItemClick() {
        val item = itemDisplay as Article?
        item?.let {
            listener?.onArticleSelected(it)
        }
    }

    fun bindArticle(item: Article) {
        // A null name becomes an empty string and a null isConcluded becomes false, so neither
        // value is ever set to null.
        name.value = item.name.orEmpty()
        concluded.value = item.isConcluded ?: false
    }
}
