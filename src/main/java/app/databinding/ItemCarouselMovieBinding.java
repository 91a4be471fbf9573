/*
 * Binds a carousel list item that holds one included media layout and hands it the item object.
 * setViewModel and invalidateAll only mark bits and request a rebind. executeBindings later calls
 * setItem on the include when the item is new or everything is invalidated, then runs the
 * include's pending bindings. The include's own change reports set 0x1, which makes a pass run
 * without resending the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.product.viewholder.ObservableViewHolder;
import app.res.LayoutIds;

public class ItemCarouselMovieBinding extends ContainerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the root LinearLayout, passed to the superclass as layout, and slot 1 is the
        // item_carousel_movie_include binding nested inside it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"item_carousel_movie_include"}, new int[]{1}, new int[]{LayoutIds.item_carousel_movie_include});
        VIEWS_WITH_IDS = null;
    }

    public ItemCarouselMovieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent
                , view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemCarouselMovieBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the included binding handled as
        // case 0 of onFieldChange.
        super(bindingComponent, view, 1
                , (MediaItemBinding) bindings[1],
                (LinearLayout) bindings[0]);
        // Routes the include's rebind requests through this binding.
        this.setContainedBinding(this.content);
        this.layout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the include still has work to apply.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4, which mask 6 in executeBindings covers.
            dirtyFlags = 0x4L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id of the layout's bound variable
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A change inside the include sets 0x1, which triggers a pass but not a new setItem call.
     */
    private boolean onChangeIncludeLayout(MediaItemBinding includeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeLayout((MediaItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner.
        content.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets 0x2 and requests a rebind; the item reaches the include only during executeBindings.
     */
    public void setViewModel(@Nullable ObservableViewHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single item even if setViewModel runs in the
        // meantime.
        ObservableViewHolder modelLocal = mViewModel;

        if ((dirtyFlagsLocal & 6L) != 0) {

            content.setItem(modelLocal);
        }
        // Runs after setItem, so the include binds the item it was just given.
        ViewDataBinding.executeBindingsOn(content);
    }
}
