/*
 * Abstract data-binding base for an article item layout. It holds final references to the item's
 * text, image and container views, each assigned once in the constructor, and a protected
 * ObservableViewHolder slot. A concrete subclass supplies the views and must implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.ObservableViewHolder;

import com.prisario.kurashicom.ui.widgets.CustomRatioImage;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import com.prisario.kurashicom.ui.widgets.CustomTitleTextView;

public abstract class ArticleItemBinding4 extends ViewDataBinding {
    public final CustomTextView priceText;

    public final CustomTextView nameText;

    public final CustomRatioImage ratioImage;

    public final AppCompatImageView thumbnailImage;

    /**
     * Protected and non-final so the concrete binding can replace the holder each time
     * setViewModel is called.
     */
    protected ObservableViewHolder mViewModel;

    public final LinearLayout container;

    public final CustomTextView descriptionText;

    public final CustomTitleTextView titleText;

    public final CustomTextView labelView;

    /**
     * Passes the binding component, root and count of observed fields to ViewDataBinding, then
     * stores each view as given; no argument is checked, so a null view leaves its field null.
     */
    protected ArticleItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                  CustomTextView priceText, CustomTextView nameText, CustomRatioImage ratioImage, AppCompatImageView thumbnailImage,
                                  LinearLayout container, CustomTextView descriptionText, CustomTitleTextView titleText,
                                  CustomTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
        this.nameText = nameText;
        this.ratioImage = ratioImage;
        this.thumbnailImage = thumbnailImage;
        this.container = container;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.labelView = labelView;
    }

    public abstract void setViewModel(ObservableViewHolder viewModel);
}
