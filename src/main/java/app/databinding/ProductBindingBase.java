/*
 * Abstract binding base that keeps a title, price and subtitle text view and a ratio image as
 * public final fields, supplied once by a subclass. Subclasses must implement setViewModel, which
 * is the route by which an ObservableViewHolder reaches the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.ObservableViewHolder;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class ProductBindingBase extends ViewDataBinding {

    @Bindable
    protected ObservableViewHolder viewModel;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomRatioImage thumbnailImage;

    @NonNull
    public final CustomTextView priceText;

    @NonNull
    public final CustomTextView subtitleText;

    protected ProductBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            @NonNull CustomTextView titleText,
            CustomRatioImage thumbnailImage,
            @NonNull CustomTextView priceText,
            @NonNull CustomTextView subtitleText
    ) {
        // The base class receives root and the observed-field count first, and then the four views
        // are stored as passed.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each subclass decides how a new model is stored and which fields it marks dirty. The
     * annotation allows null.
     */
    public abstract void setViewModel(@Nullable ObservableViewHolder viewModel);
}
