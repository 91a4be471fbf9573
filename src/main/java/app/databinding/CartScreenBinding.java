/*
 * Holds the cart screen's views as final fields, set once by the subclass constructor, together
 * with the CartViewModel the subclass binds. The class is abstract and declares no inflate helper,
 * so every instance is a subclass created through that subclass's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.cart.CartViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomWebView;

/**
 * Base for the cart screen (fragment_cart): the cart web view with its title, loading image and
 * top bar icons, bound to a CartViewModel by the subclass.
 */
public abstract class CartScreenBinding extends ViewDataBinding {
    public final View overlay;
    public final CustomWebView cartWebView;
    public final ConstraintLayout cartLayout;
    public final AppCompatImageView backButton;
    public final AppCompatImageView cartIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView imgLoading;
    public final View divider;
    public final ProgressBar progressBar;
    public final CustomTextView titleText;

    /**
     * Written and read only by subclasses; nothing in this base uses it.
     */
    protected CartViewModel viewModel;

    /**
     * Eleven views arrive in field order; five of them are AppCompatImageView, so arguments given
     * in the wrong order compile but swap the icons.
     */
    protected CartScreenBinding(Object bindingComponent, View root, int localFieldCount
            , View overlay
            , CustomWebView cartWebView
            , ConstraintLayout cartLayout
            , AppCompatImageView backButton
            , AppCompatImageView cartIcon
            , AppCompatImageView shareIcon
            , AppCompatImageView closeIcon
            , AppCompatImageView imgLoading
            , View divider
            , ProgressBar progressBar
            , CustomTextView titleText) {
        // localFieldCount is passed through to ViewDataBinding, which sizes its observable slots
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.overlay = overlay;
        this.cartWebView = cartWebView;
        this.cartLayout = cartLayout;
        this.backButton = backButton;
        this.cartIcon = cartIcon;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.imgLoading = imgLoading;
        this.divider = divider;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
