/*
 * Abstract binding type for the item_store_title_category layout; it holds no view fields, only a
 * nullable CategoryViewHolder. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * which inflates that layout and returns the binding created for it, typed as BaseScreenBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.ui.storecategory.CategoryViewHolder;

public abstract class BaseScreenBinding extends ViewDataBinding {
    @Nullable
    protected CategoryViewHolder viewModel;

    protected BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses DataBindingUtil's process-wide default component, which is null when none has been set.
     */
    @NonNull
    public static BaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_store_title_category, root, attachToRoot, component);
    }
}
