/*
 * Concrete binding for a bookmarks layout whose views are located by id but never assigned values.
 * mapBindings fills four slots, with slot 0 the root container and slots 1 to 3 passed to the
 * superclass. No field is observed, since the local field count is 0, so executeBindings only
 * clears the dirty flags, and setViewModel stores its argument without any rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class BookmarksProductBinding extends BookmarksProductsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 of the 4-entry array; slot 0 is the root.
        sViewsWithIds.put(res.IdRes.bookmarks_icon, 1);
        sViewsWithIds.put(res.IdRes.bookmarks_title, 2);
        sViewsWithIds.put(res.IdRes.bookmarks_text, 3);
    }

    /**
     * Starts at -1 so hasPendingBindings is true; invalidateAll then sets 0x2, which the next
     * executeBindings clears.
     */
    private long mDirtyFlags = -1L;

    // views
    private final LinearLayout container;

    public BookmarksProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BookmarksProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextView) bindings[3], (AppCompatImageView) bindings[1], (CustomTextView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No values are read, so clearing the flags is all a pass does.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Always false, since nothing is registered for observation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable accepted; others return false.
        if (6 == variableId) {
            setViewModel((BookmarksProductsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks no flag and requests no rebind, because executeBindings reads nothing from the view
     * model.
     */
    public void setViewModel(BookmarksProductsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
