/*
 * Wraps an included card layout in a container and passes its own view model down to the included
 * binding. The outer binding forwards invalidation, pending-binding checks and the lifecycle owner
 * to the child. At the end of each of its own passes it runs the child's pending bindings, so the
 * two stay in step. Dirty bits are 0x1 for a change reported by the child, 0x2 for the view model
 * and 0x4 for a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCardContainerBinding extends AbstractIncludeContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are two slots in total. The included layout's binding fills slot 1 and is placed
        // inside the view in slot 0, which is the root container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"item_card_include"},
                new int[]{1}, new int[]{app.res.LayoutIds.item_card_include});
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1;

    public ItemCardContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCardContainerBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // Local field count 1 gives one observed slot, which onFieldChange treats as the included
        // binding.
        super(bindingComponent, root, 1
                , (app.databinding.ArticleItemBinding4) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Registers the child as contained in this binding, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.includedItem);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind of the container also redraws the card.
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because that work runs only from
        // executeBindings below.
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((app.product.viewholder.ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.product.viewholder.ObservableViewHolder viewModel) {

        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the child observe LiveData under the same lifecycle.
        includedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemCardData(
                        (app.databinding.ArticleItemBinding4) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole included binding
    private boolean onChangeItemCardData(
            app.databinding.ArticleItemBinding4 itemCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.product.viewholder.ObservableViewHolder viewModel = mViewModel;

        // 0x6 covers the model bit and a full invalidation. A change reported by the child alone
        // (0x1) does not push the model again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.includedItem.setViewModel(viewModel);
        }
        // Runs on every pass, so the child flushes its own dirty bits even when nothing here
        // changed.
        executeBindingsOn(includedItem);
    }
}
