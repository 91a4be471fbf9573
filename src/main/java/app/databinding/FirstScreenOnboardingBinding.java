/*
 * Concrete binding for an onboarding screen. mapBindings collects 15 views by id into an array;
 * the root goes into rootLayout and the rest are handed to the superclass constructor. Nothing is
 * observed and no values are bound, so executeBindings only clears the dirty flags, and
 * setViewModel stores the view model in the inherited mViewModel without requesting a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prisario.kurashicom.ui.screen.onboarding.first_screen.FirstScreenOnboardingViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class FirstScreenOnboardingBinding extends FragmentFirstScreenOnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots in the mapped array. 15 slots cover 0 to 14, and 0 is the root layout.
        sViewsWithIds.put(res.IdRes.onboarding_image_container, 1);
        sViewsWithIds.put(res.IdRes.onboarding_image_1, 2);
        sViewsWithIds.put(res.IdRes.onboarding_image_2, 3);
        sViewsWithIds.put(res.IdRes.onboarding_image_3, 4);
        sViewsWithIds.put(res.IdRes.onboarding_image_4, 5);
        sViewsWithIds.put(res.IdRes.onboarding_image_5, 6);
        sViewsWithIds.put(res.IdRes.onboarding_image_6, 7);
        sViewsWithIds.put(res.IdRes.onboarding_image_7, 8);
        sViewsWithIds.put(res.IdRes.onboarding_image_8, 9);
        sViewsWithIds.put(res.IdRes.onboarding_title_text, 10);
        sViewsWithIds.put(res.IdRes.onboarding_description_text, 11);
        sViewsWithIds.put(res.IdRes.onboarding_note_text, 12);
        sViewsWithIds.put(res.IdRes.onboarding_action_text, 13);
        sViewsWithIds.put(com.prisario.kurashicom.R.id.closeButton, 14);
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until a pass; invalidateAll replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    // views
    private final ConstraintLayout rootLayout;

    public FirstScreenOnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count is the highest slot, 14, plus one; adding a mapped view needs both a new slot
        // in the table and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FirstScreenOnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 13, 2 to 9, 1, null, 12, 10, 11 and 14 in that order; the
        // null fills a view argument that no slot in this layout supplies.
        super(bindingComponent, root, 0, (CustomTextView) bindings[13], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (ConstraintLayout) bindings[1], null, (CustomTextView) bindings[12],
                (CustomTextView) bindings[10], (CustomTextView) bindings[11], (CustomTextView) bindings[14]);
        // Slot 0 is the root and is kept here, not in the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There is nothing to bind, so clearing the flags is what makes hasPendingBindings false.
     */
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No LiveData or observable is registered, so no field change can arrive.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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

    /**
     * Stores the view model without marking flags or requesting a rebind, since executeBindings
     * reads nothing from it.
     */
    public void setViewModel(FirstScreenOnboardingViewModel viewModel) {
        this.mViewModel = viewModel;
    }

}
