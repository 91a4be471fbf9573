/*
 * Holds references to a LinearLayout, a divider view and two custom text views, plus a bindable
 * link header view holder. It offers two inflate overloads, and both reach inflateInternal with
 * the profile layout resource.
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

import app.ui.littlepress.LinkHeaderViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout linkHeader;

  @NonNull
  public final CustomTextView titleProfile;

  @NonNull
  public final CustomTextView txtNotification;

  @Bindable
  protected LinkHeaderViewHolder mViewModel;

  /**
   * Parameters after the local field count are positional, in an order different from the field
   * declarations.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linkHeader, View divider, CustomTextView titleProfile,
      CustomTextView txtNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.linkHeader = linkHeader;
    this.titleProfile = titleProfile;
    this.txtNotification = txtNotification;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overload receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the profile layout producing a ProfileBinding; when attachToRoot is
    // false, root only supplies layout parameters for the inflated view.
    return (ProfileBinding)ViewDataBinding.inflateInternal(inflater, res.LayoutRes.profile, root, attachToRoot, component);
  }
}
