/*
 * Abstract binding whose only view is a FrameLayout container; it holds a HomeWrapperViewModel
 * that HomeWrapperBindingImpl sets.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.home.HomeWrapperViewModel;

public abstract class HomeWrapperBinding extends ViewDataBinding {

    protected HomeWrapperViewModel viewModel;
    public final FrameLayout container;

    protected HomeWrapperBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
