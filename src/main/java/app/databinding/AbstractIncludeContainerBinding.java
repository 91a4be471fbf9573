/*
 * Base binding for a container layout holding a LinearLayout and a nested layout whose binding,
 * ArticleItemBinding4, is exposed as includedItem rather than as a view. An ObservableViewHolder
 * is kept in mViewModel for subclasses, and the inflate pair builds the binding from
 * LayoutRes.includeContainer, with the short form supplying the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutRes;
import app.product.viewholder.ObservableViewHolder;

public abstract class AbstractIncludeContainerBinding extends ViewDataBinding {
    protected ObservableViewHolder mViewModel;
    public final ArticleItemBinding4 includedItem;
    public final LinearLayout container;

    protected AbstractIncludeContainerBinding(Object bindingComponent, View root, int localFieldCount
        , ArticleItemBinding4 includedItem
        , LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.includedItem = includedItem;
        this.container = container;
    }

    /**
     * Convenience form that passes the default binding component.
     */
    public static AbstractIncludeContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractIncludeContainerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // The cast holds only when the inflated layout's binding extends this type, since
        // inflateInternal returns it as ViewDataBinding.
        return (AbstractIncludeContainerBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.includeContainer, root,
            attachToRoot, bindingComponent);
    }
}
