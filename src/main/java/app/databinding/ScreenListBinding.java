/*
 * Holds the views of a list screen (container, condition text, divider, nested scroll view and
 * recycler view) for its ProductsListBinding base, without variables or binding expressions.
 * mapBindings fills five slots. Slot 0 is the container, found by its binding tag, and slots 1–4
 * are found by id. The dirty flags exist only so hasPendingBindings reports the pass that
 * invalidateAll requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class ScreenListBinding extends ProductsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 1–4. Slot 0, the container, is found through its binding tag, which
        // the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchConditionText, 1);
        sViewsWithIds.put(R.id.dividerView, 2);
        sViewsWithIds.put(R.id.nested, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // dirty flag
    private long dirtyFlags = -1;

    public ScreenListBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ScreenListBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // There are zero observable slots. The view arguments are passed in the order the base
        // constructor takes them, not in slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (View) bindings[2]
            , (NestedScrollView) bindings[3]
            , (RecyclerView) bindings[4]
            , (CustomTextView) bindings[1]
            );

        // initialize components
        this.containerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so no change ever schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and value without storing anything and reports success for each one.
        return true;
    }

    /**
     * There is nothing to bind. Clearing the flags ends the pending state that hasPendingBindings
     * reports.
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
            // Bit 0x1 keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
