/*
 * Binds a static onboarding screen of two images, a title, a divider line, a description and a
 * button, with no bound expressions. The view model is only stored, and executeBindings just
 * clears the dirty flags, so binding passes change no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SecondScreenOnboardingBinding3 extends AbstractSecondScreenOnboardingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id fills the slot shown, so slots 1 to 6 line up with the casts passed to the base
        // constructor.
        sViewsWithIds.put(app.res.ViewIds.first_image, 1);
        sViewsWithIds.put(app.res.ViewIds.second_image, 2);
        sViewsWithIds.put(app.res.ViewIds.title_text, 3);
        sViewsWithIds.put(app.res.ViewIds.divider_line, 4);
        sViewsWithIds.put(app.res.ViewIds.description_text, 5);
        sViewsWithIds.put(app.res.ViewIds.btnGoToApp, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Begins with all bits set and is replaced by 0x2 when the constructor invalidates.
     */
    private long dirtyFlags = -1;

    public SecondScreenOnboardingBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // Seven slots: slot 0 is the root ConstraintLayout, and slots 1 to 6 come from the id map.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SecondScreenOnboardingBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Local field count is 0 because nothing is observed. Two base-constructor arguments are
        // passed as null, so the matching base fields stay null in this binding and must not be
        // dereferenced.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , null
                , null
                , (android.view.View) bindings[4]
                , (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[3]
                , (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, so hasPendingBindings reports true until the next pass
            // clears the flag.
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only accepted variable; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.prisario.kurashicom.ui.screen.onboarding.second_screen.SecondScreenOnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.prisario.kurashicom.ui.screen.onboarding.second_screen.SecondScreenOnboardingViewModel viewModel) {

        // Only stores the model: no dirty bit is set and no rebind is requested, since no view
        // reads it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags, after which hasPendingBindings
            // returns false.
            this.dirtyFlags = 0;
        }
    }
}
