/*
 * Maps a login form layout of a title, two inputs and two buttons into the fields of
 * LoginFormBinding and binds no data to them. The public constructor finds six views under the
 * root. The private one hands five of them to the parent and keeps the root layout. A full
 * invalidation then schedules a rebind whose only effect is to clear the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.R;
import com.prisario.kurashicom.ui.widgets.CustomButton;
import com.prisario.kurashicom.ui.widgets.CustomEditText;

public class AuthFormBinding extends LoginFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns; index 0, the root
     * layout, is not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginTitleText, 1);
        sViewsWithIds.put(R.id.loginFirstInput, 2);
        sViewsWithIds.put(R.id.loginSecondInput, 3);
        sViewsWithIds.put(R.id.loginFirstButton, 4);
        sViewsWithIds.put(R.id.loginSecondButton, 5);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public AuthFormBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 sizes that array: the root at index 0 plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AuthFormBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (CustomButton) bindings[4], (CustomButton) bindings[5],
                (CustomEditText) bindings[3], (CustomEditText) bindings[2],
                (TextView) bindings[1]);
        // invalidateAll() at the end of the constructor overwrites this value.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout declares no variables
        boolean variableSet = true;
        return variableSet;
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
            // Bit 0x1 is the only flag used here; hasPendingBindings() reports true until
            // executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
