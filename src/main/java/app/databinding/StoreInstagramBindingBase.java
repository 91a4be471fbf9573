/*
 * Gives subclasses shared public final fields for an included EmptyViewBinding and a recycler
 * view, set once at construction. The protected @Bindable view model field is assigned by
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.store.store_instagram.StoreInstagramViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

/**
 * Holds the view model, an included EmptyViewBinding and the list. The constructor only
 * stores them.
 */
public abstract class StoreInstagramBindingBase extends ViewDataBinding {

    @Bindable
    protected StoreInstagramViewModel viewModel;

    @NonNull
    public final EmptyViewBinding includedTabs;

    @NonNull
    public final CustomRecyclerView recyclerView;

    protected StoreInstagramBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            EmptyViewBinding includedTabs,
            CustomRecyclerView recyclerView
    ) {
        // The base class receives root and how many observable fields the subclass watches before
        // the references are stored.
        super(bindingComponent, root, localFieldCount);
        this.includedTabs = includedTabs;
        this.recyclerView = recyclerView;
    }
}
