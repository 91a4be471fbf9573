/*
 * Holds the ProductBindingBase and the root LinearLayout supplied by a subclass constructor, plus
 * a bindable ObservableViewHolder. Both inflate overloads lead to ViewDataBinding.inflateInternal
 * with item_home_carousel, and the three-argument overload supplies DataBindingUtil's default
 * component.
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
 * Abstract binding for R.layout.item_home_carousel: the header's ProductBindingBase and the
 * LinearLayout root, bound to an ObservableViewHolder.
 */
public abstract class ScreenWithHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ProductBindingBase headerBinding;
    @NonNull
    public final LinearLayout root;
    @Bindable
    protected ObservableViewHolder viewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass will
     * register.
     */
    protected ScreenWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ProductBindingBase headerBinding, LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.root = root;
    }

    @NonNull
    public static ScreenWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root, which may be
     * null, only supplies layout parameters.
     */
    @NonNull
    public static ScreenWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_carousel, root, attachToRoot, component);
    }

}
