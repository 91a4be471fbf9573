/*
 * Holds the views of a bookmarks products screen together with a BookmarksProductsViewModel, but
 * binds no expressions. mapBindings fills four slots: the root LinearLayout in slot 0 and three
 * views found by id in slots 1–3. setViewModel only stores the model. The dirty flags exist only
 * so hasPendingBindings reports the pass that invalidateAll requests, and executeBindings clears
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class FragmentBookmarksProductsBinding extends BookmarksProductsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1–3 are found by view id. Slot 0, the root, comes from its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImage, 1);
        sViewsWithIds.put(R.id.typeTabsView, 2);
        sViewsWithIds.put(R.id.diagnosisText, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public FragmentBookmarksProductsBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBookmarksProductsBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // There are zero local observable slots, so no change notifications arrive and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (CustomTextView) bindings[2]
            );

        // initialize components
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted and cast to BookmarksProductsViewModel. Any other id
        // returns false.
        if (6 == variableId) {
            setViewModel((BookmarksProductsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets no dirty bit and calls no requestRebind, so storing a model leaves hasPendingBindings
     * unchanged.
     */
    public void setViewModel(@Nullable BookmarksProductsViewModel item) {
        this.viewModel = item;
    }

    /**
     * There is nothing to write to the views. Clearing the flags makes hasPendingBindings return
     * false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 keeps hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
