/*
 * Wraps an included item_list_include layout inside a LinearLayout container and forwards a single
 * ObservableViewHolder to that included binding. setViewModel marks bit 2 and requests a rebind.
 * executeBindings then pushes the holder into the included binding and runs its bindings.
 * Invalidation and lifecycle owner changes are passed on to the included binding too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.product.viewholder.ObservableViewHolder;

public class ItemListBinding3 extends IncludeLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Bit set of pending binding updates
    private long mDirtyFlags = -1L;

    static {
        // Two slots: slot 0 is the root container, and its include of item_list_include fills slot
        // 1. No views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_list_include"}, new int[]{1}, new int[]{R.LayoutRes.item_list_include});
        sViewsWithIds = null;
    }

    public ItemListBinding3(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemListBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields: only the included binding, which
        // onFieldChange maps to bit 1.
        super(component, root, 1
                , (ArticleItemBinding)bindings[1]
                , (LinearLayout)bindings[0]
        );
        // Registers the included binding as a child so that its changes reach onFieldChange slot
        // 0.
        this.setContainedBinding(this.header);
        this.container.setTag((Object) null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here, since this binding's
        // executeBindings runs it.
        return this.header.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 stands for a full rebind and is part of mask 6, so it forces the view model to
            // be handed down again.
            this.mDirtyFlags = 4L;
        }

        // The included binding is invalidated too, so it also rebinds in full on the next pass.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeItemList((ArticleItemBinding)observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemList(ArticleItemBinding itemList, int fieldId) {
        // A whole-object change of the included binding sets bit 1. Bit 1 is outside mask 6, so it
        // only leads to executeBindingsOn for the child.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is taken; any other id returns false.
        if (6 == variableId) {
            setViewModel((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(ObservableViewHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 records a new holder, which executeBindings passes down under mask 6.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableViewHolder obsViewModel = this.mViewModel;
        // Mask 6 covers bit 2 (setViewModel) and bit 4 (invalidateAll). For example, after
        // construction and one setViewModel the flags are 4 | 2 = 6, and the holder is passed down
        // once on the next pass.
        if ((dirtyFlags & 6L) != 0L) this.header.setViewModel(obsViewModel);
        // Always runs, so the child's own dirty state is applied after any new holder was set on
        // it.
        ViewDataBinding.executeBindingsOn(this.header);
    }

}
