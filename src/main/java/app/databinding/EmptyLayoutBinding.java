/*
 * Abstract binding for a layout that exposes no child views, only a view holder variable and
 * static inflate helpers for LayoutIds.emptyLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;
import ui.searchaudio.ArticleViewHolder;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
  protected ArticleViewHolder viewModel;

  protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static EmptyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates LayoutIds.emptyLayout and casts the binding created for it; the cast throws if that
   * binding is a different type.
   */
  public static EmptyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (EmptyLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.emptyLayout, root, attachToRoot, component);
  }
}
