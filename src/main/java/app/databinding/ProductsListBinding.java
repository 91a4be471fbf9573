/*
 * Abstract binding base for a list layout. It holds final references to five views (a container, a
 * divider, a nested scroll view, a recycler view and an empty-state text) and declares no bound
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class ProductsListBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final View divider;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final CustomTextView emptyText;

    /**
     * The references are set once here and cannot be replaced later; the local field count goes
     * straight to the base class.
     */
    protected ProductsListBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        LinearLayout containerLayout,
        View divider,
        NestedScrollView scrollView,
        RecyclerView recyclerView,
        CustomTextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
