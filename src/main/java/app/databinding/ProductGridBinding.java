/*
 * Abstract binding base for the product_grid layout. It holds the root LinearLayout, the included
 * ArticleItemBinding4 card and a view model slot. The static inflate methods create the binding
 * through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.ObservableViewHolder;
import app.res.LayoutIds;

public abstract class ProductGridBinding extends ViewDataBinding {
  public final ArticleItemBinding4 productCardInclude;
  public final LinearLayout rootLayout;
  protected ObservableViewHolder mViewModel;

  protected ProductGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArticleItemBinding4 productCardInclude, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCardInclude = productCardInclude;
    this.rootLayout = rootLayout;
  }

  /**
   * attachToRoot has its LayoutInflater meaning: when true, the inflated layout is added to root.
   */
  public static ProductGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ProductGridBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The result is typed as ProductGridBinding, so the product_grid layout has to bind to a
    // subclass of this type.
    return ViewDataBinding.<ProductGridBinding>inflateInternal(inflater, LayoutIds.product_grid, root,
        attachToRoot, component);
  }
}
