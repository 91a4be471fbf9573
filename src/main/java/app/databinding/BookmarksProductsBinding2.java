/*
 * Abstract binding for the bookmarked products layout. It holds three view references and a view
 * model field, and its static inflate methods inflate that layout and return the binding data
 * binding creates for it, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class BookmarksProductsBinding2 extends ViewDataBinding {

    public final CustomTextView btnEmptyProductFavorite;
    public final AppCompatImageView backButton;
    public final CustomTextView titleText;

    /**
     * Protected so a subclass can store and read the view model; nothing in this class sets it.
     */
    protected BookmarksProductsViewModel viewModel;

    protected BookmarksProductsBinding2(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        CustomTextView btnEmptyProductFavorite,
        AppCompatImageView backButton,
        CustomTextView titleText
    ) {
        // The local field count goes to the base class, which sizes its observer slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEmptyProductFavorite = btnEmptyProductFavorite;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    public static BookmarksProductsBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Without a component argument, the default component is passed on.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static BookmarksProductsBinding2 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent,
        Object bindingComponent
    ) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // BookmarksProductsBinding2.
        return (BookmarksProductsBinding2) ViewDataBinding.inflateInternal(
            inflater,
            res.LayoutIds.bookmarks_products,
            parent,
            attachToParent,
            bindingComponent
        );
    }
}
