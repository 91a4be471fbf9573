/*
 * Binds a header row. bind formats the article's publish date, copies its top-decoration flag into
 * LiveData the layout reads, and then sets this holder as the touch listener of the root view.
 */
package app.ui.article

import androidx.lifecycle.MutableLiveData
import app.display.DateUtils
import com.prisario.kurashicom.data.models.Article
import app.databinding.MessageItemBinding
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class ArticleHeaderViewHolder(binding: MessageItemBinding) : BaseViewHolder(binding) {

    /**
     * The cast throws ClassCastException if the item is not an Article.
     */
    override fun bindData(data: Any?) {
        bind(data as Article)
    }

    // The layout reads these as getTitle() (the date text) and getLoading() (the top divider).
    @get:JvmName("getTitle")
    val date = MutableLiveData<String>()
    @get:JvmName("getLoading")
    val decorationTop = MutableLiveData<Boolean>()

    fun bind(itemDisplay: Article) {
        date.value = DateUtils.formatIsoDate(itemDisplay.publishedAt)
        decorationTop.value = itemDisplay.isDecorationTop
        binding.root.setOnTouchListener(this)
    }
}
