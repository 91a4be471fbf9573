/*
 * Gives typed access to the container layout: a header and a LinearLayout, both fixed at
 * construction, plus a bindable view model that a subclass fills and binds. Callers get an
 * instance from the static inflate methods, which inflate res.LayoutRes.container_layout and cast
 * the result to this type.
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

import app.product.viewholder.ObservableViewHolder;

public abstract class ContainerLayoutBinding extends ViewDataBinding {
    /**
     * Final and set only by the constructor, so a subclass must pass both views in when it calls
     * super.
     */
    @NonNull public final ArticleItemBinding4 header;
    @NonNull public final LinearLayout container;
    @Bindable
    protected ObservableViewHolder mViewModel;
    protected ContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ArticleItemBinding4 header, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.container = container;
    }
    /**
     * This overload passes the default component to the four-argument form. If root is null,
     * attachToRoot has no effect.
     */
    @NonNull
    public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContainerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the inflated layout's binding class does not
        // extend ContainerLayoutBinding; the three-argument overload ends up here too.
        return (ContainerLayoutBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, res.LayoutRes.container_layout, root, attachToRoot, component);
    }
}
