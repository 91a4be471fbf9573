/*
 * Abstract holder for the store restock screen: an EmptyViewBinding header, a CustomRecyclerView
 * list and the StoreRestockViewModel a subclass binds. The constructor only stores the header
 * binding and the list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.store.store_restock.StoreRestockViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class StoreRestockBinding extends ViewDataBinding {
    // views
    public final EmptyViewBinding header;
    public final CustomRecyclerView recyclerView;

    // variables
    protected StoreRestockViewModel mViewModel;


    protected StoreRestockBinding(
        Object _bindingComponent, View _root, int _localFieldCount
        , EmptyViewBinding header
        , CustomRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
    }

}
