/*
 * Abstract binding base for a product list screen. It keeps the root ConstraintLayout, the
 * recycler view, the included toolbar and empty-state bindings, and a progress layout, all given
 * by a subclass constructor. It also has a ProductListViewModel slot.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.product.list_product.ProductListViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class ProductListBinding extends ViewDataBinding {
  protected ProductListViewModel mViewModel;

  public final ConstraintLayout rootLayout;
  public final CustomRecyclerView recyclerView;
  public final EmptyViewBinding toolbarInclude;
  public final ClickableTextBinding emptyStateInclude;
  public final RelativeLayout progressLayout;

  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CustomRecyclerView recyclerView,
      EmptyViewBinding toolbarInclude, ClickableTextBinding emptyStateInclude,
      RelativeLayout progressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toolbarInclude = toolbarInclude;
    this.emptyStateInclude = emptyStateInclude;
    this.progressLayout = progressLayout;
  }

  /**
   * Returns the view model last stored by a subclass; nothing in this class assigns it, so it is
   * null until a subclass does.
   */
  public ProductListViewModel getViewModel() {
    return mViewModel;
  }
}
