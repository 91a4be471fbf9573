/*
 * Base binding for the horizontal list layout, exposing a divider, a LinearLayout container and a
 * HorizontalRecyclerView as final fields set once in the constructor, with a ListingViewHolder in
 * mViewModel for subclasses. The static inflate methods build an instance from
 * LayoutRes.horizontalList, and the three-argument form delegates to the four-argument one with
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutRes;
import app.product.viewholder.ListingViewHolder;
import com.prisario.kurashicom.ui.widgets.HorizontalRecyclerView;

public abstract class AbstractHorizontalListBinding extends ViewDataBinding {
    protected ListingViewHolder mViewModel;
    public final View divider;
    public final LinearLayout container;
    public final HorizontalRecyclerView horizontalList;

    protected AbstractHorizontalListBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , LinearLayout container
        , HorizontalRecyclerView horizontalList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.container = container;
        this.horizontalList = horizontalList;
    }

    /**
     * Convenience form that passes the default binding component.
     */
    public static AbstractHorizontalListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout and returns a ViewDataBinding, so the cast succeeds only
     * when that layout's binding is a subclass of this type; attachToRoot keeps its usual
     * LayoutInflater meaning.
     */
    public static AbstractHorizontalListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (AbstractHorizontalListBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.horizontalList, root,
            attachToRoot, bindingComponent);
    }
}
