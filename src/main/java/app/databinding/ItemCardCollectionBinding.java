/*
 * Binds a list item that wraps one included product layout and forwards the item object to it.
 * setItem and invalidateAll set dirty bits and request a rebind. executeBindings then passes the
 * current item to the include through setProduct and runs the include's own pending bindings. Bit
 * 0x1 marks a change reported by the include, 0x2 a new item and 0x4 a full invalidate.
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

public class ItemCardCollectionBinding extends ScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        // Two slots: the root LinearLayout at 0 and the item_card_collection_include binding
        // nested inside it at 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"item_card_collection_include"}, new int[]{1}, new int[]{LayoutIds.item_card_collection_include});
        VIEWS_WITH_IDS = null;
    }

    public ItemCardCollectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent
                , view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemCardCollectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observed local field, the included binding, which onFieldChange handles as case 0.
        super(bindingComponent, view, 1
                , (ProductDetailBinding) bindings[1]);
        // Marks the include as contained, so its rebind requests run through this binding.
        this.setContainedBinding(this.header);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Pending work in the include counts as pending here as well.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside mask 6 of executeBindings, so a full invalidate reapplies the item.
            dirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id of the layout's bound variable
        if (6 == variableId) {
            setItem((ObservableViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only 0x1; that bit lies outside mask 6, so it leads to running the include's bindings
     * without calling setProduct again.
     */
    private boolean onChangeIncludeLayout(ProductDetailBinding includeLayout, int fieldId) {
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
                return onChangeIncludeLayout((ProductDetailBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A null item is stored as is and passed on as null at the next pass.
     */
    public void setItem(@Nullable ObservableViewHolder item) {
        this.mViewModel = item;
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
        ObservableViewHolder modelLocal = mViewModel;

        // Mask 6 is 0x2 or 0x4, meaning a new item or a full invalidate; for example, flags of 0x1
        // alone skip setProduct.
        if ((dirtyFlagsLocal & 6L) != 0) {

            header.setProduct(modelLocal);
        }
        ViewDataBinding.executeBindingsOn(header);
    }
}
