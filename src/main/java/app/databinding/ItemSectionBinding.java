/*
 * Abstract binding for the item_section layout: a linear root holding an included article item,
 * plus a bindable view model for a subclass to apply. The static inflate methods create the
 * concrete binding for that layout through the data-binding library.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemSectionBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected app.product.viewholder.ObservableViewHolder viewModel;
    // views
    @NonNull
    public final app.databinding.ArticleItemBinding includedLayout;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * The subclass supplies both views; the fields are final and are set only here.
     */
    protected ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , app.databinding.ArticleItemBinding includedLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.includedLayout = includedLayout;
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the item_section layout and returns its binding. The cast holds
        // only when that layout's binding extends this class.
        return (ItemSectionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutIds.item_section, root, attachToRoot, component);
    }
}
