/*
 * Abstract binding base for the product_item layout. It keeps the root LinearLayout, the included
 * ArticleItemBinding card and a view model slot. The static inflate methods build the binding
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

public abstract class ProductItemBinding extends ViewDataBinding {
  public final ArticleItemBinding productCardInclude;
  public final LinearLayout rootLayout;
  protected ObservableViewHolder mViewModel;

  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArticleItemBinding productCardInclude, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productCardInclude = productCardInclude;
    this.rootLayout = rootLayout;
  }

  /**
   * With attachToRoot true, the inflated layout becomes a child of root, as with LayoutInflater.
   */
  public static ProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The inflated binding is typed as ProductItemBinding, so product_item has to bind to a
    // subclass of this class.
    return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, LayoutIds.product_item, root,
        attachToRoot, component);
  }
}
