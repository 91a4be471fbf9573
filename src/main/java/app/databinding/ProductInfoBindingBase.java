/*
 * Abstract binding base that keeps header, body and footer layouts and two text views as public
 * final fields, set once by a subclass's constructor. The view model reaches it only through the
 * abstract setViewModel, which concrete bindings implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.product.viewholder.ObservableViewHolder;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class ProductInfoBindingBase extends ViewDataBinding {

    @Bindable
    protected ObservableViewHolder viewModel;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView priceText;

    protected ProductInfoBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            @NonNull LinearLayout headerLayout,
            LinearLayout bodyLayout,
            LinearLayout footerLayout,
            @NonNull CustomTextView titleText,
            @NonNull CustomTextView priceText
    ) {
        // The base class is set up with root and the observed-field count first, and then the five
        // views are stored unchanged.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.priceText = priceText;
    }

    /**
     * Implementations decide how a new model is kept and which bindings it marks stale. Null is
     * allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable ObservableViewHolder viewModel);
}
