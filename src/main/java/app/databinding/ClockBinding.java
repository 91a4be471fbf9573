/*
 * Abstract binding for a clock header layout that holds an icon and a text clock. Its static
 * inflate helpers build the concrete binding from LayoutIds.clockLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomTextClock;

import home.blocks.HeaderBlockHolder;
import resources.LayoutIds;

public abstract class ClockBinding extends ViewDataBinding {
  /**
   * The header block holder bound to this layout; it stays null until a subclass sets it.
   */
  protected HeaderBlockHolder viewModel;

  public final CustomTextClock clock;

  public final AppCompatImageView icon;

  protected ClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, CustomTextClock clock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.clock = clock;
  }

  public static ClockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the clock layout and returns the binding created for it; the cast
   * throws ClassCastException if that binding is not a ClockBinding. attachToRoot has the same
   * meaning as in LayoutInflater.
   */
  public static ClockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ClockBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.clockLayout, root, attachToRoot, component);
  }
}
