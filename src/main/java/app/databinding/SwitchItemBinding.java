/*
 * Abstract binding for a list item with a single SwitchCompat and a protected SwitchCompatHolder
 * slot. The static inflate methods inflate the item_switch layout and cast the resulting binding
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.SwitchCompatHolder;

public abstract class SwitchItemBinding extends ViewDataBinding {

    public final SwitchCompat switchView;
    protected SwitchCompatHolder mViewModel;

    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwitchCompat switchCompat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchCompat;
    }

    /**
     * Convenience overload that passes the default binding component.
     */
    public static SwitchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both inflate overloads end here; if the layout yields a binding of another type, the cast
     * throws ClassCastException.
     */
    public static SwitchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SwitchItemBinding) ViewDataBinding.inflateInternal(inflater, res.LayoutRes.item_switch, root, attachToRoot, component);
    }
}
