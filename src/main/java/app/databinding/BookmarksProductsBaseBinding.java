/*
 * Declares the abstract binding for a bookmarked-products header: it holds the title and
 * description text views and a bindable view model for a subclass to set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public abstract class BookmarksProductsBaseBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView descriptionText;
    @Bindable
    protected BookmarksProductsViewModel mViewModel;
    /**
     * The two text views must be passed title first; both are CustomTextView, so a swapped call
     * still compiles.
     */
    protected BookmarksProductsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView titleText, CustomTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
