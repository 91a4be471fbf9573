/*
 * Declares the abstract binding for a product item. It exposes twelve final views (text for title,
 * prices, discount, stock and rating, several images and a container) and a bindable
 * ObservableViewHolder model. The constructor only stores the views; subclasses supply them from
 * their own view lookup and must implement setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import app.product.viewholder.ObservableViewHolder;

public abstract class ProductDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView salePriceText;
    @NonNull
    public final AppCompatImageView favoriteImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final CustomRatioImage productImage;
    @NonNull
    public final AppCompatImageView thumbImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomTextView regularPriceText;
    @NonNull
    public final CustomTextView discountText;
    @NonNull
    public final CustomTextView stockText;
    @NonNull
    public final AppCompatImageView rankImage;
    @NonNull
    public final CustomTextView ratingText;
    @Bindable
    protected ObservableViewHolder mModel;
    /**
     * Ten parameters are CustomTextView or AppCompatImageView in mixed order. Swapping two of the
     * same type still compiles but binds each field to the wrong view, so callers must keep this
     * exact order.
     */
    protected ProductDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView titleText, CustomTextView salePriceText, AppCompatImageView favoriteImage, AppCompatImageView badgeImage, CustomRatioImage productImage, AppCompatImageView thumbImage, LinearLayout container, CustomTextView regularPriceText, CustomTextView discountText, CustomTextView stockText, AppCompatImageView rankImage, CustomTextView ratingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.salePriceText = salePriceText;
        this.favoriteImage = favoriteImage;
        this.badgeImage = badgeImage;
        this.productImage = productImage;
        this.thumbImage = thumbImage;
        this.container = container;
        this.regularPriceText = regularPriceText;
        this.discountText = discountText;
        this.stockText = stockText;
        this.rankImage = rankImage;
        this.ratingText = ratingText;
    }

    /**
     * Accepts null, so an implementation must handle the model being cleared.
     */
    public abstract void setModel(@Nullable ObservableViewHolder model);

}
