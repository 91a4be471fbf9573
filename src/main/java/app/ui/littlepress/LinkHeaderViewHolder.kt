/*
 * Holds the header row's title, label, issues URL and divider-line flag in observable holders that
 * the bound layout can read through the getters. It also forwards link taps to the listener.
 */
package app.ui.littlepress

import listener.ArticleActionListener
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.databinding.ProfileBinding
import com.prisario.kurashicom.data.models.display.ArticleDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder

class LinkHeaderViewHolder(
    binding: ProfileBinding,
    private val listener: ArticleActionListener?
) : BaseViewHolder(binding) {
    private val titleLiveData = MutableLiveData<String>()
    private val labelLiveData = MutableLiveData<String>()
    private val issuesUrlLiveData = MutableLiveData<String>()
    private val visibleLineObservable = ObservableBoolean()

    fun bindArticle(
        itemDisplay: ArticleDisplay
    ) {
        // A display without linkHeaderArticle changes nothing, so the values from the previous
        // bind stay; null strings inside it become empty strings.
        itemDisplay.linkHeaderArticle?.run {
            titleLiveData.value = title.orEmpty()
            labelLiveData.value = label.orEmpty()
            issuesUrlLiveData.value = issuesUrl.orEmpty()
            visibleLineObservable.set(isVisibleLine)
        }
    }

    override fun bindData(data: Any?) {
        bindArticle(data as ArticleDisplay)
    }

    fun getLabelData() = labelLiveData

    fun getVisibleLineObservable() = visibleLineObservable

    fun getTitleData() = titleLiveData

    fun getIssuesUrlData() = issuesUrlLiveData

    fun onRefClick(ref: String) {
        // Does nothing when no listener was given; the fragment below ignores a null or empty ref.
        listener?.onProductLinkClick(LinkHeaderProduct(ref = ref))
    }
}
