/*
 * Base binding for a section item layout with an icon, a container, a title text and a divider,
 * each a final field assigned once after ViewDataBinding is set up. A LiveDataViewHolder sits in
 * mViewModel for subclasses to bind. The two inflate methods build it from LayoutRes.itemSection,
 * the shorter one passing the default binding component to the longer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutRes;
import app.product.viewholder.LiveDataViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class AbstractItemSectionBinding extends ViewDataBinding {
    protected LiveDataViewHolder mViewModel;
    public final AppCompatImageView icon;
    public final LinearLayout container;
    public final CustomTextView titleText;
    public final View divider;

    protected AbstractItemSectionBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView icon
        , LinearLayout container
        , CustomTextView titleText
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.divider = divider;
    }

    /**
     * Convenience form that passes the default binding component.
     */
    public static AbstractItemSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractItemSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // inflateInternal returns a plain ViewDataBinding, so this cast works only if the layout's
        // binding class extends this one.
        return (AbstractItemSectionBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.itemSection, root,
            attachToRoot, bindingComponent);
    }
}
