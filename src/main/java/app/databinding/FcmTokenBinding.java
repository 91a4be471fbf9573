/*
 * Holds final references to six views (four custom text views, an image view and a plain divider
 * view) and a bindable view model, all assigned once when the binding is built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.view_fcm_token.ViewFCMTokenViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class FcmTokenBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView copyText;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView hint;

  @NonNull
  public final AppCompatImageView imgCloseToken;

  @NonNull
  public final CustomTextView titleDeviceToken;

  @NonNull
  public final CustomTextView valueDeviceToken;

  @Bindable
  protected ViewFCMTokenViewModel mViewModel;

  /**
   * Parameters after the local field count are positional and ordered differently from the field
   * declarations, so callers must pass the views in this parameter order.
   */
  protected FcmTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView copyText, AppCompatImageView imgCloseToken, CustomTextView hint,
      CustomTextView titleDeviceToken, CustomTextView valueDeviceToken, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyText = copyText;
    this.divider = divider;
    this.hint = hint;
    this.imgCloseToken = imgCloseToken;
    this.titleDeviceToken = titleDeviceToken;
    this.valueDeviceToken = valueDeviceToken;
  }
}
