/*
 * Binds a text block whose single title view shows a LiveData<String> from a BlockLinkViewHolder.
 * setTextViewModel marks bit 2 and schedules a rebind, and a LiveData update marks bit 1.
 * executeBindings then re-registers the title LiveData and sets its current value as the view's
 * text. The container and title view are kept in private fields here rather than in the base
 * class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.pribevik.BlockLinkViewHolder;
import com.prisario.kurashicom.ui.widgets.CustomTextView;

public class TextBinding extends InflatableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are no includes or id-only views: the container at index 0 and titleView at index
        // 1 are both found by tag.
        includes = null;
        viewsWithIds = null;
    }

    // 1: title data, 2: view model, 4: full rebind
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final CustomTextView titleView;

    public TextBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private TextBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One observable slot, slot 0, is reserved for the title LiveData.
        super(bindingComponent, root, 1);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (CustomTextView) bindings[1];
        this.titleView.setTag(null);
        this.setRootTag(root);
        // invalidateAll overwrites the -1 with 4, the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.invalidateAll();
    }

    /**
     * Marks bit 1 only for property id 0; other ids return false.
     */
    private boolean onTextChanged(LiveData titleData, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    TextBinding.this.mDirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onTextChanged((LiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setTextViewModel((BlockLinkViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextViewModel(@Nullable BlockLinkViewHolder textViewModel) {
        // The holder goes into the base class's mModel field, which executeBindings reads.
        this.mModel = textViewModel;
        synchronized (this) {
            TextBinding.this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a title update during binding
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BlockLinkViewHolder textViewModel = this.mModel;
        String titleLiveData = null;
        LiveData<String> title = null;
        // Mask 7 is every bit, so any change re-reads the title. A null view model or a LiveData
        // with no value yields null text.
        if ((dirtyFlags & 7L) != 0L) {
            if (textViewModel != null) {
                title = textViewModel.getTitle();
            }
            // Registration follows the current view model, releasing any LiveData from a previous
            // one.
            this.updateLiveDataRegistration(0, title);
            if (title != null) {
                titleLiveData = title.getValue();
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleLiveData);
        }
    }

    /**
     * There are no includes, so only this binding's flags decide whether work is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
