/*
 * Abstract binding for a screen made of an included EmptyViewBinding layout and a custom recycler
 * view, plus a bindable view model. The constructor stores both inflated views in public final
 * fields for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class StorePopularBinding2 extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected com.prisario.kurashicom.ui.screen.store.store_popular.StorePopularViewModel viewModel;
    // views
    @NonNull
    public final app.databinding.EmptyViewBinding includedLayout;
    @NonNull
    public final com.prisario.kurashicom.ui.widgets.CustomRecyclerView recyclerView;

    protected StorePopularBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , app.databinding.EmptyViewBinding includedLayout
            , com.prisario.kurashicom.ui.widgets.CustomRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
    }
}
