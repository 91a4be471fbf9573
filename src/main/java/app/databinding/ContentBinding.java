/*
 * Gives callers a typed handle on the inflated home list item. Both static inflate overloads end
 * in ViewDataBinding.inflateInternal, which creates the generated subclass registered for that
 * layout. That subclass's constructor fills the final view fields once; the bindable model is left
 * for the subclass to set.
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

import res.R;
import app.product.viewholder.ObservableViewHolder;

/**
 * Base binding for R.layout.item_home_list: an included list header binding, a LinearLayout and a
 * bindable model.
 */
public abstract class ContentBinding extends ViewDataBinding {

    /**
     * This is the included layout's own binding, so its views are reached through this object
     * rather than as fields here.
     */
    @NonNull
    public final ArticleItemBinding header;
    @NonNull
    public final LinearLayout layout;
    @Bindable
    protected ObservableViewHolder mModel;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ArticleItemBinding header, LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.layout = layout;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component from DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_home_list. root may be null, and attachToRoot keeps LayoutInflater's
        // meaning.
        return inflateInternal(inflater, R.layout.item_home_list, root, attachToRoot, component);
    }

}
