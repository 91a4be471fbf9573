/*
 * Abstract binding for a list layout that holds an included EmptyViewBinding and a
 * CustomRecyclerView; it keeps a LanlaDorViewModel for LanlaDorBindingImpl to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.store.store_limited.LanlaDorViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class LanlaDorBinding extends ViewDataBinding {

    protected LanlaDorViewModel viewModel;
    /**
     * Binding of the included empty-view layout; LanlaDorBindingImpl sets the visibility of its
     * root.
     */
    public final EmptyViewBinding emptyView;
    public final CustomRecyclerView recyclerView;

    protected LanlaDorBinding(Object bindingComponent, View root, int localFieldCount, EmptyViewBinding emptyView, CustomRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

}
