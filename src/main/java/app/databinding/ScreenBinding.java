/*
 * Wraps a layout whose only referenced view is an included product detail binding, together with a
 * bindable view holder. Both inflate overloads end in inflateInternal with the screen layout
 * resource and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.ObservableViewHolder;

public abstract class ScreenBinding extends ViewDataBinding {
  @NonNull
  public final ProductDetailBinding header;

  @Bindable
  protected ObservableViewHolder mViewModel;

  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductDetailBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component that reaches inflateInternal is the default one passed below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the screen layout generates a ScreenBinding; with a null root, the
    // inflated view has no parent.
    return (ScreenBinding)ViewDataBinding.inflateInternal(inflater, res.LayoutRes.screen, root, attachToRoot, component);
  }
}
