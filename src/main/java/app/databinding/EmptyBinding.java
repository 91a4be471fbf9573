/*
 * Binding for a layout with no referenced views. It carries only a bindable article view holder
 * and two inflate entry points, and both lead to inflateInternal with the empty layout resource.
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

import search.article.ArticleViewHolder;

public abstract class EmptyBinding extends ViewDataBinding {
  @Bindable
  protected ArticleViewHolder mViewModel;

  protected EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This path forwards the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null component is handed straight to inflateInternal, and the cast relies on this layout
    // producing an EmptyBinding.
    return (EmptyBinding)ViewDataBinding.inflateInternal(inflater, res.LayoutRes.empty, root, attachToRoot, component);
  }
}
