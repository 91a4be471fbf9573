package app.product.viewholder

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.l_2
import androidx.databinding.m_2
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener

/**
 * Holds up to two items, a primary and a secondary slot, each with its own observable fields for
 * layouts to bind through the getters. Apart from the start values below, this class never writes
 * those fields; subclasses fill them through the getters on each bind.
 */
abstract class ObservableViewHolder(
    binding: ViewDataBinding,
    private val listener: ArticleActionListener?,
    showTop: Boolean = false,
) : BaseViewHolder(binding) {

    /**
     * Null until setItem runs; a click before that sends null to the listener.
     */
    private var mItem: Any? = null
    private var secondItem: Any? = null

    private val hasBadge = ObservableBoolean()
    private val hasThumb = ObservableBoolean()
    private val showTopView = ObservableBoolean()
    private val hasStock = ObservableBoolean()
    private val hasFavorite = ObservableBoolean()
    private val imageUrl = ObservableField<String>()
    private val ratio = l_2()
    private val storeName = ObservableField<String>()
    private val descriptionText = ObservableField<String>()
    private val discountText = ObservableField<String>()
    private val nameText = ObservableField<String>()
    private val counter = m_2()
    private val hasRating = ObservableBoolean()
    private val ratingText = ObservableField<String>()
    private val price = ObservableField<String>()
    private val salePrice = ObservableField<String>()
    private val regularPrice = ObservableField<String>()
    private val bookmarked = ObservableBoolean()
    private val outOfStock = ObservableBoolean()
    private val fewStock = ObservableBoolean()
    /**
     * The only flag that starts true, so the description shows until a subclass hides it.
     */
    private val visibleDescription = ObservableBoolean().apply { set(true) }
    /**
     * Both slots start from the constructor's showTop, which is false unless a subclass passes it.
     */
    private val showTopFlag = ObservableBoolean(showTop)

    private val secondaryCaption = ObservableField<String>()
    private val hasSecondaryBadge = ObservableBoolean()
    private val secondaryImageUrl = ObservableField<String>()
    private val secondaryRatio = l_2()
    private val secondaryStoreName = ObservableField<String>()
    private val secondaryDescriptionText = ObservableField<String>()
    private val secondaryNameText = ObservableField<String>()
    private val secondaryCounter = m_2()
    private val hasSecondaryRating = ObservableBoolean()
    private val secondaryRatingText = ObservableField<String>()
    private val secondaryPrice = ObservableField<String>()
    private val secondarySalePrice = ObservableField<String>()
    private val secondaryRegularPrice = ObservableField<String>()
    private val secondaryBookmarked = ObservableBoolean()
    private val secondaryOutOfStock = ObservableBoolean()
    private val secondaryFewStock = ObservableBoolean()
    private val secondaryShowTopFlag = ObservableBoolean(showTop)
    private val secondaryDiscountText = ObservableField<String>()

    fun getOutOfStock(): ObservableBoolean = outOfStock
    fun getSecondaryOutOfStock(): ObservableBoolean = secondaryOutOfStock
    fun getHasRating(): ObservableBoolean = hasRating
    fun getHasSecondaryRating(): ObservableBoolean = hasSecondaryRating
    fun getSecondaryDiscountText(): ObservableField<String> = secondaryDiscountText
    fun getPrice(): ObservableField<String> = price
    fun getSalePrice(): ObservableField<String> = salePrice
    fun getSecondarySalePrice(): ObservableField<String> = secondarySalePrice
    fun getRegularPrice(): ObservableField<String> = regularPrice
    fun getSecondaryRegularPrice(): ObservableField<String> = secondaryRegularPrice
    fun getSecondaryPrice(): ObservableField<String> = secondaryPrice
    fun getHasStock(): ObservableBoolean = hasStock
    fun getDescriptionText(): ObservableField<String> = descriptionText
    fun getDiscountText(): ObservableField<String> = discountText
    fun getSecondaryDescriptionText(): ObservableField<String> = secondaryDescriptionText
    fun getSecondaryStoreName(): ObservableField<String> = secondaryStoreName
    fun getSecondItem(): Any? = secondItem

    /**
     * Sends the bookmark state as it is now, not the state after the tap. The last argument is
     * true for the primary slot and false for the secondary one.
     */
    open fun dispatchPrimaryClick() {
        listener?.onBookmarkClick(mItem, bookmarked.get(), bindingAdapterPosition, true)
    }

    open fun dispatchSecondaryClick() {
        listener?.onBookmarkClick(secondItem, secondaryBookmarked.get(), bindingAdapterPosition, false)
    }

    fun removeFavoriteClick() {
        listener?.onRemoveFavorite(mItem)
    }

    fun removeSecondaryFavoriteClick() {
        listener?.onRemoveFavorite(secondItem)
    }

    fun addFavoriteClick() {
        listener?.onItemClick(mItem)
    }

    fun addSecondaryFavoriteClick() {
        listener?.onItemClick(secondItem)
    }

    /**
     * Nothing here clears a slot; it keeps its item until it is set again.
     */
    fun setItem(item: Any?) {
        mItem = item
    }

    fun setSecondItem(item: Any?) {
        secondItem = item
    }

    fun getItem(): Any? = mItem
    fun getShowTopFlagState(): ObservableBoolean = showTopFlag
    fun getSecondaryShowTopFlag(): ObservableBoolean = secondaryShowTopFlag
    fun getListener(): ArticleActionListener? = listener
    fun getNameText(): ObservableField<String> = nameText
    fun getCounter(): m_2 = counter
    fun getSecondaryCounter(): m_2 = secondaryCounter
    fun getSecondaryNameText(): ObservableField<String> = secondaryNameText
    fun getRatingText(): ObservableField<String> = ratingText
    fun getSecondaryRatingText(): ObservableField<String> = secondaryRatingText
    fun getStoreName(): ObservableField<String> = storeName
    fun getRatio(): l_2 = ratio
    fun getSecondaryRatio(): l_2 = secondaryRatio
    fun getImageUrl(): ObservableField<String> = imageUrl
    fun getSecondaryImageUrl(): ObservableField<String> = secondaryImageUrl
    fun getVisibleDescription(): ObservableBoolean = visibleDescription
    fun getBookmarked(): ObservableBoolean = bookmarked
    fun getSecondaryBookmarked(): ObservableBoolean = secondaryBookmarked
    fun getFewStock(): ObservableBoolean = fewStock
    fun getSecondaryFewStock(): ObservableBoolean = secondaryFewStock
    fun getHasBadge(): ObservableBoolean = hasBadge
    fun getHasFavorite(): ObservableBoolean = hasFavorite
    fun getHasSecondaryBadge(): ObservableBoolean = hasSecondaryBadge
    fun getHasThumb(): ObservableBoolean = hasThumb
    fun getShowTopView(): ObservableBoolean = showTopView
}
