/*
 * Holds the store wrapper layout's FrameLayout container and a bindable view model, both for a
 * concrete subclass to supply and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.store.StoreWrapperViewModel;

public abstract class StoreWrapperBinding extends ViewDataBinding {
    @NonNull public final FrameLayout container;
    @Bindable
    protected StoreWrapperViewModel mViewModel;
    protected StoreWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
