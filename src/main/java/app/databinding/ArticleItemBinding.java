/*
 * Abstract data binding for an article list item that keeps final references to six views and a
 * bindable ObservableViewHolder. A concrete subclass must implement setViewModel. Its constructor
 * passes the views it finds in the inflated layout up through the protected constructor, which
 * hands the binding component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.ObservableViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class ArticleItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView label;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final CustomRatioImage image;
    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CustomTextView subtitle;
    @Bindable
    protected ObservableViewHolder viewModel;

    protected ArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CustomTextView label, AppCompatImageView icon, CustomRatioImage image, AppCompatImageView badge, ConstraintLayout container, CustomTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.icon = icon;
        this.image = image;
        this.badge = badge;
        this.container = container;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(@Nullable ObservableViewHolder ViewModel);

}
