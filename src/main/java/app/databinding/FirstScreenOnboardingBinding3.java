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
import res.IdRes;

/**
 * Has no observed fields and no bound expressions. Views are only mapped into slots and passed to
 * super, and executeBindings() updates nothing.
 */
public class FirstScreenOnboardingBinding3 extends FragmentFirstScreenOnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 15 hold views found by id and slot 0 is the root, for 16 slots in all.
        sViewsWithIds.put(IdRes.bottomLayout, 1);
        sViewsWithIds.put(IdRes.topLayout, 2);
        sViewsWithIds.put(IdRes.backImage, 3);
        sViewsWithIds.put(IdRes.nextImage, 4);
        sViewsWithIds.put(IdRes.prevImage, 5);
        sViewsWithIds.put(IdRes.closeImage, 6);
        sViewsWithIds.put(IdRes.shareImage, 7);
        sViewsWithIds.put(IdRes.helpImage, 8);
        sViewsWithIds.put(IdRes.menuImage, 9);
        sViewsWithIds.put(IdRes.searchImage, 10);
        sViewsWithIds.put(IdRes.descriptionText, 11);
        sViewsWithIds.put(IdRes.extraText, 12);
        sViewsWithIds.put(IdRes.subtitleText, 13);
        sViewsWithIds.put(IdRes.titleText, 14);
        sViewsWithIds.put(com.prisario.kurashicom.R.id.closeButton, 15);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FirstScreenOnboardingBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FirstScreenOnboardingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[14] comes
        // first.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[14]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[15]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((FirstScreenOnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FirstScreenOnboardingViewModel ViewModel) {
        // Only stores the reference. No flag is set and executeBindings() never reads it.
        this.mViewModel = ViewModel;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object localFieldObj, int bitMask) {
            switch (localFieldId) {
            }
            return false;
        }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the whole pass, so hasPendingBindings() turns false after it.
                mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit ever set here. It makes hasPendingBindings() report a pending pass until executeBindings()
            // runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
