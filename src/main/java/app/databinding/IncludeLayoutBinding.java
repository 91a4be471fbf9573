/*
 * Typed access to the include layout, a header plus a LinearLayout container, with a bindable view
 * model left for a subclass. The static inflate methods build res.LayoutRes.include_layout and
 * cast the binding they get back to this type.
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

public abstract class IncludeLayoutBinding extends ViewDataBinding {
        @NonNull
        public final ArticleItemBinding header;
        @NonNull
        public final LinearLayout container;
    @Bindable
    protected ObservableViewHolder mViewModel;

    protected IncludeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ArticleItemBinding header, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.container = container;
    }

    /**
     * This overload passes the default component to the four-argument form. If root is null,
     * attachToRoot has no effect.
     */
    @NonNull
    public static IncludeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // If the layout's binding class does not extend IncludeLayoutBinding the cast throws
        // ClassCastException; component may be null.
        return (IncludeLayoutBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, res.LayoutRes.include_layout, root, attachToRoot, component);
    }
}
