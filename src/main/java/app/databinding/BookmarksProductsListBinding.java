/*
 * Binds a layout with a LinearLayout root and two id-located text views, and passes those text
 * views up to the base class. It observes no fields, so onFieldChange always answers false.
 * executeBindings does nothing but reset the dirty flags, which are what hasPendingBindings
 * reports. A view model set through setVariable or setViewModel is kept in the base class field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.R;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * @see BookmarksProductsBaseBinding
 */
public class BookmarksProductsListBinding extends BookmarksProductsBaseBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtEdit, 1);
        sViewsWithIds.put(R.id.txt_all_check, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits set at construction make the first hasPendingBindings call return true.
     */
    private long dirtyFlags = -1L;

    public BookmarksProductsListBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(
                bindingComponent,
                root, 3, includedLayouts,
                sViewsWithIds
            )
        );
    }

    private BookmarksProductsListBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot 2 (txt_all_check) is passed before slot 1 (txtEdit) to follow the base
        // constructor's parameter order. A mismatched view type in either slot throws
        // ClassCastException. Zero observed local fields.
        super(
            bindingComponent,
            root, 0,
            (CustomTextView) bindings[2],
            (CustomTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableFound = true;
        // Only variable id 6 is handled. Other ids return false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (6 == variableId) {
            setViewModel((BookmarksProductsViewModel) value);
        } else
            variableFound = false;

        return variableFound;
    }

    public void setViewModel(@Nullable BookmarksProductsViewModel viewModel) {
        // Only stores the reference in the inherited mViewModel field; the dirty flags are left as
        // they are.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 to mark everything stale, then requests a rebind that leads to
            // executeBindings clearing it.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
