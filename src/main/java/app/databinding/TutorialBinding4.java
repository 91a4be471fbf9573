/*
 * Binds a tutorial ConstraintLayout whose child views are found by view id and exposed as fields,
 * with no data expressions. setViewModel only stores the TutorialViewModel. No field is observed,
 * so executeBindings just clears the dirty flags and hasPendingBindings then returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.prisario.kurashicom.ui.screen.tutorial.TutorialViewModel;
import com.prisario.kurashicom.ui.widgets.BackgroundArrowLayout;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

import res.ViewIds;

public class TutorialBinding4 extends TutorialBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id is mapped to a slot from 1 to 7; slot 0 is the root, found without an id.
        // The constructor casts each slot to its field type, in an order that differs from the
        // slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tutorial_header, 1);
        sViewsWithIds.put(ViewIds.tutorial_content, 2);
        sViewsWithIds.put(ViewIds.guideline_center, 3);
        sViewsWithIds.put(ViewIds.btn_start_app, 4);
        sViewsWithIds.put(ViewIds.banner, 5);
        sViewsWithIds.put(ViewIds.next_page_button, 6);
        sViewsWithIds.put(ViewIds.back_page_button, 7);
    }

    public TutorialBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TutorialBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (BackgroundArrowLayout) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView) bindings[4]
            , (View) bindings[3]
            , (View) bindings[1]
            , (View) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used here. It just marks the binding as pending until the
                // next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the view model variable
        if (6 == variableId) {
            setViewModel((TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TutorialViewModel ViewModel) {
        // The model is only stored: no dirty bit is set and no rebind requested, and
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so a pass only resets the flags, and hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
