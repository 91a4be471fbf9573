/*
 * Defines list-row callbacks with no-op defaults and a generic onItemClick that routes by runtime
 * type. Article and ArticleDisplay go to onArticleClick, Item and BlockDisplay to the typed
 * onItemClick overloads, and Product to onProductClick. Any other type, and null, is ignored. The
 * router is itself an open member, so a screen that overrides onItemClick(Any?) skips the routing
 * entirely.
 */
package listener

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.Item
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.ArticleDisplay
import com.prisario.kurashicom.data.models.display.BlockDisplay
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import listeners.CategoryListener

/**
 * Row actions of the lists. Every member has an empty default, so a screen overrides only the
 * rows it shows. Holders send taps through onItemClick(Any?), which hands a typed row on to the
 * typed member that the screens override. A category row's tap comes through CategoryListener.
 */
interface ArticleActionListener : CategoryListener {
    fun onItemClick(item: Any?) {
        // Each branch smart-casts, so is Item picks the onItemClick(Item?) overload at compile
        // time instead of calling this method again.
        when (item) {
            is Article -> onArticleClick(item)
            is ArticleDisplay -> onArticleClick(item)
            is Item -> onItemClick(item)
            is BlockDisplay -> onItemClick(item)
            is Product -> onProductClick(item)
        }
    }

    fun onItemClick(item: Item?) {}

    fun onItemClick(item: BlockDisplay?) {}

    fun onArticleClick(article: Article?) {}

    fun onArticleClick(article: ArticleDisplay?) {}

    fun onProductClick(product: Product?) {}

    fun onTitleClick(article: Article?) {}

    fun onBookmarkClick(item: Any?, bookmarked: Boolean, position: Int, extra: Boolean?) {}

    fun onRemoveFavorite(item: Any?) {}

    fun onArticleMoreClick(item: Any?) {}

    fun onLinkHeaderClick(product: LinkHeaderProduct?) {}

    fun onHeaderClick(product: LinkHeaderProduct) {}

    fun onHeaderProductClick(product: LinkHeaderProduct?) {}

    fun onProductLinkClick(product: LinkHeaderProduct?) {}

    fun onBlockClick(block: BlockDisplay?, position: Int) {}

    fun onBlockExpand(block: BlockDisplay?, position: Int) {}

    fun onItemBound(item: Item?, block: Boolean, position: Int, isPhysicalData: Boolean?) {}

    fun onItemDefault(item: Item?) {}
}
