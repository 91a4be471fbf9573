/*
 * Declares the abstract binding for the search history item layout with two static inflate
 * helpers. The two-argument inflate passes the default binding component to the four-argument one,
 * which inflates the layout through inflateInternal.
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

import res.R;
import ui.search.all.HeaderViewModel;

/**
 * Base binding for R.layout.item_search_history. It holds no view fields, only the bindable
 * HeaderViewModel.
 */
public abstract class ContentViewBinding extends ViewDataBinding {

    /**
     * Only a subclass sets this bindable model; nothing here reads it.
     */
    @Bindable
    protected HeaderViewModel mModel;
    protected ContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the new view is also added to root, as
        // LayoutInflater does.
        return inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
    }
}
