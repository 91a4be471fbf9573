/*
 * Binds a LinkHeaderProduct into observable fields that the row's layout reads. bindHeader copies
 * the title, label, background drawable and three divider flags in one pass, and the click handler
 * forwards a header to the listener. Subclasses cast their item, call bindHeader, and override
 * provideListener so that clicks reach their own listener.
 */
package app.product.viewholder

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.InfoRowBinding
import com.prisario.kurashicom.data.models.display.LinkHeaderProduct
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener

/**
 * A section header row: its title, its link label, its background and the dividers around it.
 * Tapping the title hands the header to the listener's onLinkHeaderClick.
 */
abstract class BaseArticleViewHolder(
    binding: InfoRowBinding,
    private val listener: ArticleActionListener? = null,
) : BaseViewHolder(binding) {

    val linkHeaderProduct = ObservableField<LinkHeaderProduct>()
    val name = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val icon = ObservableField<Drawable>()
    val showDivider = ObservableBoolean()
    val showBottomDivider = ObservableBoolean()
    val showFooterDivider = ObservableBoolean()

    /** The title text, for rows that show plain text rather than a header. */
    val descriptionText: ObservableField<String>
        get() = name

    /** Whether the divider over the title shows. */
    val titleVisible: ObservableBoolean
        get() = showDivider

    /**
     * Open so that subclasses can supply a listener. By default it returns the one given to the
     * constructor.
     */
    open fun provideListener(): ArticleActionListener? = listener

    fun bindHeader(header: LinkHeaderProduct) {
        linkHeaderProduct.set(header)
        name.set(header.title)
        subtitle.set(header.label)
        // A background of 0 means no resource, so the icon is cleared instead of loaded; a reused
        // row therefore drops the previous row's drawable.
        icon.set(if (header.backGround != 0) ContextCompat.getDrawable(itemView.context, header.backGround) else null)
        showDivider.set(header.isShowTopView)
        // isDecorationBottom drives showBottomDivider, and isDecorationTop drives
        // showFooterDivider.
        showBottomDivider.set(header.isDecorationBottom)
        showFooterDivider.set(header.isDecorationTop)
    }

    fun onLinkHeaderProductClick(header: LinkHeaderProduct?) {
        // Does nothing when provideListener returns null. A null header is passed on unchanged.
        provideListener()?.onLinkHeaderClick(header)
    }
}
