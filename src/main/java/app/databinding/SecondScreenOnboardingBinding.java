/*
 * Holds view references for the second onboarding screen: two containers, a logo and a next image,
 * skip and title texts, a divider and a go-to-app button, all found by id under a constraint root.
 * Nothing is bound from data; the view model is only stored, and a pass through executeBindings
 * just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.IdRes;

import com.prisario.kurashicom.ui.screen.onboarding.second_screen.SecondScreenOnboardingViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class SecondScreenOnboardingBinding extends AbstractSecondScreenOnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Slots 1 to 8 are the views with ids and slot 0 is the root; mapBindings is told there
        // are 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.topContainer, 1);
        sViewsWithIds.put(IdRes.bottomContainer, 2);
        sViewsWithIds.put(IdRes.logoImage, 3);
        sViewsWithIds.put(IdRes.nextImage, 4);
        sViewsWithIds.put(IdRes.skipText, 5);
        sViewsWithIds.put(IdRes.divider, 6);
        sViewsWithIds.put(IdRes.titleText, 7);
        sViewsWithIds.put(IdRes.btnGoToApp, 8);
    }

    public SecondScreenOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SecondScreenOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed; the slot indices follow the id table, for example 3 is the
        // logo image and 8 the go-to-app button.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (CustomTextView) bindings[7]
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[8]
        );
        dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is 0x2 here.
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
        // Only variable id 6 is accepted; any other id returns false so the caller knows it was
        // not taken.
        if (6 == variableId) {
            setViewModel((SecondScreenOnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SecondScreenOnboardingViewModel ViewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested, since no view
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings turns false; no view is written.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
