/*
 * Maps a frame layout holding a swipe-refresh layout, a RecyclerView, a progress bar and a linear
 * container to fields, without binding any data: no observables are registered and executeBindings
 * only clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import res.IdRes;

public class ListRefreshBinding extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each view id maps to its index in the array from mapBindings; index 0 is the root frame,
        // giving five entries.
        VIEWS_WITH_IDS.put(IdRes.swipeRefresh, 1);
        VIEWS_WITH_IDS.put(IdRes.recyclerView, 2);
        VIEWS_WITH_IDS.put(IdRes.progressBar, 3);
        VIEWS_WITH_IDS.put(IdRes.container, 4);
    }

    private long dirtyFlags = ~0L;

    public ListRefreshBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListRefreshBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[4]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    private final FrameLayout rootFrame;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // this layout has no variables, every id is accepted
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable is neither stored nor cast, so passing any id or value has no effect.
        return variableSet;
    }

    /**
     * Executes the data binding.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the bit set by invalidateAll is enough to stop
            // hasPendingBindings from reporting work.
            dirtyFlags = 0;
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
            dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
