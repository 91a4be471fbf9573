/*
 * Stores only the root LinearLayout given by a subclass and a bindable ObservableViewHolder. The
 * three-argument inflate passes DataBindingUtil's default component to the four-argument one,
 * which inflates item_product_card_collection through ViewDataBinding.inflateInternal.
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
 * Abstract binding for R.layout.item_product_card_collection: a single LinearLayout root and a bindable
 * ObservableViewHolder.
 */
public abstract class SimpleContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @Bindable
    protected ObservableViewHolder viewModel;

    /**
     * The subclass passes the root it found in the layout and the number of observable fields it
     * registers.
     */
    protected SimpleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    @NonNull
    public static SimpleContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the view is added to root; otherwise root, which may be null, only
     * provides layout parameters.
     */
    @NonNull
    public static SimpleContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_card_collection, root, attachToRoot, component);
    }

}
