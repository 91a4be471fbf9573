/*
 * Shows an Article as a section header row: the adapter binds it with an Article, which is copied
 * into a LinkHeaderProduct and passed to the header binding inherited from BaseArticleViewHolder.
 */
package movie.list

import app.databinding.InfoRowBinding
import app.product.viewholder.BaseArticleViewHolder
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import listener.ArticleActionListener

class ArticleHeaderViewHolder(
        viewBinding: InfoRowBinding,
        private val listener: ArticleActionListener
) :
        BaseArticleViewHolder(viewBinding, listener) {
    override fun bindData(`object`: Any?) {
        bindHeader(`object` as Article)
    }

    override fun provideListener(): ArticleActionListener {
        return listener
    }

    /**
     * The background is always the shared background colour, while the title, label and top-view
     * flag come from the article.
     */
    fun bindHeader(item: Article) {
        val headerProduct = LinkHeaderProduct()
        headerProduct.title = item.name
        headerProduct.backGround = R.color.background
        headerProduct.label = item.showMoreTitle
        headerProduct.isShowTopView = item.showTopView
        bindHeader(headerProduct)
    }
}
