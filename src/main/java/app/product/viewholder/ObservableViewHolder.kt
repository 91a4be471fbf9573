/*
 * Keeps two item slots, each with a set of data-binding observables, and turns row taps into
 * listener calls that carry the slot's item. Subclasses write the observables and item fields
 * during their bind, and layouts read them, often through the alias getters, which return the
 * stored instances. Add and item taps go to onItemClick, remove taps go to onRemoveFavorite, and
 * bookmark taps go to onBookmarkClick with the slot's current bookmarked flag, the adapter
 * position and a flag that is true for the primary slot.
 */
package app.product.viewholder

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import listener.ArticleActionListener

/**
 * Holds up to two items, a primary and a secondary slot, each with its own observable fields for
 * layouts to bind. Apart from the start values below, this class never writes those fields;
 * subclasses fill them on each bind. The layouts of the several row kinds read one field under
 * several names, so the names below the fields are the same observables under those names.
 */
abstract class ObservableViewHolder(
    binding: ViewDataBinding,
    protected val listener: ArticleActionListener?,
    showTop: Boolean = false,
) : BaseViewHolder(binding) {

    /**
     * Null until set; a click before that sends null to the listener.
     */
    var item: Any? = null
    /**
     * Item of the secondary slot; the secondary click and remove methods send it to the listener
     * as it stands.
     */
    var secondItem: Any? = null

    /**
     * Primary-slot state: ObservableBoolean, ObservableInt and ObservableFloat start at false, 0
     * and 0f, and each ObservableField starts at null until a subclass sets it, so an unbound row
     * reads those defaults.
     */
    val hasBadge = ObservableBoolean()
    val hasThumb = ObservableBoolean()
    val showTopView = ObservableBoolean()
    val hasStock = ObservableBoolean()
    val hasFavorite = ObservableBoolean()
    val imageUrl = ObservableField<String>()
    val ratio = ObservableFloat()
    val storeName = ObservableField<String>()
    val descriptionText = ObservableField<String>()
    val discountText = ObservableField<String>()
    val nameText = ObservableField<String>()
    val counter = ObservableInt()
    val hasRating = ObservableBoolean()
    val price = ObservableField<String>()
    val salePrice = ObservableField<String>()
    val regularPrice = ObservableField<String>()
    val bookmarked = ObservableBoolean()
    val outOfStock = ObservableBoolean()
    val fewStock = ObservableBoolean()
    /**
     * This is the only field that starts true, so descriptions show unless a subclass clears it.
     */
    val visibleDescription = ObservableBoolean().apply { set(true) }
    /**
     * Both top flags start from the constructor's showTop, and a subclass can overwrite them on
     * each bind.
     */
    val showTopFlag = ObservableBoolean(showTop)
    val showLineHeaderView = ObservableBoolean()
    val showBottomView = ObservableBoolean()
    /**
     * Kotlin would name the getter of an is-prefixed property isNew; this forces the JVM name
     * getIsNew for callers that look up the get-prefixed form.
     */
    @get:JvmName("getIsNew")
    val isNew = ObservableBoolean()
    val titleIconUrl = ObservableField<String>()
    val category = ObservableField<String>()
    val badgeText = ObservableField<String>()
    val itemsFlag = ObservableBoolean()
    val titleImageEnabled = ObservableBoolean()
    val tintHighlighted = ObservableBoolean()

    /**
     * Secondary-slot state for layouts that show a second item, with the same defaults as the
     * primary fields.
     */
    val secondaryCaption = ObservableField<String>()
    val hasSecondaryBadge = ObservableBoolean()
    val secondaryImageUrl = ObservableField<String>()
    val secondaryRatio = ObservableFloat()
    val secondaryStoreName = ObservableField<String>()
    val secondaryDescriptionText = ObservableField<String>()
    val secondaryNameText = ObservableField<String>()
    val secondaryCounter = ObservableInt()
    val hasSecondaryRating = ObservableBoolean()
    val secondaryRatingText = ObservableField<String>()
    val secondaryPrice = ObservableField<String>()
    val secondarySalePrice = ObservableField<String>()
    val secondaryRegularPrice = ObservableField<String>()
    val secondaryBookmarked = ObservableBoolean()
    val secondaryOutOfStock = ObservableBoolean()
    val secondaryFewStock = ObservableBoolean()
    val secondaryShowTopFlag = ObservableBoolean(showTop)
    val isSecondNew = ObservableBoolean()
    val hasSecondaryFavorite = ObservableBoolean()
    val secondaryTitleIconUrl = ObservableField<String>()
    val secondaryCategory = ObservableField<String>()
    val secondaryBadgeText = ObservableField<String>()

    // The primary slot under the names the rows use.
    val badgeVisible get() = imageUrl
    val primaryImageUrl get() = imageUrl
    val titleText get() = ratio
    val imageAspectRatio get() = ratio
    val primaryImageRatio get() = ratio
    val imageRatio get() = ratio
    /**
     * imageAspectRatio, coverRatio and the other ratio aliases all return one ObservableFloat, so
     * setting ratio updates every binding that reads any of them.
     */
    val rating get() = ratio
    val photo get() = imageUrl
    val coverRatio get() = ratio
    val title get() = nameText
    val name get() = nameText
    val imageUrl2 get() = nameText
    val primaryTitle get() = nameText
    val body get() = descriptionText
    val description get() = descriptionText
    val subtitle get() = descriptionText
    val primaryDescription get() = descriptionText
    /**
     * priceText, date and stockText share price, which ProductsCollectionViewHolder fills only
     * when a product's price equals its regular price.
     */
    val priceText get() = price
    val date get() = price
    val stockText get() = price
    val regularPriceText get() = regularPrice
    val stockVisibleText get() = salePrice
    val ratingText get() = salePrice
    /**
     * This is an alias of an alias: ratingVisibleText resolves to ratingText and so to the same
     * salePrice instance.
     */
    val ratingVisibleText get() = ratingText
    val iconUrl get() = titleIconUrl
    val primaryTitleImageUrl get() = titleIconUrl
    val primaryActionText get() = category
    val ratingObservable get() = counter
    val bodyRows get() = counter
    val count get() = counter
    val maxLines get() = counter
    val primaryMaxLines get() = counter
    val originalPriceVisible get() = hasBadge
    val isSponsored get() = hasBadge
    val badge get() = hasBadge
    val originalPriceIconVisible get() = hasBadge
    val ratingVisible get() = hasRating
    val hasBackground get() = hasRating
    val thumbVisible get() = hasRating
    val hasItems get() = hasRating
    val loading get() = hasRating
    val observable get() = hasRating
    val menuEnabled get() = hasRating
    /**
     * These five and getLineHeaderFlag are all the one showLineHeaderView instance, so writing
     * through any of them changes them all.
     */
    val originalPriceFlag get() = showLineHeaderView
    val thumbVisibleFlag get() = showLineHeaderView
    val isLoading get() = showLineHeaderView
    val empty get() = showLineHeaderView
    val menuVisible get() = showLineHeaderView
    val menuTitleVisible get() = showTopView
    val menuIconVisible get() = showBottomView
    val fewStockFlag get() = bookmarked
    val selected get() = bookmarked
    val primaryActive get() = bookmarked
    val favorite get() = hasFavorite
    val primaryIconVisible get() = hasFavorite
    val favoriteVisible get() = isNew
    val primaryIsNew get() = isNew
    val isSoldout get() = outOfStock
    val soldOut get() = outOfStock
    val outOfStockFlag get() = outOfStock
    val isFewleft get() = fewStock
    val stockIconVisible get() = fewStock
    val stockVisible get() = hasStock
    /**
     * ProductsCollectionViewHolder writes the primary top flag through this alias on each bind.
     */
    val showTopFlagState get() = showTopFlag

    // The secondary slot under the names the rows use.
    val secondImageUrl get() = secondaryImageUrl
    val secondaryTitleText get() = secondaryRatio
    val secondImageAspectRatio get() = secondaryRatio
    val secondaryImageRatio get() = secondaryRatio
    val secondTitle get() = secondaryNameText
    val secondaryTitle get() = secondaryNameText
    val secondBody get() = secondaryDescriptionText
    val secondaryDescription get() = secondaryDescriptionText
    val secondBodyRows get() = secondaryCounter
    val secondaryMaxLines get() = secondaryCounter
    val secondPrice get() = secondaryPrice
    val secondaryPriceText get() = secondaryPrice
    val secondaryRegularPriceText get() = secondaryRegularPrice
    /**
     * secondaryDiscountText is secondarySalePrice, which is filled only when the second product's
     * price differs from its regular price.
     */
    val secondaryDiscountText get() = secondarySalePrice
    val secondTitleIconUrl get() = secondaryTitleIconUrl
    val secondaryTitleImageUrl get() = secondaryTitleIconUrl
    val secondCategory get() = secondaryCategory
    val secondaryActionText get() = secondaryCategory
    val badgeTextSecondary get() = secondaryBadgeText
    val isSecondSponsored get() = hasSecondaryBadge
    val secondaryFavoriteIconVisible get() = hasSecondaryBadge
    val isSecondSoldout get() = secondaryOutOfStock
    val isSecondFewleft get() = secondaryFewStock
    val secondaryStockIconVisible get() = secondaryFewStock
    val secondaryActive get() = secondaryBookmarked
    val secondaryIsNew get() = isSecondNew
    val secondaryIconVisible get() = hasSecondaryFavorite

    /**
     * As get-prefixed functions, these appear to Java and data binding as backgroundFlag and
     * lineHeaderFlag, and they return the hasRating and showLineHeaderView instances.
     */
    fun getBackgroundFlag(): ObservableBoolean = hasRating
    fun getLineHeaderFlag(): ObservableBoolean = showLineHeaderView

    /**
     * Sends the bookmarked flag as it stands before the tap, and nothing here toggles it, so the
     * listener decides the new state; the final true marks the primary slot.
     */
    open fun dispatchPrimaryClick() {
        listener?.onBookmarkClick(item, bookmarked.get(), bindingAdapterPosition, true)
    }

    /**
     * Makes the same call for the second slot with false, so the listener can tell which card's
     * bookmark was tapped at the same adapter position.
     */
    open fun dispatchSecondaryClick() {
        listener?.onBookmarkClick(secondItem, secondaryBookmarked.get(), bindingAdapterPosition, false)
    }

    /**
     * Remove taps send only the item, with no position or bookmark state.
     */
    fun removeFavoriteClick() {
        listener?.onRemoveFavorite(item)
    }

    fun removeSecondaryFavoriteClick() {
        listener?.onRemoveFavorite(secondItem)
    }

    /**
     * Add taps and the plain item taps aliased below end here, reporting the primary item through
     * onItemClick without touching bookmark state.
     */
    fun addFavoriteClick() {
        listener?.onItemClick(item)
    }

    fun addSecondaryFavoriteClick() {
        listener?.onItemClick(secondItem)
    }

    // The taps of the rows under the names their layouts call.
    fun addPrimary() = addFavoriteClick()
    fun addSecondary() = addSecondaryFavoriteClick()
    fun onItemClick() = addFavoriteClick()
    fun onPriceTextClick() = addFavoriteClick()
    fun onPrimaryClick() = addFavoriteClick()
    fun onSecondaryClick() = addSecondaryFavoriteClick()
    /**
     * Unlike the other tap aliases, onIconClick takes the bookmark path, so it carries the
     * bookmarked flag and the position.
     */
    fun onIconClick() = dispatchPrimaryClick()
    fun removePrimary() = removeFavoriteClick()
    fun removeItem() = removeFavoriteClick()
    fun removeSecondary() = removeSecondaryFavoriteClick()
}
