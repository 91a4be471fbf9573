/*
 * Binding for a LinearLayout item with two CustomTextView children that are found by view id; it
 * carries a BookmarksProductsViewModel but binds no expressions. setModel only stores the model
 * and executeBindings only clears the pending flag, so setting a model changes no view content and
 * schedules no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class BookmarksProductItemBinding extends BookmarksProductsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the two text view ids to binding indices 1 and 2, which the private constructor
        // then reads back from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(res.ViewIds.bookmarks_products_first_text, 1);
        sViewsWithIds.put(res.ViewIds.bookmarks_products_second_text, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public BookmarksProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three binding slots: the root at index 0 and the two text views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BookmarksProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, so onFieldChange has nothing to react to; the second
        // text view is passed before the first.
        super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the binding id of the view model variable
        if (6 == variableId) {
            setModel((BookmarksProductsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(BookmarksProductsViewModel Model) {
        this.mViewModel = Model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // Bit 0x2 marks a full rebind as pending, so hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
