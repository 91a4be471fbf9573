/*
 * Concrete binding for a bookmarks wrapper layout whose only mapped view is the FrameLayout root,
 * passed up as container. It observes nothing: executeBindings only clears the dirty flags, so a
 * rebind touches no view, and setViewModel only stores the BookmarksWrapperViewModel.
 * invalidateAll marks the binding dirty and requests a rebind, and hasPendingBindings reports true
 * until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.bookmarks.BookmarksWrapperViewModel;

public class BookmarksWrapperBinding2 extends BookmarksWrapperBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x2.
     */
    private long dirtyFlags = -1;

    public BookmarksWrapperBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With sIncludes and sViewsWithIds both null, mapBindings fills a one-slot array whose
        // slot 0 is the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private BookmarksWrapperBinding2(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((BookmarksWrapperViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, since executeBindings reads nothing from the view
     * model.
     */
    public void setViewModel(@Nullable BookmarksWrapperViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
}
