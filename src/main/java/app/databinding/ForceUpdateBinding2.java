/*
 * Concrete binding for a force-update screen with a LinearLayout root and a CustomTextView whose
 * click leads to the view model's requestUpdate. The constructor builds one ClickHandler with this
 * binding as its listener and source id 1. Its invalidateAll then schedules executeBindings, which
 * attaches that handler through BindingAdapters.setDebouncedClickListener. Bit 0x1 marks a new
 * view model and bit 0x2 a full invalidation, and only 0x2 reattaches the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.display.BindingAdapters;
import com.prisario.kurashicom.ui.screen.force_update.ForceUpdateViewModel;
import com.prisario.kurashicom.ui.widgets.CustomTextView;
import db.ClickHandler;

public class ForceUpdateBinding2 extends ForceUpdateBinding implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;
    private final CustomTextView updateTextView;
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public ForceUpdateBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ForceUpdateBinding2(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.updateTextView = (CustomTextView) bindings[1];
        this.updateTextView.setTag(null);
        setRootTag(root);
        // Created once and kept, so each reattachment after a later invalidateAll reuses the same
        // listener object.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only invalidateAll sets 0x2. Setting a new view model (0x1) does not reattach the
        // listener, which is fine because onClick reads this.mViewModel when it fires.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setDebouncedClickListener(this.updateTextView, this.clickListener);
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
            setViewModel((ForceUpdateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of property 6 and schedules a rebind. A null view model is
     * accepted, and clicks then do nothing.
     */
    public void setViewModel(@Nullable ForceUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Ignores sourceId because this binding has a single click source. The view model is read when
     * the click fires, so a click before any setViewModel, or after null was set, is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        ForceUpdateViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;


        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {



            viewModel.requestUpdate();
        }
    }
}
