package app.ui.article

import androidx.lifecycle.MutableLiveData
import app.display.DateUtils
import com.prisario.kurashicom.data.models.Article
import app.databinding.MessageItemBinding
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class ArticleHeaderViewHolder(binding: MessageItemBinding) : BaseViewHolder(binding) {

    override fun bindData(data: Any?) {
        // Throws ClassCastException if data is not an Article.
        bind(data as Article)
    }

    // Read by the layout as title (the date text) and loading (the top divider).
    val title = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    fun bind(itemDisplay: Article) {
        // Assigning value directly requires the main thread, and bind must run there.
        title.value = DateUtils.formatIsoDate(itemDisplay.publishedAt)
        loading.value = itemDisplay.isDecorationTop
        binding.root.setOnTouchListener(this)
    }
}
