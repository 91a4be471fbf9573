/*
 * Abstract binding for a static web view screen. It holds the root layout, a toolbar with back,
 * close and share buttons and a title, a progress bar and the web view, plus a view model that is
 * readable through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.static_web_view.StaticWebViewViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomWebView;

public abstract class StaticWebViewBinding extends ViewDataBinding {
  protected StaticWebViewViewModel viewModel;

  public final AppCompatImageView backButton;

  public final LinearLayout toolbar;

  public final AppCompatImageView shareButton;

  public final ProgressBar progressBar;

  public final CustomWebView webView;

  public final AppCompatImageView closeButton;

  /**
   * A ConstraintLayout passed in separately from the constructor's _root view, which the
   * superclass receives.
   */
  public final ConstraintLayout root;

  public final CustomTextView titleText;

  /**
   * The root comes first and the toolbar last in this parameter list, so a subclass must pass
   * views in this order.
   */
  protected StaticWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatImageView backButton, AppCompatImageView closeButton,
      AppCompatImageView shareButton, ProgressBar progressBar, CustomWebView webView,
      CustomTextView titleText, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.shareButton = shareButton;
    this.progressBar = progressBar;
    this.webView = webView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Returns null until a subclass assigns the view model.
   */
  public StaticWebViewViewModel getViewModel() {
    return viewModel;
  }
}
