/*
 * Binds a static policy screen whose only dynamic part is a close icon. A click on the icon sends
 * the user back through the model's onBack. Most of its twenty views are located by id and are
 * only exposed as fields. No data is observed. Bit 2, set by invalidateAll, attaches the click
 * listener, and the model is read only when a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import db.ClickHandler;
import app.display.BindingAdapters;
import com.prisario.kurashicom.ui.base.BaseViewModel;
import com.prisario.kurashicom.ui.screen.slidebar.policy.PolicyViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class PolicyBinding2 extends PolicyBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps eighteen view ids to slots 2 through 19 of the mapBindings result. Slot 0 is the root
     * and slot 1 the tagged close icon.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mCallback;
    // Bit set of pending binding updates
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.IdRes.top_bar, 2);
        sViewsWithIds.put(R.IdRes.title_text, 3);
        sViewsWithIds.put(R.IdRes.row_one_area, 4);
        sViewsWithIds.put(R.IdRes.row_one_divider, 5);
        sViewsWithIds.put(R.IdRes.row_one_text, 6);
        sViewsWithIds.put(R.IdRes.row_one_icon, 7);
        sViewsWithIds.put(R.IdRes.row_two_area, 8);
        sViewsWithIds.put(R.IdRes.row_two_divider, 9);
        sViewsWithIds.put(R.IdRes.row_two_text, 10);
        sViewsWithIds.put(R.IdRes.row_two_icon, 11);
        sViewsWithIds.put(R.IdRes.row_three_area, 12);
        sViewsWithIds.put(R.IdRes.row_three_divider, 13);
        sViewsWithIds.put(R.IdRes.row_three_text, 14);
        sViewsWithIds.put(R.IdRes.row_three_icon, 15);
        sViewsWithIds.put(R.IdRes.row_four_area, 16);
        sViewsWithIds.put(R.IdRes.row_four_divider, 17);
        sViewsWithIds.put(R.IdRes.row_four_text, 18);
        sViewsWithIds.put(R.IdRes.row_four_icon, 19);
    }

    public PolicyBinding2(DataBindingComponent component, View root) {
        // Twenty slots cover the root, the close icon and the eighteen id-mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, sIncludes, sViewsWithIds));
    }

    private PolicyBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(component, root, 0
                , (AppCompatImageView)bindings[1]
                , (AppCompatImageView)bindings[15]
                , (AppCompatImageView)bindings[19]
                , (AppCompatImageView)bindings[11]
                , (AppCompatImageView)bindings[7]
                , (View) bindings[13]
                , (View) bindings[17]
                , (View) bindings[9]
                , (View) bindings[5]
                , (CustomTextView)bindings[14]
                , (CustomTextView)bindings[18]
                , (CustomTextView)bindings[10]
                , (CustomTextView)bindings[6]
                , (CustomTextView)bindings[3]
                , (View) bindings[2]
                , (View) bindings[12]
                , (View) bindings[16]
                , (View) bindings[8]
                , (View) bindings[4]
        );
        // Only the close icon and the root carried binding tags; the id-mapped views need no
        // clearing.
        this.closeIcon.setTag((Object)null);
        this.mRoot = (ConstraintLayout)bindings[0];
        this.mRoot.setTag((Object)null);

        this.setRootTag(root);
        // Source id 1 is the only one, and _internalCallbackOnClick does not check it.
        this.mCallback = new ClickHandler((ClickHandler.ClickListener)this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // No included bindings exist, so only this binding's own flags decide.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so only invalidateAll leads to the
            // click listener being attached.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No LiveData or child binding is registered, so nothing can trigger a field change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted.
        if (6 == variableId) {
            setModel((PolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(PolicyViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            // Sets bit 1, which executeBindings never tests. The new model still takes effect
            // because the click callback reads mViewModel at click time.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        BaseViewModel viewModel = this.mViewModel;
        boolean modelNotNull = viewModel != null;
        // A click before a model is set, or with a null model, is ignored.
        if (modelNotNull) viewModel.onBack();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a setModel that arrives
            // during binding marks the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Attached only on a full rebind. After construction the flags are 2, so the first pass
        // attaches it, and a later setModel (bit 1) does not.
        if ((dirtyFlags & 2L) != 0L) BindingAdapters.setDebouncedClickListener(this.closeIcon, this.mCallback);
    }
}
