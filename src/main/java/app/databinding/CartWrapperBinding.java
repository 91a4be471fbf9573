/*
 * Holds the frame layout that serves as the container of a cart wrapper layout, plus a view model
 * slot for subclasses; construction only forwards the base arguments and stores the view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.cart.CartWrapperViewModel;

public abstract class CartWrapperBinding extends ViewDataBinding {

    protected CartWrapperViewModel mViewModel;
    public final FrameLayout containerLayout;

    protected CartWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
    }
}
