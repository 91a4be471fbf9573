/*
 * Holds the views of an onboarding screen, looked up by id and handed to the superclass, without
 * binding any of them to data. The view model is only stored when set, and each rebind pass only
 * clears the pending flag that construction and invalidateAll raise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.IdRes;
import com.prisario.kurashicom.ui.screen.onboarding.second_screen.SecondScreenOnboardingViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

/**
 * No expressions are bound. Six id-only views plus the root fill seven slots, and no local fields
 * are observed.
 */
public class SecondScreenOnboardingBinding2 extends AbstractSecondScreenOnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdRes.onboarding_image, 1);
        viewsWithIds.put(IdRes.logo_image, 2);
        viewsWithIds.put(IdRes.title_text, 3);
        viewsWithIds.put(IdRes.indicator_view, 4);
        viewsWithIds.put(IdRes.description_text, 5);
        viewsWithIds.put(IdRes.btnGoToApp, 6);
    }

    public SecondScreenOnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private SecondScreenOnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order; the two nulls fill
        // parameters that have no slot among the seven.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
                (CustomTextView) bindings[5],
                (AppCompatImageView) bindings[2],
                null,
                null,
                (View) bindings[4],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks a pass as due; executeBindings clears it and has nothing
            // else to do.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted; any other id returns false, so the caller knows
        // it was not set here.
        if (6 == variableId) {
            setViewModel((SecondScreenOnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SecondScreenOnboardingViewModel viewModel) {
        // Only stored: no dirty bit is set, no property change is notified and no rebind is
        // requested, since nothing in this class reads the model.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
