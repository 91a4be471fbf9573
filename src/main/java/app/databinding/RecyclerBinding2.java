/*
 * Abstract binding base for a bookmarked products screen. It holds a recycler view, an included
 * toolbar binding and a BookmarksProductsViewModel slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel;
import com.prisario.kurashicom.ui.widgets.CustomRecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  protected BookmarksProductsViewModel mViewModel;

  public final BookmarksProductsBaseBinding toolbarInclude;
  public final CustomRecyclerView recyclerView;

  /**
   * The recycler view comes before the toolbar include in this constructor, the reverse of the
   * field order.
   */
  protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecyclerView recyclerView, BookmarksProductsBaseBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarInclude = toolbarInclude;
  }
}
