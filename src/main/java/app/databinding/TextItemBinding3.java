/*
 * Abstract binding for a text-only list item, with a single CustomTextView and a protected
 * ObservableViewHolder slot, created through static inflate methods that inflate the item_text
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.ObservableViewHolder;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class TextItemBinding3 extends ViewDataBinding {
    public final CustomTextView textView;

    /**
     * The same holder type the article item binding uses, left for a concrete subclass to assign.
     */
    protected ObservableViewHolder mViewModel;

    protected TextItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Convenience overload that passes the default binding component.
     */
    public static TextItemBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing attachToRoot as true adds the inflated view to root; the returned binding is cast to
     * this type and throws ClassCastException if the layout yields another binding class.
     */
    public static TextItemBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TextItemBinding3)ViewDataBinding.inflateInternal(inflater, res.LayoutRes.item_text, root, attachToRoot, component);
    }
}
