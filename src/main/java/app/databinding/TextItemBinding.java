/*
 * Binds a static row whose only named child is the textSeeMore view. There are no variables or
 * observables, so executeBindings has nothing to apply and only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class TextItemBinding extends EmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        // textSeeMore has an id but no binding expression, so it is listed here to be found by id
        // and placed at array index 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.textSeeMore, 1);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * A single bit, 0x1, means a full rebind. The value stays -1 until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public TextItemBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, includes, sViewsWithIds));
    }
    private TextItemBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // Zero observable slots. The text view at index 1 goes to the base class.
        super(bindings, root, 0
            , (CustomTextView) bindingComponent[1]
            );
        this.rootLayout = (LinearLayout) bindingComponent[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id reports success without anything being stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
