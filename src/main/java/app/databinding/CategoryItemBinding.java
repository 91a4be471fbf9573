/*
 * Abstract binding for the category_item layout. It exposes the icon, title and divider views and
 * holds a CategoryViewHolder and a Category for subclasses. The two static inflate methods build
 * an instance from the layout, and the shorter one uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.data.models.Category;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

import category.CategoryViewHolder;

public abstract class CategoryItemBinding extends ViewDataBinding {

    protected CategoryViewHolder viewModel;
    protected Category category;
    public final AppCompatImageView icon;
    public final CustomTextView title;
    public final View divider;

    protected CategoryItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, CustomTextView title, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.divider = divider;
    }

    /**
     * Convenience overload that passes the default binding component.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates category_item through data binding and returns the binding
        // created for it, typed as CategoryItemBinding; the view is attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, res.LayoutIds.category_item, root, attachToRoot, component);
    }

}
