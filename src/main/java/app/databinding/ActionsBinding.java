/*
 * Holds the views of the little press card row, plus the view model field for the subclass that
 * binds it. The inflate helpers ask the data binding mapper for the binding registered under the
 * layout id and cast it to this type.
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
 * Base for the little press card row (item_little_press_card_collection): the two-card buttonRow
 * in a container, bound to an ObservableViewHolder by the subclass.
 */
public abstract class ActionsBinding extends ViewDataBinding {
    public final ItemLittlePressCardIncludeBinding buttonRow;
    public final LinearLayout container;

    /**
     * Written and read only by subclasses; this base never touches it.
     */
    protected ObservableViewHolder mViewModel;

    protected ActionsBinding(Object bindingComponent, View root, int localFieldCount
            , ItemLittlePressCardIncludeBinding buttonRow
            , LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.buttonRow = buttonRow;
        this.container = container;
    }

    public static ActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes whatever component is set as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast fails if the mapper returns a binding of another type for this layout id.
        return (ActionsBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.ITEM_LITTLE_PRESS_CARD_COLLECTION, root, attachToRoot, bindingComponent);
    }
}
