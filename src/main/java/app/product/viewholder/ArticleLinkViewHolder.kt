/*
 * Binds an Article as a link header row: bindData casts the item, bindArticle copies its name and
 * top-view flag into a LinkHeaderProduct with a fixed background colour, and the base class's
 * bindHeader draws it.
 */
package app.product.viewholder

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import app.databinding.InfoRowBinding
import listener.ArticleActionListener
import res.ColorRes

class ArticleLinkViewHolder(
    binding: InfoRowBinding,
    private val listener: ArticleActionListener? = null,
) : BaseArticleViewHolder(binding, listener) {
    override fun bindData(item: Any?) {
        // A null or non-Article item throws at this cast.
        bindArticle(item as Article)
    }

    override fun provideListener(): ArticleActionListener? = listener

    fun bindArticle(itemDisplay: Article) {
        val product =
            LinkHeaderProduct().apply {
                title = itemDisplay.name
                backGround = ColorRes.linkHeaderBackground
                isShowTopView = itemDisplay.showTopView
            }
        super.bindHeader(product)
    }
}
