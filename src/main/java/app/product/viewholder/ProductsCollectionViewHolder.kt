/*
 * Fills a two-card product row from a ProductsDisplay. Each product that is present is copied into
 * its slot's observables and item field, and each absent one hides its card and more-info area
 * while keeping their space. bindData casts and delegates to bindProducts, which also looks up the
 * card views and registers this holder as their touch listener. onTouch hands card touches to
 * TouchHelper and returns false, so the views still process the event.
 */
package app.product.viewholder

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import app.display.DisplayUtils
import app.display.TouchHelper
import listener.ArticleActionListener
import res.ViewIds

/**
 * showTopFlag2 seeds both top flags in the base constructor and is written again on every bind to
 * each slot that holds a product.
 */
class ProductsCollectionViewHolder(
    binding: ViewDataBinding,
    listener: ArticleActionListener?,
    private val showTopFlag2: Boolean,
) : ObservableViewHolder(binding, listener, showTopFlag2) {

    private lateinit var cardCollection1: LinearLayout
    private lateinit var cardCollection2: LinearLayout
    private lateinit var moreInfoCardCollection1: RelativeLayout
    private lateinit var moreInfoCardCollection2: RelativeLayout
    private lateinit var priceCardCollection1: LinearLayout
    private lateinit var priceCardCollection2: LinearLayout

    override fun dispatchPrimaryClick() {
        listener?.onBookmarkClick(item, bookmarked.get(), bindingAdapterPosition, true)
    }

    override fun dispatchSecondaryClick() {
        listener?.onBookmarkClick(secondItem, secondaryBookmarked.get(), bindingAdapterPosition, false)
    }

    fun bindProducts(itemDisplay: ProductsDisplay) {
        showTopView.set(itemDisplay.isShowTopView)

        // Views are looked up on every bind, and the touch listeners are attached only after these
        // assignments, so onTouch never reads an uninitialized lateinit field.
        cardCollection1 = binding.root.findViewById(ViewIds.cardCollection1)
        cardCollection2 = binding.root.findViewById(ViewIds.cardCollection2)

        priceCardCollection1 = binding.root.findViewById(ViewIds.priceCardCollection1)
        priceCardCollection2 = binding.root.findViewById(ViewIds.priceCardCollection2)

        moreInfoCardCollection1 = binding.root.findViewById(ViewIds.moreInfoCardCollection1)
        moreInfoCardCollection2 = binding.root.findViewById(ViewIds.moreInfoCardCollection2)

        val product1 = itemDisplay.productsFirst
        if (product1 != null) {
            cardCollection1.visibility = View.VISIBLE
            moreInfoCardCollection1.visibility = View.VISIBLE
            item = product1
            imageUrl.set(product1.imageUrl)
            ratio.set(itemDisplay.ratio)
            nameText.set(product1.name)
            // When price equals regular price, only price is filled; otherwise price is null and
            // salePrice and regularPrice both get values. For 800 against 1000, salePrice gets
            // formatPrice(800) and regularPrice gets formatPrice(1000).
            price.set(
                if (product1.price == product1.regularPrice) DisplayUtils.formatPrice(product1.price) else null
            )
            salePrice.set(
                if (product1.price != product1.regularPrice) DisplayUtils.formatPrice(product1.price) else null
            )
            regularPrice.set(
                if (product1.price != product1.regularPrice) DisplayUtils.formatPrice(product1.regularPrice) else null
            )
            // A null stock counts as available: isFew true with stock null gives fewStock true,
            // while stock 0 gives fewStock false and outOfStock true.
            fewStock.set(
                product1.isFew == true && (product1.stock == null || product1.stock != 0)
            )
            outOfStock.set(product1.stock != null && product1.stock == 0)
            bookmarked.set(product1.isBookmarked == true)
            showTopFlagState.set(showTopFlag2)
        } else {
            // INVISIBLE, unlike GONE, keeps the card's space in the layout.
            cardCollection1.visibility = View.INVISIBLE
            moreInfoCardCollection1.visibility = View.INVISIBLE
            showTopFlagState.set(false)
        }
        val product2 = itemDisplay.productsSecond
        if (product2 != null) {
            cardCollection2.visibility = View.VISIBLE
            moreInfoCardCollection2.visibility = View.VISIBLE
            secondItem = product2
            secondaryImageUrl.set(product2.imageUrl)
            secondaryRatio.set(itemDisplay.ratio)
            secondaryNameText.set(product2.name)
            // Applies the same price and stock rules as the first card, written to the secondary
            // fields.
            secondaryPrice.set(
                if (product2.price == product2.regularPrice) DisplayUtils.formatPrice(product2.price) else null
            )
            secondarySalePrice.set(
                if (product2.price != product2.regularPrice) DisplayUtils.formatPrice(product2.price) else null
            )
            secondaryRegularPrice.set(
                if (product2.price != product2.regularPrice) DisplayUtils.formatPrice(product2.regularPrice) else null
            )
            secondaryFewStock.set(
                product2.isFew == true && (product2.stock == null || product2.stock != 0)
            )
            secondaryOutOfStock.set(product2.stock != null && product2.stock == 0)
            secondaryBookmarked.set(product2.isBookmarked == true)
            secondaryShowTopFlag.set(showTopFlag2)
        } else {
            cardCollection2.visibility = View.INVISIBLE
            moreInfoCardCollection2.visibility = View.INVISIBLE
            secondaryShowTopFlag.set(false)
        }
        // Touch listeners go on each card and its more-info area even when that card is hidden.
        cardCollection1.setOnTouchListener(this)
        moreInfoCardCollection1.setOnTouchListener(this)

        cardCollection2.setOnTouchListener(this)
        moreInfoCardCollection2.setOnTouchListener(this)
    }

    /**
     * A null or non-ProductsDisplay item throws at this cast.
     */
    override fun bindData(item: Any?) {
        val item = item as ProductsDisplay
        bindProducts(item)
    }

    // Forwards a touch on a card to both the card and its more-info area.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A touch on a more-info area matches no branch, so it is not forwarded; every path
        // returns false, which leaves the event unconsumed for the view's own click handling.
        when (v) {
            cardCollection1, priceCardCollection1 -> {
                TouchHelper.handleTouch(cardCollection1, event)
                TouchHelper.handleTouch(moreInfoCardCollection1, event)
                return false
            }

            cardCollection2, priceCardCollection2 -> {
                TouchHelper.handleTouch(cardCollection2, event)
                TouchHelper.handleTouch(moreInfoCardCollection2, event)
                return false
            }
        }
        return false
    }

}
