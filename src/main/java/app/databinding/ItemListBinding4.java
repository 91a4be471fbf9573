/*
 * Binds a list-row layout around one included item layout and forwards an ObservableViewHolder to
 * it. setListViewModel marks bit 2 and schedules a rebind. executeBindings then sets the view
 * model on the include when needed and always runs the include's pending bindings. Lifecycle
 * owner, invalidateAll and hasPendingBindings also reach into the include, keeping both bindings
 * in step.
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

public class ItemListBinding4 extends ProductItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The table is sized for both bound views, the root at 0 and the include at 1. It records
        // that the include sits inside view 0.
        includes = new ViewDataBinding.IncludedLayouts(2);
        String[] layouts = new String[]{"item_list_include"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{LayoutRes.item_list_include};
        includes.setIncludes(0, layouts, indexes, layoutIds);
        viewsWithIds = null;
    }

    // 1: included binding, 2: view model, 4: full rebind
    private long mDirtyFlags;

    public ItemListBinding4(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ItemListBinding4(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The include arrives at index 1 and the root LinearLayout at index 0. One observable
        // slot, slot 0, is reserved to match onFieldChange.
        super(bindingComponent, root, 1, (ArticleItemBinding) bindings[1],
                (LinearLayout) bindings[0]);
        setContainedBinding(this.productCardInclude);
        // The mapping tag is removed from the root layout once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.mDirtyFlags = -1L;
        // invalidateAll overwrites the -1 with 4, so the first pass is a full rebind.
        this.invalidateAll();
    }

    /**
     * Any property id other than 0 leaves the flags alone and returns false.
     */
    private boolean onIncludeChanged(@Nullable ArticleItemBinding include, int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    ItemListBinding4.this.mDirtyFlags |= 1L;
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
                return this.onIncludeChanged((ArticleItemBinding) object, fieldId);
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
        if (6 == variableId) {
            this.setListViewModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListViewModel(@Nullable ObservableViewHolder listViewModel) {
        this.mViewModel = listViewModel;
        synchronized (this) {
            ItemListBinding4.this.mDirtyFlags |= 2L;
        }
        // Observers of this binding are notified under the same id 6 that setVariable accepts.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableViewHolder viewModel = this.mViewModel;
        // Example: after setListViewModel the flags are 2, and 2 & 6 is non-zero, so the include
        // gets the new view model. With flags of 1 alone, 1 & 6 is 0 and only the include's own
        // bindings run.
        if ((dirtyFlags & 6L) != 0L) {
            this.productCardInclude.setViewModel(viewModel);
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
        // The binding still counts as pending when its own flags are clear but the include has
        // work left.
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
