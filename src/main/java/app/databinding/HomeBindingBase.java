/*
 * Abstract binding base that keeps an included HeaderBinding and a recycler view, both handed in
 * by a concrete subclass, as public final fields. A protected @Bindable view model field is left
 * for subclasses to set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.home.HomeViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class HomeBindingBase extends ViewDataBinding {

    @Bindable
    protected HomeViewModel viewModel;

    @NonNull
    public final HeaderBinding headerBinding;

    @NonNull
    public final CustomRecyclerView recyclerView;

    protected HomeBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            HeaderBinding headerBinding,
            CustomRecyclerView recyclerView
    ) {
        // The base class is set up with root and the observed-field count first, and then both
        // references are stored as passed.
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
    }
}
