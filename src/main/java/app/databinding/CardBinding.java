/*
 * Binds a card layout that wraps one included item layout and passes a single ObservableViewHolder
 * down to it. Setting the view model marks a dirty bit and requests a rebind. executeBindings then
 * hands the view model to the include and runs the include's own bindings. Lifecycle owner,
 * invalidation and pending checks are forwarded to the include, so parent and child refresh
 * together.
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
import res.LayoutRes;

public class CardBinding extends ProductGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are two bound views: the root LinearLayout at index 0 and the included layout at
        // index 1. The include table places the include inside view 0.
        includes = new ViewDataBinding.IncludedLayouts(2);
        String[] layouts = new String[]{"item_card_include"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{LayoutRes.item_card_include};
        includes.setIncludes(0, layouts, indexes, layoutIds);
        viewsWithIds = null;
    }

    // 1: included binding, 2: view model, 4: full rebind
    private long mDirtyFlags;

    public CardBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The literal 1 reserves one observable slot, slot 0, which onFieldChange maps to the
        // include. setContainedBinding then ties the include to this binding.
        super(bindingComponent, root, 1, (ArticleItemBinding4) bindings[1],
                (LinearLayout) bindings[0]);
        setContainedBinding(this.productCardInclude);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll overwrites this -1 with 4, so the first pass is a full rebind.
        this.mDirtyFlags = -1L;
        this.invalidateAll();
    }

    /**
     * Sets bit 1 only when the property id passed through is 0. Any other id leaves the flags
     * untouched and is reported as unhandled.
     */
    private boolean onIncludeChanged(@Nullable ArticleItemBinding4 include, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    CardBinding.this.mDirtyFlags |= 1L;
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
                return this.onIncludeChanged((ArticleItemBinding4) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.productCardInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false so the caller knows nothing
        // was applied.
        if (6 == variableId) {
            this.setCardViewModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCardViewModel(@Nullable ObservableViewHolder cardViewModel) {
        this.mViewModel = cardViewModel;
        synchronized (this) {
            CardBinding.this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that lands while bindings run
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableViewHolder cardViewModel = this.mViewModel;
        // Mask 6 is bit 2 (new view model) plus bit 4 (full rebind). With flags of 1 alone, 1 & 6
        // is 0, so no view model is pushed, but the include's own bindings still run below.
        if ((dirtyFlags & 6L) != 0L) {
            this.productCardInclude.setViewModel(cardViewModel);
        }
        executeBindingsOn(this.productCardInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.productCardInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.productCardInclude.invalidateAll();
        this.requestRebind();
    }
}
