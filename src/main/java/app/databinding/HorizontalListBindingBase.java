/*
 * Concrete bindings pass the three views to the constructor, which keeps them as public final
 * fields. The static inflate overloads build a binding from the carousel layout, either through
 * the default binding component or through one supplied by the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.product.viewholder.FeaturedViewHolder;

import com.prisario.kurashicom.ui.widgets.HorizontalRecyclerView;

/**
 * Holds the view model and the divider, container and horizontal list of R.layout.item_home_list_carousel.
 */
public abstract class HorizontalListBindingBase extends ViewDataBinding {

    @Bindable
    protected FeaturedViewHolder viewModel;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final HorizontalRecyclerView horizontalList;

    protected HorizontalListBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            View divider,
            LinearLayout container,
            HorizontalRecyclerView horizontalList
    ) {
        // localFieldCount sizes how many observable fields the subclass can watch.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.container = container;
        this.horizontalList = horizontalList;
    }

    /**
     * When attachToRoot is true and root is non-null, the inflated layout is added to root, as
     * LayoutInflater does. With a null root, the layout is returned unattached.
     */
    public static app.databinding.HorizontalListBindingBase inflate(
            LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each call inflates a new view hierarchy; nothing is reused between calls.
     */
    public static app.databinding.HorizontalListBindingBase inflate(
            LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        // The cast throws ClassCastException if the binding inflated for R.layout.item_home_list_carousel
        // is not a HorizontalListBindingBase.
        return (app.databinding.HorizontalListBindingBase) ViewDataBinding
            .inflateInternal(
                inflater,
                R.layout.item_home_list_carousel,
                root,
                attachToRoot,
                bindingComponent
            );
    }
}
