/*
 * Holds the included ArticleItemBinding and the root LinearLayout that a subclass passes in, plus
 * a bindable ObservableViewHolder. Inflation goes from the three-argument inflate to the
 * four-argument one, which hands the layout to ViewDataBinding.inflateInternal and returns the
 * binding it creates, typed as this class.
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
 * Abstract binding for R.layout.item_bookmarks_audio: an included article item binding and the
 * LinearLayout root, bound to an ObservableViewHolder.
 */
public abstract class ScreenContentBinding extends ViewDataBinding {
    @NonNull
    public final ArticleItemBinding contentBinding;
    @NonNull
    public final LinearLayout root;
    @Bindable
    protected ObservableViewHolder viewModel;

    protected ScreenContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ArticleItemBinding contentBinding, LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        this.root = root;
    }

    /**
     * Inflates without an explicit binding component, passing the default one on to the four-argument
     * overload.
     */
    @NonNull
    public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null component is passed on unchanged. With attachToRoot true the inflated view is added
     * to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_bookmarks_audio, root, attachToRoot, component);
    }

}
