/*
 * Abstract binding for a product item layout with an ObservableViewHolder as its item. It exposes
 * a title and subtitle, an icon, a ratio-sized thumbnail, a favorite icon and a ConstraintLayout
 * container. Only the view references and the item field live here, and the concrete binding
 * implements setItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

import app.product.viewholder.ObservableViewHolder;

public abstract class ProductItemBinding5 extends ViewDataBinding {

    protected ObservableViewHolder item;
    public final CustomTextView title;
    public final AppCompatImageView icon;
    public final CustomRatioImage thumbnail;
    public final AppCompatImageView favoriteIcon;
    public final ConstraintLayout container;
    public final CustomTextView subtitle;

    protected ProductItemBinding5(Object bindingComponent, View root, int localFieldCount, CustomTextView title, AppCompatImageView icon, CustomRatioImage thumbnail, AppCompatImageView favoriteIcon, ConstraintLayout container, CustomTextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.favoriteIcon = favoriteIcon;
        this.container = container;
        this.subtitle = subtitle;
    }

    /**
     * Implemented by the concrete binding; callers use it to hand over the ObservableViewHolder
     * for this item.
     */
    public abstract void setItem(ObservableViewHolder item);
}
