/*
 * Holds the menu row's container and the included menu item's binding as public final fields, plus
 * a protected holder slot for a subclass. Both inflate methods end in
 * ViewDataBinding.inflateInternal with LayoutIds.ITEM_HOME_MENU. The short form only supplies the
 * default component before delegating to the long form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.ObservableViewHolder;
import res.LayoutIds;

/**
 * Base for the home menu row (item_home_menu): the row container and its included menu item,
 * bound to an ObservableViewHolder by the subclass.
 */
public abstract class ItemHomeListShelfBinding extends ViewDataBinding {
    /**
     * This is the binding of the included layout, not a View; reach the item's own views through
     * it.
     */
    public final ProductInfoBindingBase includedMenu;
    public final LinearLayout menuContainer;

    /**
     * Stays null until a subclass assigns it.
     */
    protected ObservableViewHolder menuModel;

    protected ItemHomeListShelfBinding(Object bindingComponent, View root, int localFieldCount
            , ProductInfoBindingBase includedMenu
            , LinearLayout menuContainer) {
        super(bindingComponent, root, localFieldCount);
        this.includedMenu = includedMenu;
        this.menuContainer = menuContainer;
    }

    public static ItemHomeListShelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns the app-wide component, or null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeListShelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast throws ClassCastException unless the inflated layout's binding is a subclass of
        // this type.
        return (ItemHomeListShelfBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_HOME_MENU, root,
                attachToRoot, bindingComponent);
    }
}
