/*
 * Binds a clickable row with an icon and a label, and forwards a click on the root to the handlers
 * object stored by setHandlers. The click listener is created once in the constructor and attached
 * on the first full bind. It reads the current handlers at click time, so changing the handlers
 * needs no rebinding of the listener. Nothing is observed, so the only dirty bits are 0x1 for the
 * handlers and 0x2 for a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import db.ClickHandler;
import app.display.BindingAdapters;

public class ItemActionBinding extends BaseLayoutBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.icon_image, 1);
        sViewsWithIds.put(app.res.ViewIds.label_text, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public ItemActionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Local field count is 0 because the layout observes nothing. Slot 2 is the label and slot
        // 1 the icon, as set in sViewsWithIds.
        super(bindingComponent, root, 0
                , (com.prisario.kurashicom.ui.widgets.CustomTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 6 is handled; any other id returns false.
        if (6 == variableId) {
            setHandlers((app.shareoption.ShareAppAdapter.ShareAppViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandlers(@Nullable app.shareoption.ShareAppAdapter.ShareAppViewHolder handlers) {

        this.viewModel = handlers;
        synchronized (this) {
            // Bit 0x1 is outside the 0x2 mask in executeBindings, so setting handlers schedules a
            // pass that changes no view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached only after invalidateAll, such as the call the constructor
        // makes.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setDebouncedClickListener(this.rootLayout, this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int mSourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.shareoption.ShareAppAdapter.ShareAppViewHolder handlers = viewModel;

        boolean viewModelNotNull = false;

        // A click before any handlers are set, or after they are set to null, is ignored.
        viewModelNotNull = (handlers) != (null);
        if (viewModelNotNull) {
            handlers.onItemClick();
        }
    }
}
