/*
 * Abstract binding for a collapsed text block: a container and a text view, a protected view
 * holder field, and static inflate helpers for LayoutIds.simpleTextLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

import home.blocks.CollapsedBlockHolder;
import resources.LayoutIds;

public abstract class SimpleTextBinding extends ViewDataBinding {
  /**
   * The collapsed block holder for this row, null until a subclass sets it.
   */
  protected CollapsedBlockHolder viewModel;

  public final LinearLayout container;

  public final CustomTextView textView;

  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CustomTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textView = textView;
  }

  public static SimpleTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates LayoutIds.simpleTextLayout and casts the binding created for it. The cast throws if
   * the layout produces a different binding type.
   */
  public static SimpleTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SimpleTextBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.simpleTextLayout, root, attachToRoot, component);
  }
}
