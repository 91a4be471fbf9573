/*
 * Abstract binding for the store category screen: one recycler view plus a protected view model
 * field set by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.store.store_category.StoreCategoryViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class StoreCategoryBinding extends ViewDataBinding {
  protected StoreCategoryViewModel viewModel;

  /**
   * The only child view exposed by this binding.
   */
  public final CustomRecyclerView recyclerView;

  protected StoreCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
