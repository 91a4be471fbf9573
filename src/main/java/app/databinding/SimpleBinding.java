/*
 * Base for the simple layout: it declares no view fields, only a bindable MessageBlockHolder, and
 * its inflate methods build res.LayoutRes.simple and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import home.blocks.MessageBlockHolder;

public abstract class SimpleBinding extends ViewDataBinding {
    /**
     * Protected with no accessor here; a subclass stores and binds it.
     */
    @Bindable
    protected MessageBlockHolder mViewModel;
    /**
     * Passes all three arguments straight to ViewDataBinding, as there are no views to store.
     */
    protected SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * This overload passes the default component. If root is null, attachToRoot has no effect.
     */
    @NonNull
    public static SimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                        boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the layout's binding class does not extend SimpleBinding.
        return (SimpleBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, res.LayoutRes.simple, root, attachToRoot, component);
    }
}
