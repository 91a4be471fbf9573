/*
 * Binds a single FrameLayout container and stores a StoreWrapperViewModel without binding any of
 * its data to views. There are no includes, no id-mapped views and no observed fields.
 * invalidateAll marks bit 2 so one binding pass runs, and that pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.store.StoreWrapperViewModel;

public class StoreWrapperBinding2 extends StoreWrapperBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bit set of pending binding updates
    private long mDirtyFlags = -1L;

    public StoreWrapperBinding2(DataBindingComponent component, View root) {
        // mapBindings returns one slot, the root FrameLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private StoreWrapperBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(component, root, 0
                , (FrameLayout)bindings[0]
        );
        this.container.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted.
        if (6 == variableId) {
            setModel((StoreWrapperViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(StoreWrapperViewModel model) {
        // Only stores the model. With no dirty bit, notification or rebind, nothing on screen
        // changes here.
        this.mViewModel = model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on the model, so the pass only resets the flags under the lock.
            this.mDirtyFlags = 0L;
        }
    }
}
