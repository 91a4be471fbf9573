/*
 * Binds a layout whose root is the FrameLayout container and keeps a HomeWrapperViewModel without
 * binding any of its values. No LiveData is observed, and setModel neither sets flags nor requests
 * a rebind. As a result, executeBindings only clears the pending bit that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.home.HomeWrapperViewModel;

public class HomeWrapperBindingImpl extends HomeWrapperBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public HomeWrapperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single bound view, the root at index 0, which the constructor casts to the container
        // FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HomeWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 6 is the binding id of the view model variable
        if (6 == variableId) {
            setModel((HomeWrapperViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(HomeWrapperViewModel Model) {
        this.viewModel = Model;
    }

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
            // Bit 0x2 is the only flag used; it keeps hasPendingBindings true until the requested
            // rebind clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
