/*
 * Keeps only the row's root LinearLayout and runs the shared rebind cycle with a single dirty bit.
 * The constructor maps one view, clears the root's tag, records this binding on the root, then
 * calls invalidateAll. invalidateAll marks 0x1 and requests a rebind, and executeBindings has no
 * views to update, so it only sets the flags back to zero. After that, hasPendingBindings reports
 * false until the next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the home carousel collection row (item_home_carousel_collection), a container with
 * no variables and no observed fields; only the root layout is kept.
 */
public class ItemHomeCarouselCollectionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;

    /**
     * Starting at -1 (all bits set) makes hasPendingBindings true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeCarouselCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 1 slot; with no includes and no id table, slot 0 holds the root
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemHomeCarouselCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing can be registered for observation, so onFieldChange
        // never receives a slot.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough because 0x1 is the only bit this layout
            // uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observed object exists whose change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flags completes the rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
