/*
 * Concrete binding for a tutorial overlay layout that locates eight views, the ConstraintLayout
 * root plus seven found by id, and hands them to TutorialBinding. No binding expressions are
 * evaluated: executeBindings only clears the dirty flags, onFieldChange reports no change and
 * setViewModel only stores the TutorialViewModel. invalidateAll still sets 0x2 and requests a
 * rebind, which keeps hasPendingBindings true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import com.prisario.kurashicom.ui.screen.tutorial.TutorialViewModel;
import com.prisario.kurashicom.ui.widgets.BackgroundArrowLayout;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class TutorialBinding3 extends TutorialBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a fixed slot from 1 to 7 in the eight-slot bindings array and slot 0 is the
        // root, so the casts in the constructor must match this mapping.
        sViewsWithIds.put(R.id.topOverlay, 1);
        sViewsWithIds.put(R.id.bottomOverlay, 2);
        sViewsWithIds.put(R.id.highlightView, 3);
        sViewsWithIds.put(R.id.messageText, 4);
        sViewsWithIds.put(R.id.arrowLayout, 5);
        sViewsWithIds.put(R.id.startImage, 6);
        sViewsWithIds.put(R.id.endImage, 7);
    }

    /**
     * The value is -1 until the constructor's invalidateAll sets 0x2, and it is 0 after any
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public TutorialBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TutorialBinding3(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
                , (BackgroundArrowLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (CustomTextView) bindings[4]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
        );
        // Only the root's tag is cleared, because the other seven views are found through
        // sViewsWithIds by id rather than by tag.
        this.rootLayout.setTag(null);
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
            setViewModel((TutorialViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind, since
     * executeBindings reads nothing from it.
     */
    public void setViewModel(@Nullable TutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
}
