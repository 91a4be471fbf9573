/*
 * Base for the view_model layout: no view fields, a bindable BlockTextViewHolder, and inflate
 * methods that inflate res.LayoutRes.view_model and cast the result.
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

import app.pribevik.BlockTextViewHolder;

public abstract class ViewModelBinding extends ViewDataBinding {

    @Bindable
    protected BlockTextViewHolder mViewModel;

    /**
     * Forwards its arguments unchanged; this layout exposes no views to store.
     */
    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * This overload passes the default component. If root is null, attachToRoot has no effect.
     */
    @NonNull
    public static ViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
        // A ClassCastException here means the inflated layout's binding does not extend
        // ViewModelBinding.
        return (ViewModelBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, res.LayoutRes.view_model, root, attachToRoot, component);
    }
}
