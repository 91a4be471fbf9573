/*
 * Abstract binding base for the product_row layout, holding the root LinearLayout, the included
 * ProductDetailBinding and a view model slot. The static inflate methods create the binding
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

public abstract class ProductRowBinding extends ViewDataBinding {
  public final ProductDetailBinding productCardInclude;
  public final LinearLayout rootLayout;
  protected ObservableViewHolder mViewModel;

  protected ProductRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductDetailBinding productCardInclude, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCardInclude = productCardInclude;
    this.rootLayout = rootLayout;
  }

  /**
   * When attachToRoot is true, the inflated layout is attached to root, as LayoutInflater does.
   */
  public static ProductRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ProductRowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The binding comes back typed as ProductRowBinding, so product_row has to bind to a subclass
    // of it.
    return ViewDataBinding.<ProductRowBinding>inflateInternal(inflater, LayoutIds.product_row, root,
        attachToRoot, component);
  }
}
