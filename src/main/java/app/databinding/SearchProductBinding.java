/*
 * Abstract binding for the product search layout. It exposes an included TitleSubtitleBinding
 * empty view, a FrameLayout container, a plain RecyclerView and a CustomRecyclerView named
 * productList. It keeps a SearchProductViewModel for SearchProductBindingImpl.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisario.kurashicom.ui.screen.search.search_product.SearchProductViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class SearchProductBinding extends ViewDataBinding {

    protected SearchProductViewModel viewModel;
    /**
     * Binding of the included layout; SearchProductBindingImpl passes lifecycle, invalidation and
     * execution on to it.
     */
    public final TitleSubtitleBinding emptyView;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final CustomRecyclerView productList;

    protected SearchProductBinding(Object bindingComponent, View root, int localFieldCount, TitleSubtitleBinding emptyView, FrameLayout container, RecyclerView recyclerView, CustomRecyclerView productList) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.productList = productList;
    }

}
