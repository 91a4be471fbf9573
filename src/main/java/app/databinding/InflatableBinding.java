/*
 * Inflates the block-link item layout into a binding of this abstract type, and keeps a
 * BlockLinkViewHolder model field for subclasses to bind from. inflate uses the default binding
 * component, while inflateWithComponent takes one explicitly; both return the cast result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.pribevik.BlockLinkViewHolder;
import res.LayoutIds;

public abstract class InflatableBinding extends ViewDataBinding {
  protected BlockLinkViewHolder mModel;

  protected InflatableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static InflatableBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static InflatableBinding inflateWithComponent(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object bindingComponent) {
    // The cast throws ClassCastException if the binding created for this layout is not an
    // InflatableBinding.
    return (InflatableBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_block_link, root, attachToRoot, bindingComponent);
  }
}
