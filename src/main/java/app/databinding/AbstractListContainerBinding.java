/*
 * Base binding for a layout exposing one LinearLayout container; its bound object is a
 * CartItemAdapter.ProductViewHolder kept in mHandler rather than in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.addtocart.CartItemAdapter;

public abstract class AbstractListContainerBinding extends ViewDataBinding {
    protected CartItemAdapter.ProductViewHolder mHandler;
    public final LinearLayout container;

    protected AbstractListContainerBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
