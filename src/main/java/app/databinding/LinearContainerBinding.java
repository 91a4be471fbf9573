/*
 * Abstract binding that exposes a LinearLayout container and holds a
 * CartItemAdapter.CartItemViewHolder as its view model for a subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.addtocart.CartItemAdapter;

public abstract class LinearContainerBinding extends ViewDataBinding {

    protected CartItemAdapter.CartItemViewHolder viewModel;
    public final LinearLayout container;

    protected LinearContainerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
