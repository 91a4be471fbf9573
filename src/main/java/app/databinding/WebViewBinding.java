/*
 * Holds typed references to a web view screen: the container, a toolbar with back, forward, reload
 * and close images, the CustomWebView, a progress bar, title and URL texts and a divider, plus a
 * bindable ProductDetailWebViewViewModel. A concrete subclass passes the views in and binds the
 * model; this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.product.detail.ProductDetailWebViewViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomWebView;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView forwardButton;
    @NonNull
    public final AppCompatImageView reloadButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final CustomWebView webView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final CustomTextView urlView;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout toolbar;
    /**
     * Protected and without accessors here; only subclasses read or write it.
     */
    @Bindable
    protected ProductDetailWebViewViewModel mViewModel;

    /**
     * Arguments follow field order; the four toolbar images share a type, as do the title and URL
     * texts, so swapping two of them compiles but stores the wrong view.
     */
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             LinearLayout container, AppCompatImageView backButton, AppCompatImageView forwardButton,
                             AppCompatImageView reloadButton, AppCompatImageView closeButton, CustomWebView webView,
                             ProgressBar progressBar, CustomTextView titleView, CustomTextView urlView, View divider,
                             RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.reloadButton = reloadButton;
        this.closeButton = closeButton;
        this.webView = webView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.urlView = urlView;
        this.divider = divider;
        this.toolbar = toolbar;
    }
}
