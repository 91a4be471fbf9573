/*
 * Holds the small category row's image, container and title views for the subclass that binds them
 * to a LiveDataViewHolder. The inflate helpers ask the data binding mapper for the binding
 * registered under the layout id and cast it to this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.LiveDataViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import res.LayoutIds;

/**
 * Base for the small category row (item_small_category): an image and a title in a container,
 * bound to a LiveDataViewHolder by the subclass.
 */
public abstract class ItemDetailBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final LinearLayout container;
    public final CustomTextView titleView;

    /**
     * Holds the LiveDataViewHolder a subclass binds; this base neither reads nor writes it.
     */
    protected LiveDataViewHolder item;

    protected ItemDetailBindingBase(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView imageView
            , LinearLayout container
            , CustomTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
    }

    public static ItemDetailBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the component set as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast fails if the mapper returns a binding of another type for ITEM_SMALL_CATEGORY.
        return (ItemDetailBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_SMALL_CATEGORY, root,
                attachToRoot, bindingComponent);
    }
}
