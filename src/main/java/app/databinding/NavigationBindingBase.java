/*
 * Abstract binding base for the item_search_movie layout. Concrete bindings hand in the root
 * layout and the included binding, which are kept as public final fields. The static inflate
 * overloads build a binding from that layout through either the default binding component or one
 * supplied by the caller.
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
import app.product.viewholder.ObservableViewHolder;

/**
 * Holds the view model, the root layout and the included ProductItemBinding5.
 */
public abstract class NavigationBindingBase extends ViewDataBinding {

    @Bindable
    protected ObservableViewHolder viewModel;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ProductItemBinding5 includedNav;

    protected NavigationBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            @NonNull LinearLayout rootLayout,
            ProductItemBinding5 includedNav
    ) {
        // The base class records root and the observed-field count, and then both references are
        // stored as given.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.includedNav = includedNav;
    }

    /**
     * When attachToRoot is true and root is non-null, the inflated view is added to root, as
     * LayoutInflater does. With a null root, it comes back detached.
     */
    public static app.databinding.NavigationBindingBase inflate(
            LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {

        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each call inflates a fresh view hierarchy.
     */
    public static app.databinding.NavigationBindingBase inflate(
            LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        // The cast throws ClassCastException if the binding inflated for R.layout.item_search_movie is
        // not a NavigationBindingBase.
        return (app.databinding.NavigationBindingBase) ViewDataBinding
            .inflateInternal(
                inflater,
                R.layout.item_search_movie,
                root,
                attachToRoot,
                bindingComponent
            );
    }
}
