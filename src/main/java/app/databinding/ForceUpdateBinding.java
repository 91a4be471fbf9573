/*
 * Abstract data binding base with no bound child views. It forwards its arguments to
 * ViewDataBinding and holds a view model for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.force_update.ForceUpdateViewModel;

public abstract class ForceUpdateBinding extends ViewDataBinding {

    protected ForceUpdateViewModel mViewModel;

    protected ForceUpdateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
