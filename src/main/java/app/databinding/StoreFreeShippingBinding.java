/*
 * Abstract binding for a free-shipping store list: the constructor stores a nested
 * EmptyViewBinding and a CustomRecyclerView, and a protected view-model slot is left for a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.store.store_free_shipping.StoreFreeShippingViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class StoreFreeShippingBinding extends ViewDataBinding {
    protected StoreFreeShippingViewModel mViewModel;

    /**
     * Binding of an included layout, so its views are reached through this object rather than
     * directly.
     */
    public final EmptyViewBinding includedBinding;

    public final CustomRecyclerView recyclerView;

    protected StoreFreeShippingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EmptyViewBinding includedBinding, CustomRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
    }
}
