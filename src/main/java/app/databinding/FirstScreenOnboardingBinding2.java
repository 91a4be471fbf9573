/*
 * Concrete binding for the first onboarding screen. The constructor looks up fifteen views by id,
 * passes all but the root to the parent binding, clears the root's tag and queues a rebind. No
 * observables are registered, and executeBindings writes nothing to the views. The only state is
 * one dirty-flag word: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it. setVariable accepts only variable id 6 and stores the view model.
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

import com.prisario.kurashicom.ui.screen.onboarding.first_screen.FirstScreenOnboardingViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import res.R;

public class FirstScreenOnboardingBinding2 extends FragmentFirstScreenOnboardingBinding  {

    /**
     * There are no included layouts, so mapBindings searches only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.image1, 2);
        sViewsWithIds.put(R.id.image2, 3);
        sViewsWithIds.put(R.id.image3, 4);
        sViewsWithIds.put(R.id.image4, 5);
        sViewsWithIds.put(R.id.image5, 6);
        sViewsWithIds.put(R.id.image6, 7);
        sViewsWithIds.put(R.id.image7, 8);
        sViewsWithIds.put(R.id.image8, 9);
        sViewsWithIds.put(R.id.policy_1, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.policy_2, 12);
        sViewsWithIds.put(R.id.recycler, 13);
        sViewsWithIds.put(R.id.closeButton, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout layout;

    /**
     * All bits are set at construction, so the binding reports pending changes from the start.
     */
    private long mDirtyFlags = -1L;

    public FirstScreenOnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        // 15 views: root 0, check box container 1, images 2 to 9, policy_1 10, title 11, policy_2
        // 12, recycler 13, the next button 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FirstScreenOnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed as slot 13 first, then images 2 to 9, slot 1, a null with no view
        // behind it, and slots 12, 10, 11 and 14. Many arguments share a type, so a reordering
        // still compiles but wires the wrong view into a field.
        super(bindingComponent, root, 0, (CustomTextView) bindings[13], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[1]
            , null, (CustomTextView) bindings[12], (CustomTextView) bindings[10], (CustomTextView) bindings[11],
            (CustomTextView) bindings[14]);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the single flag bit in use; hasPendingBindings stays true until
                // executeBindings resets the word to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((FirstScreenOnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable FirstScreenOnboardingViewModel viewModel) {
        // Only stores the model; no flag is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }
}
