/*
 * Base binding for the store new-arrival layout, exposing a list and a nested header binding of
 * type EmptyViewBinding as final fields set once in the constructor. A StoreNewArrivalViewModel is
 * held in mViewModel for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.store.store_new_arrival.StoreNewArrivalViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class AbstractStoreNewArrivalBinding extends ViewDataBinding {
    protected StoreNewArrivalViewModel mViewModel;
    public final EmptyViewBinding includedHeader;
    public final CustomRecyclerView recyclerView;

    protected AbstractStoreNewArrivalBinding(Object bindingComponent, View root, int localFieldCount
        , EmptyViewBinding includedHeader
        , CustomRecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.includedHeader = includedHeader;
        this.recyclerView = recyclerView;
    }
}
