/*
 * Holds the URL screen's label and nine input fields as public final fields, passed in by a
 * subclass. It declares no variables, so no model is bound here. Code that reads or fills the URLs
 * works on these fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * Views of the endpoint URL screen: the base URL label and one field per URL.
 */
public abstract class UpdateUrlsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView baseUrlLabel;

  @NonNull
  public final AppCompatEditText productionUrlField;

  @NonNull
  public final AppCompatEditText devUrlField;

  @NonNull
  public final AppCompatEditText webUrlField;

  @NonNull
  public final AppCompatEditText apiUrlField;

  @NonNull
  public final AppCompatEditText resetUrlField;

  @NonNull
  public final AppCompatEditText socketUrlField;

  @NonNull
  public final AppCompatEditText imageUrlField;

  @NonNull
  public final AppCompatEditText cdnUrlField;

  @NonNull
  public final AppCompatEditText stagingUrlField;

  /**
   * The nine fields share one type, so the compiler cannot catch a swap. The order must stay
   * production, dev, web, api, reset, socket, image, cdn, staging.
   */
  protected UpdateUrlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView baseUrlLabel, AppCompatEditText productionUrlField,
      AppCompatEditText devUrlField, AppCompatEditText webUrlField, AppCompatEditText apiUrlField,
      AppCompatEditText resetUrlField, AppCompatEditText socketUrlField,
      AppCompatEditText imageUrlField, AppCompatEditText cdnUrlField,
      AppCompatEditText stagingUrlField) {
    // localFieldCount is the number of observed slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseUrlLabel = baseUrlLabel;
    this.productionUrlField = productionUrlField;
    this.devUrlField = devUrlField;
    this.webUrlField = webUrlField;
    this.apiUrlField = apiUrlField;
    this.resetUrlField = resetUrlField;
    this.socketUrlField = socketUrlField;
    this.imageUrlField = imageUrlField;
    this.cdnUrlField = cdnUrlField;
    this.stagingUrlField = stagingUrlField;
  }
}
