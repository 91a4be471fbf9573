/*
 * Abstract binding for a store-all screen that keeps the CustomRecyclerView passed in by a
 * subclass and a bindable StoreAllViewModel, which is null until assigned; no inflate helper is
 * declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.store.store_all.StoreAllViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class StoreAllBinding extends ViewDataBinding {
    @NonNull
    public final CustomRecyclerView recyclerView;
    @Bindable
    protected StoreAllViewModel mViewModel;

    protected StoreAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CustomRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
