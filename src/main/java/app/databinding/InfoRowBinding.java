/*
 * Holds the link header row's dividers, texts and layouts as final views, together with the
 * BaseArticleViewHolder a subclass binds. The constructor only stores the views it is given, and
 * the inflate helpers create the binding through the data binding mapper by layout id and cast it
 * to this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.BaseArticleViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import res.LayoutIds;

/**
 * Base for the link header row (item_product_link): three dividers, the title and value texts and
 * the title, content and separator views, bound to a BaseArticleViewHolder by the subclass.
 */
public abstract class InfoRowBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final View footerDivider;
    public final LinearLayout linkHeaderContentLayout;
    public final CustomTextView valueText;
    public final View linkHeaderSeparator;
    public final LinearLayout linkHeaderTitleLayout;
    public final CustomTextView titleText;
    public final View topDivider;

    /**
     * Written and read only by subclasses; this base never uses it.
     */
    protected BaseArticleViewHolder viewModel;

    /**
     * Eight views arrive in field order; the four plain View dividers and the two texts share
     * types, so swapped arguments compile but bind the wrong views.
     */
    protected InfoRowBinding(Object bindingComponent, View root, int localFieldCount
            , View bottomDivider
            , View footerDivider
            , LinearLayout linkHeaderContentLayout
            , CustomTextView valueText
            , View linkHeaderSeparator
            , LinearLayout linkHeaderTitleLayout
            , CustomTextView titleText
            , View topDivider) {
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.footerDivider = footerDivider;
        this.linkHeaderContentLayout = linkHeaderContentLayout;
        this.valueText = valueText;
        this.linkHeaderSeparator = linkHeaderSeparator;
        this.linkHeaderTitleLayout = linkHeaderTitleLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
    }

    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the component set as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast fails if the mapper returns a binding of another type for ITEM_PRODUCT_LINK.
        return (InfoRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.ITEM_PRODUCT_LINK, root,
                attachToRoot, bindingComponent);
    }
}
