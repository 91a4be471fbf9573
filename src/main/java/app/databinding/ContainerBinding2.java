/*
 * Exposes an included media item binding and a LinearLayout, along with a bindable view holder.
 * Both inflate overloads end in inflateInternal with the container layout resource, so a binding
 * made through either one is built from the same layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.ObservableViewHolder;

public abstract class ContainerBinding2 extends ViewDataBinding {
  @NonNull
  public final MediaItemBinding content;

  @NonNull
  public final LinearLayout layout;

  @Bindable
  protected ObservableViewHolder mViewModel;

  protected ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MediaItemBinding content, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.layout = layout;
  }

  @NonNull
  public static ContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static ContainerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that the binding created for this layout is a ContainerBinding2; with
    // attachToRoot true, the inflated view is also added to root.
    return (ContainerBinding2)ViewDataBinding.inflateInternal(inflater, res.LayoutRes.container, root, attachToRoot, component);
  }
}
