/*
 * Holds typed references to the views of a web content layout: the web view, back, forward and
 * reload buttons, a progress bar, a title, a content layout and an error layout, plus a view model
 * slot for subclasses. The constructor forwards the base arguments to ViewDataBinding and stores
 * each view in a final field; it binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.media.MediaWebViewViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomWebView;

public abstract class MediaWebViewBinding extends ViewDataBinding {

    protected MediaWebViewViewModel mViewModel;
    public final CustomWebView webView;
    public final AppCompatImageView backButton;
    public final AppCompatImageView forwardButton;
    public final AppCompatImageView reloadButton;
    public final ProgressBar loadingProgress;
    public final CustomTextView titleText;
    public final LinearLayout contentLayout;
    public final RelativeLayout errorLayout;

    /**
     * A subclass passes its views in this parameter order, so the order decides which argument
     * lands in which field.
     */
    protected MediaWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CustomWebView webView, AppCompatImageView backButton, AppCompatImageView forwardButton,
                                  AppCompatImageView reloadButton, ProgressBar loadingProgress, CustomTextView titleText,
                                  LinearLayout contentLayout, RelativeLayout errorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.reloadButton = reloadButton;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.errorLayout = errorLayout;
    }
}
