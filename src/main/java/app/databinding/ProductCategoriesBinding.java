/*
 * Abstract binding for the product categories screen. It holds a recycler view and two nested
 * layout bindings, one for the header and one for the empty state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.product.categories.ProductCategoriesViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class ProductCategoriesBinding extends ViewDataBinding {
  protected ProductCategoriesViewModel viewModel;

  /**
   * A binding of a nested layout rather than a view, so its own views are reached through it.
   */
  public final ClickableTextBinding emptyState;

  public final CustomRecyclerView recyclerView;

  public final EmptyViewBinding header;

  /**
   * The header comes before the empty state in this parameter list, which is the reverse of the
   * field order above.
   */
  protected ProductCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBinding header, ClickableTextBinding emptyState,
      CustomRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
  }
}
